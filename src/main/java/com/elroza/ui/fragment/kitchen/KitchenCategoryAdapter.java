/*
 * List adapter for the right-hand column of the category popup, showing each KeyValue child
 * category by its value in the title view of its row. showPopup builds it for the children of the
 * left entry at leftIndex.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.KeyValue;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class KitchenCategoryAdapter extends HelperListAdapter<KeyValue> {
    final KitchenFragment fragment;

    KitchenCategoryAdapter(KitchenFragment kitchenFragment,Context context, int resource, List<KeyValue> cls) {
        super(context, resource, cls);
        fragment = kitchenFragment;
    }
    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, KeyValue item) {
        helper.setText(R.id.title, item.getValue());
    }
}
