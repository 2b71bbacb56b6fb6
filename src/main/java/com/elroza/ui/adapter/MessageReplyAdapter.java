/*
 * Feeds a list of Article objects to a list widget, one item_reply row each. getView inflates a
 * row only when none is recycled, keeps its views in a ViewHolder stored under a keyed tag, and
 * reuses that holder later. It then fills in the title, nick name, comment count and joined tags.
 * The image and avatar requests go to the app's ImageLoader singleton, and setItems swaps the
 * backing list and asks the widget to redraw.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.Article;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.bitmap.ImageLoader;

import java.util.List;

/**
 * Binds Article entries into the item_reply layout. Tags are shown as one space-separated string, and
 * the image and avatar load through ImageLoader.
 */
public class MessageReplyAdapter extends BaseAdapter {

    private Context context;
    private List<?> items;
    private LayoutInflater inflater;

    public MessageReplyAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // size() is called on items without a check, so the list passed here or through setItems
        // must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout attributes on the row's root are not resolved against
            // parent during inflation.
            convertView = inflater.inflate(R.layout.item_reply, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_shared);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.nickName = (TextView) convertView
                    .findViewById(R.id.tv_nick_name);
            holder.commentsNum = (TextView) convertView
                    .findViewById(R.id.tv_comments_num);
            // A keyed tag needs a resource id as its key; a string resource id fills that role,
            // and the else branch reads the holder back with the same key.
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

            // Each tag gets a trailing space, so "x" and "y" become "x y ". A null tag list throws
            // NullPointerException in the loop.
            StringBuilder sb = new StringBuilder();
            for (String tag : item.getTags()) {
                sb.append(tag);
                sb.append(" ");
            }
            holder.tips.setText(sb.toString());
            // Writes the joined tag text to the log at error level under the tag "tips::".
            Log.e("tips::", holder.tips.getText().toString());

            // Requests the image at 125 by 125. A non-null return is shown at once. Otherwise
            // MessageReplyImageListener sets it when the load finishes.
            Bitmap mediaBmp = ImageLoader.getInstance()
                    .displayImage(
                            holder.image,
                            item.getImageUrl(),
                            125,
                            125,
                            new MessageReplyImageListener(this)
                    );

            if (mediaBmp != null) {
                holder.image.setImageBitmap(mediaBmp);
            }

            // Follows the same pattern as the shared image, but at 25 by 25 and with an
            // ImageViewSetter callback.
            Bitmap avatarBmp = ImageLoader.getInstance()
                    .displayImage(
                            holder.avatar,
                            item.getAvatarUrl(),
                            25,
                            25,
                            new ImageViewSetter(this)
                    );

            if (avatarBmp != null) {
                holder.avatar.setImageBitmap(avatarBmp);
            }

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

    /**
     * Holds one row's view references so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        private ImageView image;
        private CircleImageView avatar;
        private TextView title;
        private TextView tips;
        private TextView nickName;
        private TextView commentsNum;
    }
}
