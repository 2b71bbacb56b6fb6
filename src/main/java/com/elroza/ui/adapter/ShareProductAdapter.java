/*
 * Binds Attributes objects to rows of item_share_product_list. Each row shows an image loaded
 * through the Universal Image Loader with the constructor's options, then the brand title, title,
 * countries, comment count and classify title as text. Each row keeps its views in a holder stored
 * under the KEY_VIEW_HOLDER tag and is refilled on every getView call. setItems swaps the list and
 * calls notifyDataSetChanged.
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
import com.elroza.model.Attributes;
import com.elroza.util.StringUtil;

import java.util.List;

/**
 * 商品分享列表
 */
public class ShareProductAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored by reference; getView casts each element to Attributes.
     */
    private List<?> items;
    private DisplayImageOptions options;
    
    public ShareProductAdapter(Context context, List<?> items, DisplayImageOptions options) {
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
        // Null for a null or empty list, in which case getView leaves the row as it is.
        return items != null && !items.isEmpty()? items.get(position) : null;
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareProductViewHolder viewHolder;
        
        if (convertView == null) {
            viewHolder = new ShareProductViewHolder();
            // Inflated only when there is no recycled view; the holder then caches the six child
            // views.
            convertView = inflater.inflate(R.layout.item_share_product_list, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.author = (TextView) convertView.findViewById(R.id.tv_author);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.origin = (TextView) convertView.findViewById(R.id.tv_origin);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.commentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            
            // The else branch reads the holder back under this same key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (ShareProductViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        
        // An element of another type throws ClassCastException here.
        Attributes item = (Attributes) getItem(position);
        
        if (viewHolder != null && item != null) {
            // The brand title is shown as author, the countries as origin and the classify title
            // as type.
            ImageLoader.getInstance().displayImage(item.getImage(), viewHolder.image, options);
            viewHolder.author.setText(item.getBrandTitle());
            viewHolder.title.setText(item.getTitle());
            viewHolder.origin.setText(item.getCountries());
            // An empty comment count shows as empty text.
            viewHolder.commentsNum.setText(StringUtil.isNotEmpty(item.getCommentNum())?item.getCommentNum():"");
            viewHolder.type.setText(item.getClassifyTitle());
        }
        
        return convertView;
    }
    
    /**
     * Keeps the caller's list by reference and redraws.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    private static class ShareProductViewHolder {
        
        private ImageView image;
        private TextView author;
        private TextView title;
        private TextView origin;
        private TextView type;
        private TextView commentsNum;
    }
    
}
