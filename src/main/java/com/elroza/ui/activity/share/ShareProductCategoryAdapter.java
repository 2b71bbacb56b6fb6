/*
 * Binds each ProductSpec's name to a row's title view. Unlike the group adapters it applies no
 * selection color, so rows look the same whichever one was picked.
 */
package com.elroza.ui.activity.share;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.ProductSpec;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class ShareProductCategoryAdapter extends HelperListAdapter<ProductSpec> {
    final ShareProductActivity activity;

    ShareProductCategoryAdapter(ShareProductActivity activity, Context context, int layout, List<ProductSpec> data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, ProductSpec item) {
        helper.setText(R.id.title, item.getName());
    }
}
