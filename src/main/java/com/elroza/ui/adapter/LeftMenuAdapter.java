/*
 * Binds Notice objects to rows of item_left_menu_model. Each row shows a shared image and a
 * circular avatar loaded through the Universal Image Loader, the title, the tags joined into a
 * tips line, the nickname, and like and comment counts with fixed Chinese suffixes. The mode
 * string fixed at construction decides whether the tips line is shown. Rows are recycled through a
 * holder kept under the KEY_VIEW_HOLDER tag, and setItems swaps the list and calls
 * notifyDataSetChanged.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.Notice;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.StringUtil;

import java.util.List;

public class LeftMenuAdapter extends BaseAdapter {
    
    public LeftMenuAdapter(Context context, List<?> items, DisplayImageOptions options, String mode) {
        this.context = context;
        this.items = items;
        this.options = options;
        this.mode = mode;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    private LayoutInflater inflater;
    private Context context;
    private List<?> items;
    private DisplayImageOptions options;
    /**
     * Compared with "1" in getView; any other value hides the tips line.
     */
    private String mode;
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Checks only for a null list, so the position must lie within the list's size.
        return items != null ? items.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftMenuViewHolder viewHolder;
        
        if (convertView == null) {
            viewHolder = new LeftMenuViewHolder();
            convertView = inflater.inflate(R.layout.item_left_menu_model, null);
            viewHolder.ivShared = (ImageView) convertView.findViewById(R.id.iv_shared);
            viewHolder.icon = (CircleImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            viewHolder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            viewHolder.commentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            
            // Tagged under KEY_VIEW_HOLDER; the else branch reads the holder back with the same
            // key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (LeftMenuViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        
        Notice item = (Notice) getItem(position);
        
        if (viewHolder != null && item != null) {
            // Both images use the same options passed to the constructor.
            ImageLoader.getInstance().displayImage(item.getImage(), viewHolder.ivShared, options);
            ImageLoader.getInstance().displayImage(item.getHeadImgUrl(), viewHolder.icon, options);
            viewHolder.title.setText(item.getTitle());

            // Visibility is set in both branches because a recycled row keeps whatever state the
            // last bound item left.
            if(StringUtil.isEqual("1", mode)){
                viewHolder.tips.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tips.setVisibility(View.GONE);
            }
            // Joined with a trailing space: ["a", "b"] gives "a b ". An empty or null list clears
            // the tips text.
            if(item.getTags()!=null && !item.getTags().isEmpty()){
                StringBuilder sb = new StringBuilder();
                for(String article : item.getTags()){
                    sb.append(article);
                    sb.append(" ");
                }
                
                viewHolder.tips.setText(sb.toString());
            } else {
                // Clearing matters for the same reason: a recycled row would otherwise still show
                // the tags of the item it last held.
                viewHolder.tips.setText("");
            }
            
            viewHolder.nickName.setText(item.getNickName());
            // The counts are concatenated as they come, so a like count of 3 shows as "3人喜欢" and a
            // comment count of 5 as "5条评论".
            viewHolder.likeNum.setText(item.getLikeNum() + "人喜欢");
            viewHolder.commentsNum.setText(item.getCommentNum() + "条评论");
        }
        
        return convertView;
    }
    
    /**
     * Keeps the caller's list by reference and redraws through notifyDataSetChanged.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    private static class LeftMenuViewHolder {
        
        private ImageView ivShared;
        private CircleImageView icon;
        private TextView title;
        private TextView tips;
        private TextView nickName;
        private TextView likeNum;
        private TextView commentsNum;
    }
    
}
