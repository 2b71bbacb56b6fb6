package com.elroza.ui.activity.kithchen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Shows an item's page in a WebView, with like, comment and share actions.
 */
public class KitchenInfoActivity extends BaseActivity
{
    static String TAG = "KitchenInfoActivity";
    ProgressBar progressBar;
    ImageView likeIcon;
    TextView commentCountView;
    /**
     * Fixed paging values; fetchInfo receives them as "1" and "10".
     */
    private int pageSize = 10;
    private int page = 1;
    String title = "";
    String type = "";
    String itemId = "";
    private String imageUrl = "";
    String url = "";
    /**
     * Empty until set elsewhere. The QQ handler and all share contents read it, so initShare must
     * run after it is filled.
     */
    String shareLink = "";
    String description = "";
    String extra = "";

    private RelativeLayout commentLayout;
    private RelativeLayout likeLayout;
    WebView webView;
    private HeadView headView;

    /**
     * The dialog uses the default theme (0); LikeTask runs the request.
     */
    final void likeItem(String token, String type, String itemId)
    {
        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        LikeTask likeTask = new LikeTask(this, progressDialog, token, type, itemId);
        likeTask.execute(new Void[0]);
    }

    /**
     * Same pattern as likeItem, through RequestTask.
     */
    final void cancelLikeItem(String token, String type, String itemId)
    {
        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        RequestTask requestTask = new RequestTask(this, progressDialog, token, type, itemId);
        requestTask.execute(new Void[0]);
    }

    @Override
    protected void initContent(Bundle bundle)
    {
        setContentView(R.layout.activity_kitchen_info);
        // initViews must come first because initWebView and loadData use the found views. The
        // fetch starts before the click listeners are attached.
        this.initViews();
        this.initWebView();
        this.loadData();
        this.initListeners();
    }

    private void initViews() {
        this.headView = (HeadView)this.findViewById(R.id.hv_head);
        this.webView = (WebView) this.findViewById(R.id.wv_web);
        this.likeLayout = (RelativeLayout)this.findViewById(R.id.rl_like);
        this.commentLayout = (RelativeLayout)this.findViewById(R.id.rl_comment);
        this.progressBar = (ProgressBar)this.findViewById(R.id.pb);
        this.likeIcon = (ImageView)this.findViewById(R.id.iv_like);
        this.commentCountView = (TextView)this.findViewById(R.id.tv_comments);

    }

    private void loadData() {
        // Missing extras give null, replacing the "" defaults. A null imageUrl then reaches
        // UMImage.
        this.type = this.getIntent().getStringExtra("TYPE");
        this.itemId = this.getIntent().getStringExtra("ID");
        this.title = this.getIntent().getStringExtra("TITLE");
        this.url = this.getIntent().getStringExtra("URL");
        this.imageUrl = this.getIntent().getStringExtra("IMAGE");
        this.fetchInfo(this.type, this.itemId, String.valueOf(this.page), String.valueOf(this.pageSize), this.getToken());

    }

    private void initWebView() {
        this.webView.setWebChromeClient(new WebChromeClient());
        // KitchenWebViewClient handles page loading. The bare WebChromeClient still gives the
        // WebView a chrome client.
        this.webView.setWebViewClient(new KitchenWebViewClient(this));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
        webSettings.setCacheMode(2);
        // SINGLE_COLUMN narrows page content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initListeners() {
        this.headView.getRightView().setOnClickListener(new ShareClickListener(this));
        this.commentLayout.setOnClickListener(new CommentsClickListener(this));
        this.likeLayout.setOnClickListener(new LikeClickListener(this));
    }

    private void fetchInfo(String type, String itemId, String page, String pageSize, String token)
    {
        LoadKitchenInfoTask loadKitchenInfoTask = new LoadKitchenInfoTask(this, type, itemId, page, pageSize, token);
        loadKitchenInfoTask.execute(new Void[0]);
    }

