/*
 * Binds each Comment to an item_mine row by copying four string fields into four text views:
 * avatar into tv_title, date into tv_nick_name, location into tv_like_num and status into
 * tv_comments_num.
 */
package com.elroza.ui.fragment.mine;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.Comment;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class MineItemAdapter extends HelperListAdapter<Comment> {

        final MineItemFragment owner;

        MineItemAdapter(MineItemFragment owner, Context context, int layoutId, List<Comment> items) {
            super(context, layoutId, items);
            this.owner = owner;
        }

        @Override
        protected void bindViewHolder(BaseAdapterHelper helper, Comment item) {
            helper.setText(R.id.tv_title, item.getAvatar());
            helper.setText(R.id.tv_nick_name, item.getDate());
            helper.setText(R.id.tv_like_num, item.getLocation());
            helper.setText(R.id.tv_comments_num, item.getStatus());
        }
    }
