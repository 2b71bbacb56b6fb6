/*
 * Base list adapter that keeps its own copy of the data and can append one loading row after the
 * data items. View type 0 is reserved for that row. getView draws a ProgressBar for type 0 and
 * hands every other position to the subclass's createViewHolder and bindViewHolder. Every mutator
 * edits the internal list and then calls notifyDataSetChanged.
 */
package com.elroza.ui.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for most general use. It is similar to {@link android.widget.ArrayAdapter} but with more functions.
 * We can use {@link com.elroza.ui.adapter.base.HelperListAdapter} instead in most case.
 * <P>With {@link #setHasHeader(boolean)} the adapter shows one extra item with a {@link ProgressBar}
 * after the data items.
 *
 * @param <T> type of the data list
 * @param <H> type of the ViewHolder, can be just an instance of {@link BaseAdapterHelper}
 */
public abstract class BaseListAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {
    protected static final String TAG = BaseListAdapter.class.getSimpleName();

    protected final Context context;
    protected final List<T> items;
    protected ItemTypeProvider<T> typeProvider;
    protected int layoutResId;
    protected boolean hasHeader = false;

    public BaseListAdapter(Context mContext, int layoutResId,List<T> items) {
        // Copies the caller's list, so later changes to that list don't show here; a null list
        // becomes an empty one.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        this.context = mContext;
        this.layoutResId = layoutResId;
    }



    /**
     * This constructor leaves layoutResId at 0, so layouts must come from the type provider.
     */
    public BaseListAdapter(Context context, ArrayList<T> items, ItemTypeProvider<T> typeProvider) {
        this.typeProvider = typeProvider;
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        this.context = context;
    }

    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    @Override
    public int getCount() {
        // With 3 items and the header on, the count is 4 and position 3 is the loading row.
        return (hasHeader ? 1 : 0) + items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One extra type is counted for the loading row. With no provider there are 2 types: 0 for
        // loading and 1 for data.
        return typeProvider != null ? typeProvider.getViewTypeCount() + 1 : 2;
    }

    //用以标记我们的HeaderView和ListView
    @Override
    public int getItemViewType(int position) {
        if (hasHeader) {
            if (typeProvider != null) {
                return position >= items.size() ? 0 : typeProvider.getItemType(position, items.get(position));
            } else {
                return position >= items.size() ? 0 : 1;
            }
        } else {
            // Without the header every position is a data item. A provider type of 0 is still
            // drawn as the loading row by getView, so provider types for data items must avoid 0.
            if (typeProvider != null) {
                return typeProvider.getItemType(position, items.get(position));
            } else {
                return position >= items.size() ? 0 : 1;
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            return createLoadingView(convertView, parent);
        } else {
            H viewHolder = createViewHolder(position, convertView, parent);
            T item = getItem(position);

            // The item is stored as the helper's tag before binding.
            viewHolder.setTag(item);
            bindViewHolder(viewHolder, item);
            return viewHolder.getConvertView();
        }
    }

    private View createLoadingView(View convertView, ViewGroup parent) {
        // Reuses a recycled view as it is, since the ListView only passes views of the same type
        // here.
        if (convertView == null) {
            FrameLayout container = new FrameLayout(context);
            container.setForegroundGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            container.addView(progressBar);
            convertView = container;
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables the loading row, which is the only position at or past the data size.
        return position < items.size();
    }

    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    protected abstract void bindViewHolder(H holder, T item);


    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replace(T oldData, T newData) {

        // If oldData is absent, indexOf gives -1 and set throws IndexOutOfBoundsException.
        int index = items.indexOf(oldData);
        set(index, newData);
    }

    public void set(int index, T element) {
        items.set(index, element);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> newData) {
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setHasHeader(boolean hasHeader) {
        // Skips the refresh when the flag does not change.
        if (hasHeader == this.hasHeader)
            return;
        this.hasHeader = hasHeader;
        notifyDataSetChanged();
    }
}
