/*
 * Click handler for the tips text in the category header; it opens ProductsCategoriesActivity with
 * no extras and holds the ChestFragment only to reach its context.
 */
package com.elroza.ui.fragment.chest;

import android.content.Intent;
import android.view.View;

import com.elroza.ui.activity.chest.ProductsCategoriesActivity;

class ChestProductsClickListener implements View.OnClickListener {
    final ChestFragment fragment;

    ChestProductsClickListener(ChestFragment chestFragment) {
        fragment = chestFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, ProductsCategoriesActivity.class));
    }
}
