/*
 * Moves the activity's WebView back one entry in its history when clicked.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class WebBackClickListener implements View.OnClickListener{

    final WebBrowserActivity activity;

    WebBackClickListener(WebBrowserActivity activity){
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
  	  activity.webView.goBack();
    }
}
