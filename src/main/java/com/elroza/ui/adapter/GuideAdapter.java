/*
 * Serves three fixed guide images, one per row, reusing views through a holder kept under a
 * resource-id tag.
 */
package com.elroza.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elroza.R;

public class GuideAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * The array length sets getCount, so adding a drawable here adds a page.
	 */
	private static final int[] GUIDE_IMAGES = new int[]{R.drawable.guide01, R.drawable.guide02, R.drawable.guide03};

	public GuideAdapter(Context ctx) { 
		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return GUIDE_IMAGES.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer; there is no separate data list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuideHolder holder = null;
		if (convertView == null) {
			holder = new GuideHolder();
			convertView = inflater.inflate(R.layout.image_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imgView);
			convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
		} else {
			holder = (GuideHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER); 
		}
		if (convertView != null && holder != null) {
			// The position indexes GUIDE_IMAGES directly. It stays below the array length because
			// the list only asks for positions under getCount.
			holder.image.setImageResource(GUIDE_IMAGES[position]);
		}
		return convertView;
	}

	private static class GuideHolder {
		private ImageView image; 
	}
}
