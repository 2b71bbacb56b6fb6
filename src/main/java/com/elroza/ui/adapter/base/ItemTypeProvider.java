package com.elroza.ui.adapter.base;

/**
 * Provides the view types of the items and the layouts used for them.
 */
public interface ItemTypeProvider<T> {
    int getViewTypeCount();

    /**
     * @return the layout id used for the item.
     */
    int getHolderTypeFor(int position, T item);

    int getItemType(int position, T item);
}
