/*
 * Shows chest items as a ranked list. getView inflates item_chest_categories once for each new row
 * view, caches nine child views in a holder under a keyed tag, and refills them from the ChestItem
 * at each position. The rank badge comes from the position alone: the first three rows get medal
 * drawables and later rows a number. Cover and price-type icon load through ImageLoader with the
 * options passed in; the rest are text fields.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.ChestItem;

import java.util.List;

/**
 * 
 * @ClassName: RankingAdapter
 * @Description: 宝箱列表适配器
 */
public class RankingAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	private DisplayImageOptions displayOptions;

	public RankingAdapter(Context context, List<?> items,
			DisplayImageOptions displayOptions) {
		this.context = context;
		this.items = items;
		this.displayOptions = displayOptions;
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
		// Null for a null or empty list, which getView skips.
		return items == null || items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		RankingViewHolder holder = null;
		if (convertView == null) {
			holder = new RankingViewHolder();

			convertView = inflater.inflate(R.layout.item_chest_categories, null,
					false);
			holder.rankView = (TextView) convertView.findViewById(R.id.tv);
			holder.coverView = (ImageView) convertView
					.findViewById(R.id.iv_image);
			holder.authorView = (TextView) convertView
					.findViewById(R.id.tv_author);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.originView = (TextView) convertView
					.findViewById(R.id.tv_origin);
			holder.priceTypeIcon = (ImageView) convertView
					.findViewById(R.id.iv_price_type);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.commentCountView = (TextView) convertView
					.findViewById(R.id.tv_comments_num);

			// Keyed tag under a resource id; the else branch recovers the holder with the same
			// key.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (RankingViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		ChestItem item = (ChestItem) getItem(position);
		if (holder != null && item != null) {

			// Rank is taken from the position, so the list must already be in rank order. Rows 0
			// to 2 clear the text and show a medal as the background.
			if (position == 0) {
				holder.rankView.setText("");
				holder.rankView.setBackground(context.getResources().getDrawable(R.drawable.icon_gold_1));
			} else if (position == 1) {
				holder.rankView.setText("");
				holder.rankView.setBackground(context.getResources().getDrawable(R.drawable.icon_silver));
			} else if (position == 2) {
				holder.rankView.setText("");
				holder.rankView.setBackground(context.getResources().getDrawable(R.drawable.icon_copper));
			} else {
				// From the fourth row on, the shown number is position + 1, so position 3 shows 4.
				// Text is cleared or replaced in every branch because rows are recycled.
				holder.rankView.setText(String.valueOf(position + 1));
				holder.rankView.setTextColor(context.getResources().getColor(R.color.text_grey));

				// A plain color replaces any medal drawable that a recycled row carried.
				holder.rankView.setBackgroundColor(context.getResources().getColor(R.color.background_white));
			}

			ImageLoader.getInstance().displayImage(item.getImage(), holder.coverView, displayOptions);
			// getPriceType is treated as an image URI and shown as an icon.
			ImageLoader.getInstance().displayImage(item.getPriceType(), holder.priceTypeIcon,
					displayOptions);

			holder.authorView.setText(item.getBrandTitle());
			holder.titleView.setText(item.getTitle());
			holder.originView.setText(item.getCountries());
			// The comment count is shown as given, empty or not.
			holder.commentCountView.setText(item.getCommentNum());
			holder.priceView.setText(item.getPrice());
			Log.e("price", ":" + item.getPrice());
			holder.typeView.setText(item.getType());

		}

		return convertView;
	}

	private static class RankingViewHolder {
		private TextView rankView;
		private ImageView coverView;
		private TextView authorView;
		private TextView titleView;
		private TextView originView;
		private ImageView priceTypeIcon;
		private TextView priceView;
		private TextView typeView;
		private TextView commentCountView;
	}

	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

}
