package com.elroza.ui.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.elroza.model.Attributes;

/**
 * Returns the tapped product to the caller under the "PRODUCT" extra with RESULT_OK, then closes
 * the picker. The cast expects the adapter to hold Attributes items.
 */
class ShareProductPickListener implements AdapterView.OnItemClickListener {
    final ShareProductActivity activity;

    ShareProductPickListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Adapter listAdapter = parent.getAdapter();
        Attributes productInfo = (Attributes) listAdapter.getItem(pos);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("PRODUCT", productInfo));
        activity.finish();
    }

}
