/*
 * Binds RelatedArticle objects to rows of the item_associat layout in an Android list. getView
 * inflates a row only when the list view passes no recycled view. It keeps the row's six child
 * views in a holder stored under the KEY_VIEW_HOLDER tag and refills them from the item at that
 * position on every call. Images go through the shared Universal Image Loader instance with the
 * options passed to the constructor. setItems swaps the list and calls notifyDataSetChanged, so
 * the list asks again for its count and rows.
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
import com.elroza.model.RelatedArticle;

import java.util.List;

/**
 * 关联
 */
public class AssociatAdapter extends BaseAdapter {
    
    /**
     * Adapter for rows of RelatedArticle items. getView casts every element to RelatedArticle, so the list
     * must hold only that type.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored as given, not copied; getView reads RelatedArticle elements from it.
     */
    private List<?> items;
    private DisplayImageOptions options;
    
    public AssociatAdapter(Context context, List<?> items, DisplayImageOptions options) {
        this.context = context;
        this.items = items;
        this.options = options;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Yields null for a null or empty list, and getView then leaves the row's views untouched.
        return items != null && !items.isEmpty() ? items.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssociatViewHolder viewHolder;
        
        if (convertView == null) {
            viewHolder = new AssociatViewHolder();
            // Inflating with a null parent means the layout params on the root of item_associat
            // are not applied to the row.
            convertView = inflater.inflate(R.layout.item_associat, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.commentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            
            // The holder is stored under a resource-id key, so the else branch must read that same
            // key to get it back.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (AssociatViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        
        RelatedArticle item = (RelatedArticle) getItem(position);
        
        if (viewHolder != null && item != null) {
            ImageLoader.getInstance().displayImage(item.getImage(), viewHolder.image, options);
            viewHolder.type.setText(item.getType());
            viewHolder.title.setText(item.getTitle());
            viewHolder.content.setText(item.getPaper());
            viewHolder.time.setText(item.getCreatedTime());
            viewHolder.commentsNum.setText(item.getCommentNum());
        }
        
        return convertView;
    }
    
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    private static class AssociatViewHolder {
        
        private ImageView image;
        private TextView type;
        private TextView title;
        private TextView content;
        private TextView time;
        private TextView commentsNum;
    }
    
}
