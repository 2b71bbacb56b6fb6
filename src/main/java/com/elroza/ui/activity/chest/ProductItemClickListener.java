/*
 * Opens ChestDetailsActivity for a tapped product row, reading the adapter item as Attributes.
 * Unlike the article path, it sends no TYPE extra.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.Attributes;

class ProductItemClickListener implements AdapterView.OnItemClickListener{

    final ProductsCategoriesActivity activity;

    ProductItemClickListener(ProductsCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast throws ClassCastException if the adapter item is not an Attributes.
        Attributes item = (Attributes)parent.getAdapter().getItem(position);
        // The item's id is sent as "ID" and its classify title as "TITLE".
        activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class).
                putExtra("ID", item.getId())
                .putExtra("TITLE", item.getClassifyTitle())
        );
    }
}
