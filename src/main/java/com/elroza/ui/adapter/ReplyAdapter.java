/*
 * Feeds Article entries to a list widget as item_reply rows, with a ViewHolder kept in a keyed tag
 * so recycled rows skip view lookups. getView sets the text fields, rebuilds the tag container
 * with one TextView per tag, and asks the app's ImageLoader singleton for the shared image and the
 * avatar. When displayImage returns a non-null bitmap, it is set at once. Otherwise the
 * ReplyImageListener and ReplyAvatarListener callbacks set the bitmap on the view the loader
 * passes them.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.Article;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.bitmap.ImageLoader;

import java.util.List;

/**
 * Binds Article entries to item_reply rows. It adds one TextView per tag and loads the image and
 * avatar through ImageLoader.
 */
public class ReplyAdapter extends BaseAdapter {

    private Context context;
    private List<?> items;
    private LayoutInflater inflater;

    public ReplyAdapter(Context context, List<?> items) {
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
            convertView = inflater.inflate(R.layout.item_reply, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_shared);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            // ll_shared_tips is cast to LinearLayout because it holds the per-tag TextViews added
            // in getView.
            holder.tagContainer = (LinearLayout) convertView
                    .findViewById(R.id.ll_shared_tips);
            holder.nickName = (TextView) convertView
                    .findViewById(R.id.tv_nick_name);
            holder.commentsNum = (TextView) convertView
                    .findViewById(R.id.tv_comments_num);
            // The string resource id serves as the required resource-id key, and the else branch
            // reads the holder back with it.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // The cast needs Article entries; any other type throws ClassCastException.
        Article item = (Article) getItem(position);
        if (holder != null && item != null) {
            holder.title.setText(item.getTitle());

            holder.nickName.setText(item.getNickName());

            holder.commentsNum.setText(item.getCommentNum());

            // getTags() must not be null or the loop throws NullPointerException. The previous
            // entry's tag views are removed, then each tag becomes its own TextView with an orange
            // background and grey text, added to tagContainer in list order.
            holder.tagContainer.removeAllViews();
            for (String tagName : item.getTags()) {
                // A new TextView is created for every tag on every bind, so a row with 3 tags
                // allocates 3 views each time it is bound.
                TextView tagText = new TextView(context);
                // FILL_PARENT makes each tag as tall as the container, while WRAP_CONTENT makes it
                // only as wide as its text.
                tagText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
                tagText.setText(tagName);
                // Colours are read from resources through the context passed to the constructor.
                tagText.setBackgroundColor(context.getResources()
                        .getColor(R.color.orange));
                tagText.setTextColor(context.getResources().getColor(
                        R.color.text_grey));

                holder.tagContainer.addView(tagText);
            }

            // Requests the shared image at 125 by 125; ReplyImageListener sets it if it arrives
            // later.
            Bitmap mediaBmp = ImageLoader.getInstance()
                    .displayImage(
                            holder.image,
                            item.getImageUrl(),
                            125,
                            125,
                            new ReplyImageListener(this));

            if (mediaBmp != null) {
                holder.image.setImageBitmap(mediaBmp);
            }

            // The avatar request at 25 by 25 follows the same pattern, with ReplyAvatarListener as
            // the callback.
            Bitmap avatarBmp = ImageLoader.getInstance()
                    .displayImage(
                            holder.avatar,
                            item.getAvatarUrl(),
                            25,
                            25,
                            new ReplyAvatarListener(this));

            if (avatarBmp != null) {
                holder.avatar.setImageBitmap(avatarBmp);
            }

        }
        return convertView;
    }

    /**
     * Holds one row's view references so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        private ImageView image;
        private CircleImageView avatar;
        private TextView title;
        private LinearLayout tagContainer;
        private TextView nickName;
        private TextView commentsNum;
    }
}
