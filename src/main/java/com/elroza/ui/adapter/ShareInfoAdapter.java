/*
 * Renders the sections of a shared post as list rows, and each ContentSection's type picks the row
 * form: "1" is a text paragraph, "2" a full-width image and "3" a product card. One item layout
 * holds all three forms, and getView shows the needed one and hides the other two. Images load
 * through the Universal Image Loader with displayOptions and a FadeInImageListener. That listener
 * fades a picture in only the first time its URL loads, tracked in a static list shared by every
 * adapter. For an image section, the row's size is computed from the section's declared width and
 * height before the bitmap arrives.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.elroza.R;
import com.elroza.model.ContentSection;
import com.elroza.util.DisplayUtils;
import com.elroza.util.ScreenUtils;
import com.elroza.util.StringUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 随笔分享
 */
public class ShareInfoAdapter extends BaseAdapter {

    private static final String TAG = "ShareInfoAdapter";
    private LayoutInflater inflater;
    private Context context;
    private List<?> items;
    /**
     * Overwritten on every getView call; it only carries the section being bound during that call.
     */
    private ContentSection currentItem;
    /**
     * There is one listener per adapter, but the record of faded-in URLs it reads is static and
     * shared.
     */
    private ImageLoadingListener fadeListener = new FadeInImageListener();
    /**
     * Public; the constructor replaces it with the caller's options. Both image calls in getView
     * pass it together with fadeListener.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.text_white)
            .showImageForEmptyUri(R.color.text_white)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    private WindowManager windowManager;

    public ShareInfoAdapter(Context context, List<?> items, WindowManager windowManager ,DisplayImageOptions options) {
        this.context = context;
        this.items = items;
        this.windowManager = windowManager;
        this.displayOptions = options;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Checks only for a null list; positions must lie within the list.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareInfoViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ShareInfoViewHolder();
            convertView = inflater.inflate(R.layout.item_xiao_cai_share_info, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_item_xiao_cai_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_item_xiao_cai_text);
            viewHolder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product);
            viewHolder.productImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.brand = (TextView) convertView.findViewById(R.id.tv_brand);
            viewHolder.productTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.origin = (TextView) convertView.findViewById(R.id.tv_origin);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.likeNum = (TextView) convertView.findViewById(R.id.tv_like_num);
            viewHolder.commentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            
            convertView.setTag(R.string.KEY_VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (ShareInfoViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }

        // The cast throws ClassCastException for an element that is not a ContentSection.
        currentItem = (ContentSection) getItem(position);

        // Returning early leaves a recycled row showing what it last displayed.
        if (currentItem == null || viewHolder == null) {
            return convertView;
        }
        
        if (StringUtil.isEqual(currentItem.getType(), "1")) {
            viewHolder.productLayout.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.GONE);
            
            viewHolder.title.setText(currentItem.getContent());
        } else if (StringUtil.isEqual(currentItem.getType(), "2")) {
            viewHolder.productLayout.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.VISIBLE);
            Log.e(TAG, "url：： " + currentItem.getContent());
            
            // Side margin of 15dp in pixels, used on both sides below.
            int hPadding = DisplayUtils.dipToPx(context, 15.0F);
            // For example, a 1080px-wide screen with a 45px margin gives 1080 - 90 = 990.
            int width = ScreenUtils.getScreenWidth(context) - hPadding*2;
            Log.e("", "width == " + width);
            // scale the height to keep the image's aspect ratio
            int height = Integer.valueOf(currentItem.getImageHeight())*width/Integer.valueOf(currentItem.getImageWidth());
            Log.e("", "height == " + height);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            // Margins of hPadding on the left and right, so the image plus its margins spans the
            // full screen width.
            lp.setMargins(hPadding, 0, hPadding, 0);
            viewHolder.image.setLayoutParams(lp);
            
            // For this section type the content field holds the image URL.
            ImageLoader.getInstance().displayImage(currentItem.getContent(), viewHolder.image, displayOptions, fadeListener);
        } else if (StringUtil.isEqual(currentItem.getType(), "3")) {
            // Product card: its image URL also comes from the content field.
            viewHolder.productLayout.setVisibility(View.VISIBLE);
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.productTitle.setText(currentItem.getTitle());
            viewHolder.origin.setText(currentItem.getCountries());
            // The like count always gets its suffix, while an empty comment count leaves the text
            // blank.
            viewHolder.likeNum.setText(currentItem.getLikeNum() + "人喜欢");
            viewHolder.commentsNum.setText(StringUtil.isNotEmpty(currentItem.getCommentNum())?currentItem.getCommentNum() + "条评论":"");
            viewHolder.type.setText(currentItem.getClassifyTitle());
            viewHolder.brand.setText(currentItem.getBrand());

            ImageLoader.getInstance().displayImage(currentItem.getContent(), viewHolder.productImage, displayOptions, fadeListener);
        }

        // A type other than "1", "2" or "3" changes no views, so the row keeps its earlier state.
        return convertView;
    }

    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private class ShareInfoViewHolder {

        private TextView title;
        private ImageView image;
        private RelativeLayout productLayout;
        private ImageView productImage;
        private TextView productTitle;
        private TextView origin;
        private TextView brand;
        private TextView type;
        private TextView likeNum;
        private TextView commentsNum;
    }

    /**
     * Calls FadeInBitmapDisplayer.animate with 500 only the first time a non-null bitmap arrives
     * for a given uri.
     */
    private static class FadeInImageListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so all listeners share one record of URLs across load
         * callbacks; this code only adds entries, and contains scans the linked list linearly.
         */
        static final List<String> shownUrls = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
            // A null bitmap records nothing, so a later load of that URL can still fade in.
            if (loadedImage != null) {
                boolean firstDisplay = !shownUrls.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(view, 500);
                    // Recording the URL after the first fade makes later loads of it, such as when
                    // a row is recycled back, appear without animation.
                    shownUrls.add(imageUri);
                }
            }
        }
    }
}
