/*
 * Opens BuyActivity for the article shown on the details screen, passing that screen's article id
 * as the ID extra and its title as the TITLE extra.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

class BuyOpenClickListener implements View.OnClickListener{

    final ChestDetailsActivity activity;

    BuyOpenClickListener(ChestDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, BuyActivity.class)
            .putExtra("ID", activity.articleId)
            .putExtra("TITLE", activity.title));
    }
}
