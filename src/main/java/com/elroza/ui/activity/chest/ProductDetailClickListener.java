package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.view.View;

class ProductDetailClickListener implements View.OnClickListener{

    final ChestDetailsActivity activity;

    ProductDetailClickListener(ChestDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // detailsUrl is sent as the URL, so it must hold a loadable address. TITLE and TYPE are
        // fixed values for WebBrowserActivity to read.
        activity.startActivity(new Intent(activity.context, WebBrowserActivity.class)
            .putExtra("URL", activity.detailsUrl)
            .putExtra("TITLE", "产品详情")
            .putExtra("TYPE", "ABOUTS"));
    }
}
