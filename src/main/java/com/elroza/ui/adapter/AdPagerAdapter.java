/*
 * Feeds a recycling pager with ad images, one per page. Each page reuses a view whose holder is
 * stored in its tag. The image is sized to the screen width and a fixed 250dp height, and its URL
 * from the list is handed to the shared ImageLoader. With infinite switched on, the pager sees a
 * huge page count and each page index is folded back onto the list with a modulo, so the ads
 * repeat endlessly. Otherwise positions map one to one.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.ui.view.autoscrollviewpager.RecyclingPagerAdapter;
import com.elroza.util.DisplayUtils;
import com.elroza.util.ScreenUtils;
import com.elroza.util.collection.ListUtils;

import java.util.List;

/**
 * 广告适配器 <br/>
 * 
 */
public class AdPagerAdapter extends RecyclingPagerAdapter {
	/**
	 * 图片地址
	 */
	private List<?> images;
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	/**
	 * List size taken once at construction. toRealPosition divides by it, so it does not follow
	 * later changes to the list.
	 */
	private int imageCount;
	private boolean infinite;
	private Context context;

	public AdPagerAdapter(Context context, List<?> images,
			DisplayImageOptions imageOptions) {
		this.context = context;
		this.images = images;
		this.imageCount = ListUtils.getSize(images);
		this.imageOptions = imageOptions;
		this.infinite = false;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE makes the pager treat the loop as practically endless. With infinite
		// off, the count is the list's current size.
		return infinite ? Integer.MAX_VALUE : ListUtils.getSize(images);
	}

	private int toRealPosition(int position) {
		// Example: with 3 images, page 7 maps to 7 % 3 = 1, the second image.
		return infinite ? position % imageCount : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		AdHolder holder = null;
		if (convertView == null) {
			holder = new AdHolder();
			convertView = inflater.inflate(R.layout.item_ad, container, false);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
			convertView.setTag(holder);
		} else {
			holder = (AdHolder) convertView.getTag();
		}
		// Elements are cast to String, so the list must hold URL strings.
		String imageUrl = (String) images.get(toRealPosition(position)); // 拿到图片地址
		int height = DisplayUtils.dipToPx(context, 250);
		int width = ScreenUtils.getScreenWidth(context);
		Log.e("", "width == " + width);
		Log.e("", "height == " + height);
		// Width is the screen width in pixels and height is 250dp converted to pixels. New params
		// are set on each bind, replacing whatever the layout gave the image.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		holder.image.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(imageUrl, holder.image, imageOptions);
		return convertView;
	}

	private static class AdHolder {
		ImageView image;
	}

	public boolean isInfinite() {
		return infinite;
	}

	/**
	 * Returns this so the call can be chained onto the constructor. Set it before the pager first
	 * asks getCount so the page count matches the mode.
	 */
	public AdPagerAdapter setInfinite(boolean infinite) {
		this.infinite = infinite;
		return this;
	}

}
