/*
 * Shows a share draft as a list of content sections, each with an edit menu. The section's type
 * decides whether a row is a text paragraph, a local image or a product card. getView inflates
 * item_xiao_cai once for each new row view, caches its views in an EditableViewHolder under a
 * keyed tag, turns on only the views for the type and fills them. On every bind it attaches new
 * edit, delete and hide-menu listeners that hold this adapter, the position and the holder. Edit
 * and delete go to the activity passed in, which must be a ShareActivity.
 */
package com.elroza.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class EditableContentAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	private DisplayImageOptions displayOptions;
	private ContentSection currentItem;
	private Bitmap placeholderBitmap, fallbackBitmap;
	private LinearLayout menuLayout;

	/**
	 * Package-visible so that the click listeners in this package can reach it; they cast it to
	 * ShareActivity.
	 */
	Activity activity;

	public EditableContentAdapter(Context context, List<?> items,
			 DisplayImageOptions displayOptions,
			 Activity act) {
		this.context = context;
		this.items = items;

		this.displayOptions = displayOptions;
 
		this.activity = act;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Only a null list yields null; the position must be below getCount.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		 

		EditableViewHolder holder;

		if (convertView == null) {
			holder = new EditableViewHolder();

			convertView = inflater.inflate(R.layout.item_xiao_cai, null, false);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_xiao_cai_img);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_item_xiao_cai_text);
			holder.productLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product);
			holder.productImageView = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.brandView = (TextView) convertView.findViewById(R.id.tv_brand);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.originView = (TextView) convertView.findViewById(R.id.tv_origin);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.likeCountView = (TextView) convertView.findViewById(R.id.tv_like_num);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.tv_comments_num);
			
			holder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edit);
			holder.editButton = (RelativeLayout) convertView.findViewById(R.id.rl_edit);
			holder.deleteButton = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
			

			// Keyed tag under a resource id; the else branch recovers the holder with the same
			// key.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (EditableViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		currentItem = (ContentSection) getItem(position);
		if (currentItem != null && holder != null) {
			// Type 1 is text, and the content string itself is shown. Every branch sets all three
			// views' visibility because a recycled row may last have shown another type.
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
	
				// For type 2, content is a local file path; the whole file is decoded only to read
				// its size.
				Bitmap image = BitmapFactory.decodeFile(currentItem.getContent());
				if (image != null) {
					// Full screen width, with the height keeping the aspect ratio. Multiplying
					// before dividing keeps integer division from losing it: an 800x600 image on a
					// 1080px screen gets 600*1080/800 = 810px of height.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							screenWidth, image.getHeight()
									* screenWidth
									/ image.getWidth());
					// 15dp margins on every side, outside that screen-wide size.
					params.setMargins(margin, margin, margin, margin);
					holder.imageView.setLayoutParams(params);
				
					String url = Scheme.FILE.wrap(currentItem.getContent());
					ImageLoader.getInstance().displayImage(url, holder.imageView, displayOptions);
				}
				
			}else if(StringUtil.isEqual(currentItem.getType(),"3")){
				// Type 3 is a product card, and here content holds the product image URI.
				holder.productLayout.setVisibility(View.VISIBLE);
				holder.textView.setVisibility(View.GONE);
				holder.imageView.setVisibility(View.GONE);
				
				holder.titleView.setText(currentItem.getTitle());
				holder.originView.setText(currentItem.getCountries());
				holder.likeCountView.setText(currentItem.getLikeNum()+"人喜欢");
				// An empty comment count blanks the field; otherwise the count gets the 条评论
				// suffix, while the like count above always gets 人喜欢.
				holder.commentCountView.setText(StringUtil.isNotEmpty(currentItem.getCommentNum())?currentItem.getCommentNum()+"条评论":"");
				holder.typeView.setText(currentItem.getClassifyTitle());
				holder.brandView.setText(currentItem.getBrand());
				ImageLoader.getInstance().displayImage(currentItem.getContent(), holder.productImageView, displayOptions);
			}
			
			// New listeners are made on every bind because the holder follows the view to whatever
			// position it is reused for; listeners made once would keep the first position.
			holder.editButton.setOnClickListener(new EditClickListener(this,position,holder));
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position,holder));
			// Tapping the menu area itself only hides the menu.
			holder.editLayout.setOnClickListener(new HideMenuClickListener(this,holder));
			
			
		}

		return convertView;
	}

	 

	class EditableViewHolder {
		private RelativeLayout rootLayout;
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
		
		/**
		 * Package-visible, unlike the other holder fields, because the listener classes hide it
		 * after a click.
		 */
		LinearLayout editLayout;
		private RelativeLayout editButton;
		private RelativeLayout deleteButton;

		/**
		 * Only the enclosing adapter creates holders; the listeners just receive them.
		 */
		private EditableViewHolder() {}
	}

	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

 
}
