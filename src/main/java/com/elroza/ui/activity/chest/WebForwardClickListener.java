/*
 * Moves the activity's WebView forward one entry in its history when clicked.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class WebForwardClickListener implements View.OnClickListener{

  final WebBrowserActivity activity;

  WebForwardClickListener(WebBrowserActivity activity){
	this.activity = activity;
  }

  @Override
  public void onClick(View v) {
	activity.webView.goForward();
  }
}
