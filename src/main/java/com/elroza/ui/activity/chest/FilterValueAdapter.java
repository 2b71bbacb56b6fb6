/*
 * Binds KeyValue options into rows of the filter popup's value list. The constructor hands
 * context, id and options to HelperListAdapter, which calls bindViewHolder for each row.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.KeyValue;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

/**
 * Shows each KeyValue's value. Its name is what FilterValueClickListener sends as "acid".
 */
class FilterValueAdapter extends HelperListAdapter<KeyValue>{

    final ProductsCategoriesActivity activity;

    FilterValueAdapter(ProductsCategoriesActivity activity,Context context, int id, List<KeyValue> groups) {
        super(context, id, groups);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, KeyValue keyValue) {
        // Only the display value is set; the tap handler reads the KeyValue back from the adapter
        // at the same position.
        helper.setText(R.id.title,keyValue.getValue());
    }
}
