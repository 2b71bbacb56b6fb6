/*
 * Shows menu rows built from Setting objects. Each row has an icon, a label and a message marker
 * that appears only for enabled entries. Rows reuse views through a holder kept under a
 * resource-id tag.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.model.Setting;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

	private List<Setting> menuItems;
	/**
	 * Only stored by the constructor and never read, which the annotation silences.
	 */
	@SuppressWarnings("unused")
	private Context context;
	private LayoutInflater inflater; 

	public MenuAdapter(Context context, List<Setting> items) {
		this.context = context;
		this.menuItems = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list is held, and getView then skips binding.
		return menuItems != null ? menuItems.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuHolder holder = null;
		if (convertView == null) {
			holder = new MenuHolder();
			convertView = inflater.inflate(R.layout.item_menu, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_menu);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.messageIcon = (ImageView) convertView
					.findViewById(R.id.iv_msg);
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (MenuHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		Setting item = (Setting) getItem(position);
		if (holder != null && item != null) {
			// The order value is passed as a drawable resource id, so each Setting must carry a
			// valid drawable id there.
			holder.icon.setImageResource(item.getOrder());
			holder.title.setText(item.getLabel());
			// GONE rather than INVISIBLE also frees the marker's space when the entry is disabled.
			if (item.getEnabled()) { 
				holder.messageIcon.setVisibility(View.VISIBLE);
			} else {
				holder.messageIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private static class MenuHolder {
		private ImageView icon;
		private TextView title;
		private ImageView messageIcon;
	}
}
