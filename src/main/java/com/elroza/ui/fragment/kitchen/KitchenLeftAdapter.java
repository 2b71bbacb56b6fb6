/*
 * List adapter for the left column of the category popup; each LeftCategory row shows its title on
 * a background color chosen by its selected flag.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.LeftCategory;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

class KitchenLeftAdapter extends HelperListAdapter<LeftCategory> {
    final KitchenFragment fragment;

    KitchenLeftAdapter(KitchenFragment kitchenFragment, Context context, int resource, List<LeftCategory> left) {
        super(context, resource, left);
        fragment = kitchenFragment;
    }


    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, LeftCategory item) {
        helper.setText(R.id.title, item.getTitle());
        // The flag is set by showPopup and KitchenLeftClickListener, and notifyDataSetChanged
        // rebinds the rows so the highlight moves.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background));
        } else {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color.select_background_blue));
        }
    }
}
