/*
 * Shows a URL from the launching intent in a MosWebView with back, forward and reload buttons,
 * under a header titled from the intent. initAll reads the intent before building the web view and
 * the header, because loading needs url and the header needs title. Subclasses can supply a
 * page-load listener, adjust the view in onWebViewReady before the first load, or hide the bottom
 * bar.
 */
package com.elroza.ui.activity.chest;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.ui.view.webview.MosWebView;
import com.elroza.util.StringUtil;

import java.util.logging.Logger;

public class WebBrowserActivity extends BaseActivity {

    private Logger browserLogger = Logger.getLogger(WebBrowserActivity.class.getSimpleName());
    protected MosWebView webView;
    protected ProgressBar progressBar;
    protected String url = "";
    protected String title;
    protected String titleSuffix;
    protected HeadView headView;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_browser);
        initAll();
    }

    private void initAll(){
        this.readIntent();
        this.initWebView();
        this.initHead();
    }

    private void readIntent() {
        this.url = getIntent().getStringExtra("URL");
        this.title = getIntent().getStringExtra("TITLE");
    }

    private void initHead() {
        this.headView = (HeadView) this.findViewById(R.id.hv_heads);
        if (this.title != null) {
            this.headView.setMidText(title);
        }
        // The right header view is hidden when TYPE equals "ABOUTS"; INVISIBLE keeps its space in
        // the layout.
        String type = this.getIntent().getStringExtra("TYPE");
        if (StringUtil.isNotEmpty(type) && StringUtil.isEqual(type, "ABOUTS")) {
            this.headView.getRightView().setVisibility(View.INVISIBLE);
        }
        this.headView.setRightOnClickListener(new ExternalLinkClickListener(this));

    }

    private void initWebView() {
        MosWebView.OnPageLoadListener listener = this.createPageLoadListener();
        ImageView backView = (ImageView) this.findViewById(R.id.backView);
        ImageView forwardView = (ImageView) this.findViewById(R.id.forwardView);
        ImageView refreshView = (ImageView) this.findViewById(R.id.refreshView);
        this.webView = (MosWebView) this.findViewById(R.id.webView_browser);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.progressBar = (ProgressBar) this.findViewById(R.id.web_progressbar);
        // The listener from createPageLoadListener, null in this class, is wrapped together with
        // the back and forward views.
        this.webView.setOnPageLoadListener(new ProgressWebViewListener(this,listener,backView,forwardView));
        this.webView.applyBrowserSettings();
        // Called after the settings are applied and before loadUrl, so a subclass can configure
        // the view for the first page.
        this.onWebViewReady(this.webView);
        this.loadUrl(this.webView);
        backView.setOnClickListener(new WebBackClickListener(this));
        forwardView.setOnClickListener(new WebForwardClickListener(this));
        refreshView.setOnClickListener(new WebReloadClickListener(this));
    }

    protected void loadUrl(WebView webView) {
        if (StringUtil.isEmpty(url)) {
            // With no URL the activity finishes, but finish does not end initAll, so initHead
            // still runs afterwards.
            WebBrowserActivity.this.finish();
            return;
        }
        webView.loadUrl(url);
    }

    protected void onWebViewReady(MosWebView webView){

    }

    protected void hideBottomBar() {
        // GONE takes the bottom bar out of the layout, unlike INVISIBLE.
        findViewById(R.id.layout_bottom).setVisibility(View.GONE);
    }

    public MosWebView.OnPageLoadListener createPageLoadListener() {
        return null;
    }

    public MosWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
