/*
 * Backs a list of chest items. Each row view inflates item_chest_type_list once, keeps its eight
 * child views in a holder under a keyed tag, and is refilled from the ChestItem at its position on
 * every getView call. The cover and the price-type icon load asynchronously through ImageLoader
 * with the shared display options. Brand, title, origin, comment count, price and type are plain
 * text. setItems replaces the list reference and triggers a redraw.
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
import com.elroza.util.StringUtil;

import java.util.List;

/**
 * 
 * @ClassName: ChestListAdapter
 * @Description: 宝箱列表适配器
 */
public class ChestListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	/**
	 * Shared by both image loads in every row.
	 */
	private DisplayImageOptions displayOptions;

	public ChestListAdapter(Context context, List<?> items,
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
		// Null for a null or empty list; otherwise the position must be below getCount.
		return items == null || items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ChestListViewHolder holder = null;
		if (convertView == null) {
			holder = new ChestListViewHolder();

			// Inflated without a parent; the list attaches the row itself.
			convertView = inflater.inflate(R.layout.item_chest_type_list, null,
					false);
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
			// The key is a resource id, as keyed tags require; the else branch reads the holder
			// back with the same key.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (ChestListViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		ChestItem item = (ChestItem) getItem(position);
		if (holder != null && item != null) {

			ImageLoader.getInstance().displayImage(item.getImage(), holder.coverView, displayOptions);
			// getPriceType is passed as an image URI, so the price type appears as an icon rather
			// than as text.
			ImageLoader.getInstance().displayImage(item.getPriceType(), holder.priceTypeIcon,
					displayOptions);

			holder.authorView.setText(item.getBrandTitle());
			holder.titleView.setText(item.getTitle());
			holder.originView.setText(item.getCountries());
			// An empty comment count writes an empty string, so a recycled row does not keep
			// another item's count.
			holder.commentCountView.setText(StringUtil.isNotEmpty(item
					.getCommentNum()) ? item.getCommentNum() : "");
			holder.priceView.setText(item.getPrice());
			Log.e("price", ":" + item.getPrice());
			holder.typeView.setText(item.getType());

		}

		return convertView;
	}

	private static class ChestListViewHolder {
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
