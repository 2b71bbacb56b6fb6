/*
 * Binds each Brand's name to a row's title view with no selection coloring.
 * ShareProductListClickListener casts the tapped list item back to Brand.
 */
package com.elroza.ui.activity.share;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.Brand;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ShareProductTypeAdapter extends HelperListAdapter<Brand> {
    final ShareProductActivity activity;

    ShareProductTypeAdapter(ShareProductActivity activity, Context context, int layout, List<Brand> data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, Brand item) {
        helper.setText(R.id.title, item.getName());
    }
}
