/*
 * Click handler for the popup's right column. It records rightIndex and broadcasts
 * "INTENT_REFRESH" with the id of the selected top-level category and the child's name, then
 * closes the popup.
 */
package com.elroza.ui.fragment.kitchen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.KeyValue;
import com.elroza.model.LeftCategory;

import java.util.List;

class KitchenRightClickListener implements AdapterView.OnItemClickListener {
    final KitchenFragment fragment;
    final List<LeftCategory> categories;

    KitchenRightClickListener(KitchenFragment kitchenFragment, List<LeftCategory> categories) {
        this.fragment = kitchenFragment;
        this.categories = categories;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.rightIndex = position;
        KeyValue subcategory = (KeyValue) adapterView.getAdapter().getItem(position);
        fragment.getActivity().sendBroadcast(new Intent("INTENT_REFRESH")
                .putExtra("BIG_CLASSIFY_ID", String.valueOf((categories.get(fragment.leftIndex)).getId()))
                .putExtra("CLASSIFY_ID", subcategory.getName()));
        // popup is non-null here, since showPopup assigns it before attaching this listener; the
        // broadcast is delivered later, after this dismiss.
        if (fragment.popup.isShowing()) {
            fragment.popup.dismiss();
        }
    }

}
