/*
 * Handles a pick in the right list of the filter popup. It records the value's position, shows the
 * value on the filter tab and encodes the chosen menu and value as JSON in filterId. It then
 * reloads products with all current query fields and closes the popup.
 */
package com.elroza.ui.activity.chest;

import android.view.View;
import android.widget.AdapterView;

import com.elroza.model.KeyValue;
import com.elroza.model.Menu;

import org.json.JSONObject;

import java.util.List;

class FilterValueClickListener implements AdapterView.OnItemClickListener{

    final ProductsCategoriesActivity activity;
    final  List items;

    FilterValueClickListener(ProductsCategoriesActivity activity, List groups) {
        this.activity = activity;
        this.items = groups;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.filterIndex = position;
        KeyValue option = (KeyValue)parent.getAdapter().getItem(position);
        activity.filterButton.setText(option.getValue());
        try {

            // Built as {"aid": menu name, "acid": value name} and kept in activity.filterId for the
            // later reloads.
            JSONObject jsonObject=new JSONObject();
            // The menu is taken from filterMenuIndex, which stays 0 until a left-list click
            // changes it, so it matches the menu whose children fill the right list.
            jsonObject.put("aid",((Menu)items.get(activity.filterMenuIndex)).getName());
            jsonObject.put("acid",option.getName());
            activity.filterId = jsonObject.toString();
            activity.loadProducts(activity.keyword,activity.categoryId,activity.typeId,activity.brandId,
                    String.valueOf(activity.pageNumber),String.valueOf(activity.pageSize),activity.sortId,activity.orderId,activity.filterId);
            if (activity.popupWindow.isShowing()){
                activity.popupWindow.dismiss();
            }
        } catch (Exception e) {
            // JSONObject.put can throw JSONException; it is printed here, and then no reload
            // starts and the popup stays open.
            e.printStackTrace();
        }
    }
}
