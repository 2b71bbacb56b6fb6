/*
 * Shows a sequence of content sections without any edit wiring. getView inflates item_xiao_cai
 * once for each new row view, keeps its views in a MixedViewHolder under a keyed tag, then turns
 * on only the views for the section's type and fills them. Images load through ImageLoader with
 * the options passed in. setItems swaps the list and redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.elroza.R;
import com.elroza.model.ContentSection;
import com.elroza.util.DisplayUtils;
import com.elroza.util.ScreenUtils;
import com.elroza.util.StringUtil;

import java.util.List;

/**
 * Binds ContentSection rows into one shared layout, item_xiao_cai. The content type picks what each
 * row shows: text for "1", an image from a local file for "2", or a product card for "3".
 */
public class MixedContentAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	private DisplayImageOptions displayOptions;
	
	private WindowManager windowManager;

	private ContentSection currentItem;
	private Bitmap placeholderBitmap, fallbackBitmap;

	public MixedContentAdapter(Context context, List<?> items,
			WindowManager windowManager,DisplayImageOptions displayOptions) {
		this.context = context;
		this.items = items;
		this.windowManager = windowManager;

		this.displayOptions = displayOptions;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return items.size();
	}

	@Override
	public Object getItem(int position) {

		// Only a null list yields null; an empty one is not checked, because getCount already
		// reports 0.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		MixedViewHolder holder;

		if (convertView == null) {
			holder = new MixedViewHolder();

			convertView = inflater
					.inflate(R.layout.item_xiao_cai, null, false);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_item_xiao_cai_img);
			holder.textView = (TextView) convertView
					.findViewById(R.id.tv_item_xiao_cai_text);
			
			holder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product);
			holder.productImageView = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.brandView = (TextView) convertView.findViewById(R.id.tv_brand);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.originView = (TextView) convertView.findViewById(R.id.tv_origin);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.likeCountView = (TextView) convertView.findViewById(R.id.tv_like_num);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.tv_comments_num);

			// Keyed tag under a resource id; the else branch recovers the holder with the same
			// key.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (MixedViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		currentItem = (ContentSection) getItem(position);
		if (currentItem != null && holder != null) {
			// Every branch sets visibility for the text, image and product views, since a reused
			// row may last have shown another type.
			if (StringUtil.isEqual(currentItem.getType(),"1")) {
				holder.productLayout.setVisibility(View.GONE);
				holder.textView.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.GONE);
				holder.textView.setText(currentItem.getContent());
				
			} else if(StringUtil.isEqual(currentItem.getType(),"2")) {
				holder.productLayout.setVisibility(View.GONE);
				holder.textView.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.VISIBLE);
	
				int screenWidth = ScreenUtils.getScreenWidth(context);
				int margin = DisplayUtils.dipToPx(context, 15);
	
				// Content is a local file path here; the file is decoded in full only to read its
				// width and height.
				Bitmap image = BitmapFactory.decodeFile(currentItem.getContent());
				// Only a decodable file is sized and loaded.
				if (image != null) {
					// Screen-wide, with the aspect ratio kept. Multiplying before dividing avoids
					// integer truncation: a 400x300 image on a 720px screen gets 300*720/400 =
					// 540px of height.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							screenWidth, image.getHeight()
									* screenWidth
									/ image.getWidth());
					// 15dp margins on all four sides.
					params.setMargins(margin, margin, margin, margin);
					holder.imageView.setLayoutParams(params);
				
					String url = Scheme.FILE.wrap(currentItem.getContent());
					ImageLoader.getInstance().displayImage(url, holder.imageView, displayOptions);
				}
				
			}else if(StringUtil.isEqual(currentItem.getType(),"3")){
				holder.productLayout.setVisibility(View.VISIBLE);
				holder.textView.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.GONE);
				
				holder.titleView.setText(currentItem.getTitle());
				holder.originView.setText(currentItem.getCountries());
				holder.likeCountView.setText(currentItem.getLikeNum()+"人喜欢");
				// An empty comment count blanks the field; otherwise it gets the 条评论 suffix.
				holder.commentCountView.setText(StringUtil.isNotEmpty(currentItem.getCommentNum())?currentItem.getCommentNum()+"条评论":"");
				holder.typeView.setText(currentItem.getClassifyTitle());
				holder.brandView.setText(currentItem.getBrand());
				// For type 3, the content field carries the product image URI rather than text.
				ImageLoader.getInstance().displayImage(currentItem.getContent(), holder.productImageView, displayOptions);
			}
		}

		return convertView;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	private class MixedViewHolder {
		private ImageView imageView;
		private TextView textView;
		private RelativeLayout productLayout;
		private ImageView productImageView;
		private TextView brandView;
		private TextView titleView;
		private TextView originView;
		private TextView typeView;
		private TextView likeCountView;
		private TextView commentCountView;
	}

	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	

}
