/*
 * Wraps another page-load listener. It shows the progress bar when a page starts loading, and when
 * the page finishes it sets the back and forward icons from the WebView's history. Both events are
 * forwarded to the wrapped listener when there is one.
 */
package com.elroza.ui.activity.chest;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elroza.R;
import com.elroza.ui.view.webview.MosWebView;

class ProgressWebViewListener implements MosWebView.OnPageLoadListener {

	/**
	 * May be null; both callbacks check for null before forwarding.
	 */
	final MosWebView.OnPageLoadListener delegate;

	final ImageView backButton, forwardButton;

	final WebBrowserActivity activity;

	ProgressWebViewListener(WebBrowserActivity activity,
			MosWebView.OnPageLoadListener delegate,
			ImageView backButton,
			ImageView forwardButton) {
		this.activity = activity;
		this.delegate = delegate;
		this.backButton = backButton;
		this.forwardButton = forwardButton;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		if (delegate != null) {
			delegate.onPageStarted(webView, url, favicon);
		}
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// canGoBack chooses between the active selector and the disabled icon, so on the first
		// page the back icon appears disabled.
		backButton.setImageResource(webView.canGoBack() ? R.drawable.selector_web_back : R.drawable.webviewtab_back_disable);
		forwardButton.setImageResource(webView.canGoForward() ? R.drawable.selector_web_forward : R.drawable.webviewtab_forward_disable);
		if (delegate != null) {
			delegate.onPageFinished(webView, url);
		}
		// The bar is hidden last, after the delegate has run.
		activity.progressBar.setVisibility(View.GONE);
	}
}
