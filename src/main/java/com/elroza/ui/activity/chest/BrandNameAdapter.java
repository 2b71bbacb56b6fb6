/*
 * Binds Brand rows for a list: for each brand, the row's title view gets the brand's name and
 * nothing else. The constructor hands context, id and brands to HelperListAdapter, which calls
 * bindViewHolder for each row it shows.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.Brand;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

/**
 * Shows each Brand's name in the right-hand list of the brand popup.
 */
class BrandNameAdapter extends HelperListAdapter<Brand>{

    final ProductsCategoriesActivity activity;

    BrandNameAdapter(ProductsCategoriesActivity activity, Context context, int id, List<Brand> groups) {
        super(context, id, groups);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, Brand brand) {
        helper.setText(R.id.title,brand.getName());
    }
}
