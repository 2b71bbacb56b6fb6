/*
 * Shows the avatars of users who liked something, one circular image per row loaded through
 * ImageLoader. Views are reused through a holder stored under a resource-id tag, and setItems
 * swaps the list and redraws.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.LikeUser;
import com.elroza.ui.view.circleimageview.CircleImageView;

import java.util.List;

/**
 * 喜欢列表
 * 
 * 
 */
public class LikeAdapter extends BaseAdapter {

	private List<?> items;
	private Context context;
	private DisplayImageOptions imageOptions;
	private LayoutInflater inflater;

	public LikeAdapter(Context context, List<?> items, DisplayImageOptions imageOptions) {
		this.context = context;
		this.items = items;
		this.imageOptions = imageOptions;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty or missing list yields null, and getView then leaves the recycled avatar as it
		// was.
		return items != null && !items.isEmpty() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LikeHolder holder = null;
		if (convertView == null) {
			holder = new LikeHolder();
			convertView = inflater.inflate(R.layout.item_like, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.civ);
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (LikeHolder) convertView
					.getTag(R.string.KEY_VIEW_HOLDER);
		}

		// Elements must be LikeUser for this cast to succeed.
		LikeUser item = (LikeUser) getItem(position);
		if (holder != null && item != null) {
			// Logs each avatar URL at error level on every bind.
			Log.e("uinfo==== ", item.getAvatarUrl());
			ImageLoader.getInstance().displayImage(item.getAvatarUrl(), holder.avatar, imageOptions);
		}

		return convertView;
	}

	public void setItems(List<?> items) {
		this.items = items;
		// notifyDataSetChanged makes the list ask getCount and getView again for the new data.
		notifyDataSetChanged();
	}

	private static class LikeHolder {
		private CircleImageView avatar;
	}
}
