package com.elroza.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Main class implement {@link BaseListAdapter},  which is a basic class of using ViewHolder pattern in ListView's Adapter.<br>
 * Usually this is enough for most use.
 *
 * @param <T> type of the data list
 */
public abstract class HelperListAdapter<T> extends BaseListAdapter<T, BaseAdapterHelper> {


    public HelperListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public HelperListAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    public HelperListAdapter(Context context, ArrayList<T> items, ItemTypeProvider<T> typeProvider) {
        super(context, items, typeProvider);
    }

    @Override
    protected BaseAdapterHelper createViewHolder(int position, View convertView, ViewGroup parent) {

        if (typeProvider != null) {
            int viewType = typeProvider.getHolderTypeFor(position, items.get(position));

            return BaseAdapterHelper.getHolderAtPosition(context, convertView, parent, viewType, position);

        } else {

            return BaseAdapterHelper.getHolderAtPosition(context, convertView, parent, layoutResId, position);
        }
    }


}
