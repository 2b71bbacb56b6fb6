/*
 * Binds each Menu of the filter popup's left list to a row, showing its description and colouring
 * the row by whether it is the chosen menu.
 */
package com.elroza.ui.activity.chest;

import android.content.Context;

import com.elroza.R;
import com.elroza.model.Menu;
import com.elroza.ui.adapter.base.BaseAdapterHelper;
import com.elroza.ui.adapter.base.HelperListAdapter;

import java.util.List;

/**
 * Left list of the filter popup. The enabled flag marks the chosen menu and picks the row
 * background colour.
 */
class FilterMenuAdapter extends HelperListAdapter<Menu>{

    final ProductsCategoriesActivity activity;

    FilterMenuAdapter(ProductsCategoriesActivity activity, Context context, int id, List<Menu> groups) {
        super(context, id, groups);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BaseAdapterHelper helper, Menu menu) {
        // The description is what the user sees; the menu's name is what FilterValueClickListener
        // puts into the filter JSON as "aid".
        helper.setText(R.id.title,menu.getDescription());
        // Enabled gets select_background, and every other menu gets select_background_blue. Both
        // branches set a colour, so a row that was last drawn as chosen does not keep that colour
        // when it is rebound.
        if (menu.getEnabled()) {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color
                    .select_background));
        } else {
            helper.setBackgroundColor(R.id.title, context.getResources().getColor(R.color
                    .select_background_blue));
        }
    }
}
