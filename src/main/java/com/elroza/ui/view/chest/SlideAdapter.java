/*
 * Supplies one center-cropped ImageView per SlideItem to a list-style host and loads each picture
 * through Universal Image Loader. The items list is fixed at construction, so the slide set never
 * changes.
 */
package com.elroza.ui.view.chest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.model.SlideItem;

import java.util.List;

/**
 * The slides (SlideItem) shown above a list, one picture each.
 */
public class SlideAdapter extends BaseAdapter {

    private final Context context;
    private final List<?> items;

    public SlideAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so row 2 reports id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a newly created view sets the crop scale type.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.getInstance().displayImage(((SlideItem) items.get(position)).getImage(), view);
        return view;
    }
}
