/*
 * Helper-list adapter that seals bindViewHolder: it works out whether the item differs from the
 * one in the holder's tag and passes that flag to onBindViewHolder.
 */
package com.elroza.ui.adapter.base;

import android.content.Context;

import java.util.List;

public abstract class SelectableListAdapter<T> extends HelperListAdapter<T> {

    public SelectableListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectableListAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    protected final void bindViewHolder(BaseAdapterHelper holder, T currentData) {
        // true when the holder did not show this item before
        boolean isSelected = holder.tag == null ? true : !holder.tag.equals(currentData);
        holder.tag = currentData;
        // A null tag yields true; otherwise the flag is true only when the tag and currentData are
        // not equal.
        onBindViewHolder(holder, currentData, isSelected);
    }

    protected abstract void onBindViewHolder(BaseAdapterHelper holder, T currentData, boolean isSelected);
}
