/*
 * Lays out every adapter view in a single LinearLayout row inside a HorizontalScrollView. Whenever
 * the adapter reports a change, RowObserver rebuilds the whole row.
 */
package com.elroza.ui.view.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows the views of a ListAdapter side by side in one row that scrolls sideways.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private final RowObserver observer = new RowObserver(this);
    private ListAdapter adapter;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    void fillRow() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views are never recycled. Each rebuild passes null as convertView and creates all
            // rows at once.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
