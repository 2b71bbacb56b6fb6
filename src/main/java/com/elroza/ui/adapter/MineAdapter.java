/*
 * Inflates item_mine rows for a list widget and keeps each row's views in a ViewHolder stored
 * under a keyed tag. A recycled row reuses its holder instead of looking its views up again.
 * getView reads the entry at the given position as a Comment.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.Comment;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.ui.view.tagview.TagListView;

import java.util.List;

public class MineAdapter extends BaseAdapter {

    private Context context;
    private List<?> items;
    private LayoutInflater inflater;

    public MineAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // size() is called on items without a check, so the list must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout attributes on the row's root are not resolved against
            // parent.
            convertView = inflater.inflate(R.layout.item_mine, null);
            holder.ivShared = (ImageView) convertView
                    .findViewById(R.id.iv_shared);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tagList = (TagListView) convertView
                    .findViewById(R.id.tag_list);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.icon);
            holder.nickName = (TextView) convertView
                    .findViewById(R.id.tv_nick_name);
            holder.likeNum = (TextView) convertView
                    .findViewById(R.id.tv_like_num);
            holder.commentsNum = (TextView) convertView
                    .findViewById(R.id.tv_comments_num);
            // The keyed tag needs a resource id as its key, here a string resource id, and the
            // else branch reads the holder back with the same key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // The cast needs Comment entries; any other type throws ClassCastException.
        Comment item = (Comment) getItem(position);
        return convertView;
    }

    /**
     * Caches the seven view references of one row.
     */
    private static class ViewHolder {
        private ImageView ivShared;
        private CircleImageView avatar;
        private TextView title;
        private TagListView tagList;
        private TextView nickName;
        private TextView likeNum;
        private TextView commentsNum;
    }
}
