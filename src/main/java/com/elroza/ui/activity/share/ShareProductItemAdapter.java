/*
 * Renders BrandGroup rows by name. A selected group's title is painted select_background, any
 * other select_background_blue. ShareCategoryClickListener sets these flags and then calls
 * notifyDataSetChanged, which rebinds the rows so the highlight moves to the tapped group.
 */
package com.elroza.ui.activity.share;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.BrandGroup;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ShareProductItemAdapter extends HelperListAdapter<BrandGroup> {
    final ShareProductActivity activity;

    ShareProductItemAdapter(ShareProductActivity activity, Context context, int layout, List<BrandGroup> data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, BrandGroup item) {
        helper.setText(R.id.title, item.getName());
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background));
        } else {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background_blue));
        }
    }
}
