/*
 * Shows chest categories as rows of an icon and a title. getView inflates item_chest_type once for
 * each new row view, stores the two child views in a holder under a keyed tag, and refills them
 * from the ChestType at each position. The icon loads through ImageLoader with the options passed
 * in. setItems swaps the list and redraws.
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
import com.elroza.model.ChestType;

import java.util.List;

/**
 * 
 * @ClassName: ChestTypeAdapter
 * @Description: 宝箱分类适配器
 */
public class ChestTypeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<?> items;

	private DisplayImageOptions displayOptions;

	public ChestTypeAdapter(Context context, List<?> items,
			DisplayImageOptions displayOptions) {
		this.context = context;
		this.items = items;
		this.displayOptions = displayOptions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Requires a non-null list; its size bounds the positions the widget asks for.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Null for a null or empty list, which getView then skips.
		return items == null || items.isEmpty() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ChestTypeViewHolder holder = null;
		if (convertView == null) {
			holder = new ChestTypeViewHolder();

			convertView = inflater.inflate(R.layout.item_chest_type, null,
					false);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);

			// Stored under a resource-id key so that recycled rows can recover the holder in the
			// else branch.
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (ChestTypeViewHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		ChestType item = (ChestType) getItem(position);
		if (holder != null && item != null) {

			// Loaded asynchronously; the title below is set at once.
			ImageLoader.getInstance().displayImage(
					item.getImage(),
					holder.iconView, displayOptions);

			holder.titleView.setText(item.getTitle());
		}

		return convertView;
	}

	private static class ChestTypeViewHolder {
		private ImageView iconView;
		private TextView titleView;
	}

	public void setItems(List<?> items) {
		this.items = items;
		notifyDataSetChanged();
	}

}
