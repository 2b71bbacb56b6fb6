package com.elroza.ui.view.horizontallistview;

import android.database.DataSetObserver;

/**
 * Builds the row again when the adapter's data change.
 */
class RowObserver extends DataSetObserver {

    final HorizontalListView listView;

    RowObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.fillRow();
    }

    @Override
    public void onInvalidated() {
        listView.fillRow();
    }
}