    // Splits "key=value" pairs separated by '&'; a key without a value maps to null
    final Map parseQuery(String query)
    {
        // Example: "a=1&b&c=3" gives {a=1, b=null, c=3}. Text after a second '=' is dropped, so
        // "a=1=2" gives a=1. "=x" gives x=null. A repeated key keeps its last value. Values are
        // not URL-decoded, and an empty query yields an empty map.
        HashMap hashMap = new HashMap();
        StringTokenizer pairTokenizer = new StringTokenizer(query, "&");
        while (pairTokenizer.hasMoreTokens())
        {
            StringTokenizer keyValueTokenizer = new StringTokenizer(pairTokenizer.nextToken(), "=");
            hashMap.put(keyValueTokenizer.nextToken(), keyValueTokenizer.hasMoreTokens() ? keyValueTokenizer.nextToken() : null);
        }
        return hashMap;
    }

    final void initShare()
    {
        shareService.c().a(new com.umeng.socialize.sso.j());
        // Platform handlers are set up before shareContent fills in what each platform posts.
        initQQShare();
        initWeChatShare();
        shareContent();
    }
    //初始化微信分享
    private void initWeChatShare() {
        String appId = "YOUR_WECHAT_APP_ID";
        String appSecret = "YOUR_WECHAT_APP_SECRET";
        com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(this,appId,appSecret);
        wxHandler.i();
        com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(this,appId,appSecret);
        wxCircleHandler.d(true);
        wxCircleHandler.i();
    }

    //初始化QQ,QQ空间分享
    private void initQQShare() {
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        com.umeng.socialize.sso.l qqSsoHandler = new com.umeng.socialize.sso.l(this,appId, appKey);
        // shareLink is read here, so it must already hold the link.
        qqSsoHandler.d(shareLink);
        qqSsoHandler.i();
        com.umeng.socialize.sso.c qZoneSsoHandler = new com.umeng.socialize.sso.c(this,appId,appKey);
        qZoneSsoHandler.i();
    }

    private void shareContent() {
        // The "" + turns a null field into the text "null", since Log needs a non-null message.
        Log.e("URL", "" + shareLink);
        Log.e("TITLE", "" + title);
        Log.e("IMAGE", "" + imageUrl);
        // This one image is reused for WeChat, Moments, QZone and QQ; Sina gets its own instance.
        UMImage umImage = new UMImage(this,imageUrl);
        shareService.c().a(new com.umeng.socialize.sso.j());
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        com.umeng.socialize.sso.c qZoneShare = new com.umeng.socialize.sso.c(this, appId,appKey);
        qZoneShare.i();
        shareService.a(description);
        shareService.a(title);
        shareService.d(shareLink);
        shareService.a(umImage);
        //微信分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.d(description);
        weixinContent.a(title);
        weixinContent.b(shareLink);
        weixinContent.a((UMediaObject) umImage);
        shareService.a(weixinContent);
        //朋友圈内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.d(title);
        circleMedia.a(title);
        circleMedia.a((UMediaObject) umImage);
        circleMedia.b(shareLink);
        shareService.a(circleMedia);
        UMImage localImage = new UMImage(this, imageUrl);
        localImage.d(shareLink);
        //QQ空间
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.d(title);
        qzone.b(shareLink);
        qzone.a(title);
        qzone.a((UMediaObject) umImage);
        shareService.a(qzone);
        //QQ
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.d(title);
        qqShareContent.a(title);
        qqShareContent.a((UMediaObject) umImage);
        qqShareContent.b(shareLink);
        shareService.a(qqShareContent);
        //新浪
        SinaShareContent sinaContent = new SinaShareContent();
        // Sina text joins title, description and link with no separator: "A", "B", "L" becomes
        // "ABL".
        sinaContent.d(title + description + shareLink);

        sinaContent.a(new UMImage(this,imageUrl));
        sinaContent.b(shareLink);
        sinaContent.c(shareLink);
        shareService.a(sinaContent);
    }
}
