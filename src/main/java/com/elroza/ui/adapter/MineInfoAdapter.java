/*
 * Feeds ContentItem entries to a list widget as item_mine_info rows. getView creates a row and its
 * ViewHolder once and reuses the holder from the keyed tag when the row is recycled. It then sets
 * the title, the nick name, the two counts with a text suffix, and the joined tags. The shared
 * image and avatar load through the Universal Image Loader singleton with memory and disk caching,
 * and setItems swaps the list and triggers a redraw.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.ContentItem;
import com.elroza.ui.view.circleimageview.CircleImageView;

import java.util.List;

public class MineInfoAdapter extends BaseAdapter {

    private Context context;
    private List<?> items;
    private LayoutInflater inflater;

    private Bitmap placeholder;
    private Bitmap errorImage;

    public MineInfoAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // size() is called on items directly, so the list must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout attributes on the row's root are not resolved against
            // parent.
            convertView = inflater.inflate(R.layout.item_mine_info, null);
            holder.ivShared = (ImageView) convertView
                    .findViewById(R.id.iv_shared);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.nickName = (TextView) convertView
                    .findViewById(R.id.tv_nick_name);
            holder.likeNum = (TextView) convertView
                    .findViewById(R.id.tv_like_num);
            holder.commentsNum = (TextView) convertView
                    .findViewById(R.id.tv_comments_num);
            // The string resource id acts as the required resource-id key, and the else branch
            // reads the holder back with it.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // The cast needs ContentItem entries; any other type throws ClassCastException.
        ContentItem item = (ContentItem) getItem(position);
        if (holder != null && item != null) {
            holder.title.setText(item.getTitle());

            holder.nickName.setText(item.getNickName());

            // String concatenation turns a like count of 12 into 12 followed by the fixed suffix,
            // and the comment count gets its suffix the same way.
            holder.likeNum.setText(item.getLikeNum() + "人喜欢");

            holder.commentsNum.setText(item.getCommentNum() + "评论");

            // Each tag gets a trailing space, so tags "a" and "b" show as "a b ". With null or
            // empty tags, tips is cleared.
            if (item.getTags() != null && !item.getTags().isEmpty()) {

                StringBuilder sb = new StringBuilder();
                for (String tag : item.getTags()) {
                    sb.append(tag);
                    sb.append(" ");
                }

                holder.tips.setText(sb.toString());
            } else {
                // Clearing matters because a recycled row would otherwise keep showing the tags of
                // the entry it held before.
                holder.tips.setText("");
            }

            // A new options object is built on every getView call. RGB_565 stores 2 bytes per
            // pixel instead of the 4 used by ARGB_8888.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            // The Universal Image Loader must be initialized with a configuration before this
            // call, or it throws IllegalStateException. It loads asynchronously and ties the
            // request to the ImageView, so a recycled row's newer request replaces the older one.
            ImageLoader.getInstance().displayImage(item.getImage(),
                    holder.ivShared, options);
            // The avatar uses the same options, so it is cached and decoded the same way as the
            // shared image.
            ImageLoader.getInstance().displayImage(
                    item.getHeadImgUrl(),
                    holder.avatar, options);
        }
        return convertView;
    }

    /**
     * notifyDataSetChanged makes the attached widget call getCount and getView again for the new
     * list.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private ImageView ivShared;
        private CircleImageView avatar;
        private TextView title;
        private TextView tips;
        private TextView nickName;
        private TextView likeNum;
        private TextView commentsNum;
    }
}
