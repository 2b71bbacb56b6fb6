package com.elroza.ui.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.elroza.model.ProductInfo;

/**
 * Returns the tapped product to the caller under the "PRODUCT" extra with RESULT_OK, then closes
 * the picker. The cast expects the adapter to hold ProductInfo items.
 */
class ShareProductPickListener implements AdapterView.OnItemClickListener {
    final ShareProductActivity activity;

    ShareProductPickListener(ShareProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Adapter listAdapter = parent.getAdapter();
        ProductInfo productInfo = (ProductInfo) listAdapter.getItem(pos);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("PRODUCT", productInfo));
        activity.finish();
    }

}
