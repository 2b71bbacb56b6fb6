/*
 * A WebView whose page start and finish events reach an OnPageLoadListener. setOnPageLoadListener
 * installs a PageLoadClient as the view's WebViewClient, and applyBrowserSettings turns on
 * JavaScript and DOM storage and sizes pages to the view.
 */
package com.elroza.ui.view.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A WebView that opens links in itself and tells a listener when a page starts and finishes.
 */
public class MosWebView extends WebView {

    public MosWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageLoadListener(OnPageLoadListener listener) {
        setWebViewClient(new PageLoadClient(listener));
    }

    public void applyBrowserSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode loads pages zoomed out to fit the view's
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public interface OnPageLoadListener {
        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onPageFinished(WebView webView, String url);
    }
}
