/*
 * Shows search results from one SearchData object in two forms chosen by the mode string. In mode
 * "1" rows come from data.getNotices() and fill the notice block; in any other mode they come from
 * data.getItems() and fill the product block. getCount, getItem and getView each test the mode
 * again on every call, so data and mode have to change together, which setData does before calling
 * notifyDataSetChanged. Every row inflates one item_search layout that holds both blocks, and
 * getView shows one and hides the other. Images load through the Universal Image Loader with the
 * constructor's options.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.ChestItem;
import com.elroza.model.Notice;
import com.elroza.model.result.SearchData;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.StringUtil;

/**
 * 搜索
 */
public class SearchAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds both result lists; which one the adapter reads depends on mode.
     */
    private SearchData data;
    private DisplayImageOptions options;
    private String mode;
    
    public SearchAdapter(Context context, SearchData data, DisplayImageOptions options, String mode) {
        this.context = context;
        this.data = data;
        this.options = options;
        this.mode =mode;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        // For example, with 4 notices, 10 items and mode "1" the list has 4 rows; with any other
        // mode it has 10.
        return StringUtil.isEqual(mode, "1")?data.getNotices().size():data.getItems().size();
    }
    
    @Override
    public Object getItem(int position) {
        // Returns a Notice in mode "1" and a ChestItem otherwise, matching the casts in getView.
        return StringUtil.isEqual(mode, "1")?data.getNotices().get(position):data.getItems().get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search, null);
            viewHolder = new SearchViewHolder();
            // The holder caches the views of both blocks, since one recycled row can be bound in
            // either mode.
            viewHolder.rlKitchen = (RelativeLayout) convertView.findViewById(R.id.rl_kitchen);
            viewHolder.ivShared = (ImageView) convertView.findViewById(R.id.iv_shared);
            viewHolder.icon = (CircleImageView) convertView.findViewById(R.id.icon);
            viewHolder.kitchenTitle = (TextView) convertView.findViewById(R.id.tv_kitchen_title);
            viewHolder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            viewHolder.kitchenLikeNum = (TextView) convertView.findViewById(R.id.tv_kitchen_like_num);
            viewHolder.kitchenCommentsNum = (TextView) convertView.findViewById(R.id.tv_kitchen_comments_num);
            
            viewHolder.rlProduct = (RelativeLayout) convertView.findViewById(R.id.rl_product);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.author = (TextView) convertView.findViewById(R.id.tv_author);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.origin = (TextView) convertView.findViewById(R.id.tv_origin);
            viewHolder.ivPriceType = (ImageView) convertView.findViewById(R.id.iv_price_type);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            viewHolder.commentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            
            // Tagged under KEY_VIEW_HOLDER; the else branch reads it back with the same key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        
        // Both blocks have their visibility set on every bind, so a row recycled from the other
        // mode shows only the block for the current mode.
        if(StringUtil.isEqual(mode, "1")){
            viewHolder.rlKitchen.setVisibility(View.VISIBLE);
            viewHolder.rlProduct.setVisibility(View.GONE);
            
            Notice item = (Notice) getItem(position);
            
            if (viewHolder != null && item != null) {
                
                ImageLoader.getInstance().displayImage(item.getImage(), viewHolder.ivShared, options);
                ImageLoader.getInstance().displayImage(item.getHeadImgUrl(), viewHolder.icon, options);
                viewHolder.kitchenTitle.setText(item.getTitle());
                // The tips line is always visible here, unlike the left menu, which hides it
                // outside mode "1".
                viewHolder.tips.setVisibility(View.VISIBLE);
                // Items are joined with a trailing space, e.g. ["a", "b"] gives "a b ". With no
                // items the tips text is cleared.
                if(item.getTags()!=null && !item.getTags().isEmpty()){
                    StringBuilder sb = new StringBuilder();
                    for(String article : item.getTags()){
                        sb.append(article);
                        sb.append(" ");
                    }
                    
                    viewHolder.tips.setText(sb.toString());
                } else {
                    viewHolder.tips.setText("");
                }
                
                viewHolder.nickName.setText(item.getNickName());
                // A like count of 7 shows as "7人喜欢"; unlike the product branch, these counts are
                // not checked for emptiness before the suffix is added.
                viewHolder.kitchenLikeNum.setText(item.getLikeNum() + "人喜欢");
                viewHolder.kitchenCommentsNum.setText(item.getCommentNum() + "条评论");
            }
        }else{
            viewHolder.rlKitchen.setVisibility(View.GONE);
            viewHolder.rlProduct.setVisibility(View.VISIBLE);
            
            // The cast throws ClassCastException if getItems() holds something other than
            // ChestItem.
            ChestItem item = (ChestItem) getItem(position);
            if (viewHolder != null && item != null) {
                ImageLoader.getInstance().displayImage(item.getImage(), viewHolder.ivImage, options);
                // The price type is loaded as an image URL into its own ImageView with the same
                // options.
                ImageLoader.getInstance().displayImage(item.getPriceType(), viewHolder.ivPriceType, options);
                viewHolder.author.setText(item.getBrandTitle());
                viewHolder.title.setText(item.getTitle());
                viewHolder.origin.setText(item.getCountries());
                // An empty like or comment count leaves the text blank instead of showing a bare
                // suffix, while "12" becomes "12人喜欢".
                viewHolder.likeNum.setText(StringUtil.isNotEmpty(item.getLikeNum())?item.getLikeNum() + "人喜欢":"");
                viewHolder.commentsNum.setText(StringUtil.isNotEmpty(item.getCommentNum())?item.getCommentNum() + "条评论":"");
                // The price is shown as returned, with no formatting.
                viewHolder.price.setText(item.getPrice());
                Log.e("price", ":" + item.getPrice());
                viewHolder.type.setText(item.getType());
            }
        }
        
        return convertView;
    }
    
    /**
     * Replaces the results and the mode in one step, so count, items and layout switch together.
     */
    public void setData(SearchData data, String mode) {
        this.data = data;
        this.mode = mode;
        notifyDataSetChanged();
    }
    
    /**
     * Fields before rlProduct belong to the notice block, and the rest belong to the product
     * block.
     */
    private static class SearchViewHolder {
        
        private RelativeLayout rlKitchen;
        private ImageView ivShared;
        private CircleImageView icon;
        private TextView kitchenTitle;
        private TextView tips;
        private TextView nickName;
        private TextView kitchenLikeNum;
        private TextView kitchenCommentsNum;
        
        private RelativeLayout rlProduct;
        private ImageView ivImage;
        private TextView author;
        private TextView title;
        private TextView origin;
        private ImageView ivPriceType;
        private TextView price;
        private TextView type;
        private TextView likeNum;
        private TextView commentsNum;
    }
    
}
