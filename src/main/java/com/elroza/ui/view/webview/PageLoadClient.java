/*
 * A WebViewClient that passes page start and finish, with their arguments unchanged, to the
 * listener it was built with. Every other WebViewClient callback keeps its default behaviour.
 */
package com.elroza.ui.view.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page start and finish on to the listener.
 */
class PageLoadClient extends WebViewClient {

    final MosWebView.OnPageLoadListener listener;

    PageLoadClient(MosWebView.OnPageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(view, url);
    }
}
