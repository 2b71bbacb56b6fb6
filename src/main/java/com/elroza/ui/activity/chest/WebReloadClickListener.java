/*
 * Reloads the current page by running location.reload(true) as JavaScript in the WebView, rather
 * than calling the WebView's own reload method.
 */
package com.elroza.ui.activity.chest;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener{

  final WebBrowserActivity activity;

  WebReloadClickListener(WebBrowserActivity activity){
	this.activity = activity;
  }

  @Override
  public void onClick(View v) {
	activity.webView.loadUrl("javascript:window.location.reload(true)");
  }
}
