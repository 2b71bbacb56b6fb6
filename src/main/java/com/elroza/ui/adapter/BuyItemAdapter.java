/*
 * Feeds a list widget with purchase rows built from a list of BuyItem objects. getView inflates
 * item_buy once for each new row view, keeps its four child views in a BuyViewHolder stored as a
 * keyed tag, and refills them from the item at that position on every call. Both images load
 * asynchronously through the shared ImageLoader, using the options given at construction. Title
 * and price are set directly. setItems swaps in a new list and asks the widget to redraw.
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
import com.elroza.model.BuyItem;

import java.util.List;

public class BuyItemAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;
	private DisplayImageOptions displayOptions;

	public BuyItemAdapter(Context context, List<?> items,
			DisplayImageOptions displayOptions) {
		this.context = context;
		this.items = items;
		this.displayOptions = displayOptions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Assumes a non-null list; this count bounds the positions that getItem and getView
		// receive.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// A null or empty list yields null, which getView treats as nothing to bind; any other
		// position must be in range.
		if (items != null && items.size() != 0) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		BuyViewHolder holder;

		if (convertView == null) {

			holder = new BuyViewHolder();

			convertView = inflater.inflate(R.layout.item_buy, null, false);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.thumbnailView = (ImageView) convertView.findViewById(R.id.iv);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_money);

			// Keyed tags need a resource id as the key; the same R.string id reads the holder back
			// in the else branch when the view is recycled.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (BuyViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		BuyItem item = (BuyItem) getItem(position);
		if (holder != null && item != null) {
			// getPriceImage is treated as an image URI and shown in the small icon; the item's own
			// picture goes to the thumbnail below.
			ImageLoader.getInstance().displayImage(
					item.getPriceImage(),
					holder.iconView, displayOptions);
			ImageLoader.getInstance().displayImage(
					item.getImage(),
					holder.thumbnailView, displayOptions);
			holder.titleView.setText(item.getTitle());
			// getPrice() is shown exactly as stored.
			holder.priceView.setText(item.getPrice());

		}
		return convertView;
	}

	private static class BuyViewHolder {
		private ImageView iconView;
		private TextView titleView;
		private ImageView thumbnailView;
		private TextView priceView;
	}

	/**
	 * The parameter is a raw List, so anything can be passed, but getView casts each element to
	 * BuyItem.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

}
