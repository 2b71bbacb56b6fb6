/*
 * Shows one item's page in a WebView, with like, comment and share controls around it. On start it
 * reads type, id, title, URL and image from the intent and starts LoadKitchenInfoTask. Taps go to
 * ShareClickListener, CommentsClickListener and LikeClickListener. The like and follow calls each
 * start their own task with a fresh progress dialog. initShare registers Sina, QQ, QZone and
 * WeChat handlers with the inherited shareService, then sets per-platform content from the title,
 * description, shareLink and imageUrl fields.
 */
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
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class KitchenInfoActivity extends BaseActivity
{
    static String TAG = "KitchenInfoActivity";
    ProgressBar progressBar;
    ImageView likeIcon;
    TextView commentCountView;
    private int pageSize = 10;
    private int page = 1;
    String title = "";
    String type = "";
    String itemId = "";
    private String imageUrl = "";
    String url = "";
    String shareLink = "";
    String description = "";
    String likeState = "";

    private RelativeLayout commentLayout;
    private RelativeLayout likeLayout;
    WebView webView;
    private HeadView headView;

    /**
     * Each call makes a new ProgressDialog with theme 0, the context default, and passes it with
     * the token, type and id to a new LikeTask.
     */
    final void likeItem(String token, String type, String itemId)
    {
        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        new LikeTask(this, progressDialog, token, type, itemId).execute();
    }

    /**
     * Same pattern as likeItem, through FollowTask.
     */
    final void followUser(String userId, String token, String html)
    {
        ProgressDialog progressDialog = new ProgressDialog(this.context, 0);
        new FollowTask(this, progressDialog, userId, token, html).execute();
    }

    @Override
    protected void initContent(Bundle bundle)
    {
        // Views are found before the WebView is set up and the data load starts. Listeners are
        // attached last, after the info request has already been started.
        setContentView(R.layout.activity_kitchen_info);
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
        this.type = this.getIntent().getStringExtra("TYPE");
        this.itemId = this.getIntent().getStringExtra("ID");
        this.title = this.getIntent().getStringExtra("TITLE");
        this.url = this.getIntent().getStringExtra("URL");
        this.imageUrl = this.getIntent().getStringExtra("IMAGE");
        // Page and page size are sent as strings, so with the defaults the request is page "1"
        // with size "10".
        this.fetchInfo(this.type, this.itemId, String.valueOf(this.page), String.valueOf(this.pageSize), this.getToken());

    }

    private void initWebView() {
        this.webView.setWebChromeClient(new WebChromeClient());
        // Page loading events for this WebView go to KitchenWebViewClient, which is given this
        // activity.
        this.webView.setWebViewClient(new KitchenWebViewClient(this));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // SINGLE_COLUMN fits the page content into one column the width of the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initListeners() {
        this.headView.getRightView().setOnClickListener(new ShareClickListener(this));
        this.commentLayout.setOnClickListener(new CommentsClickListener(this));
        this.likeLayout.setOnClickListener(new LikeClickListener(this));
    }

    private void fetchInfo(String type, String itemId, String page, String pageSize, String token)
    {
        new LoadKitchenInfoTask(this, type, itemId, page, pageSize, token).execute();
    }

    // Splits "key=value" pairs separated by '&'; a key without a value maps to null
    final Map parseQuery(String query)
    {
        HashMap hashMap = new HashMap();
        StringTokenizer pairTokenizer = new StringTokenizer(query, "&");
        while (pairTokenizer.hasMoreTokens())
        {
            StringTokenizer keyValueTokenizer = new StringTokenizer(pairTokenizer.nextToken(), "=");
            // Examples: "a=1&b" gives {a=1, b=null}; "a=b=c" gives a=b and drops c; empty pieces
            // from "&&" are skipped by the tokenizer; a repeated key keeps its last value; "=x"
            // maps x to null; and a piece that is only "=" throws NoSuchElementException.
            hashMap.put(keyValueTokenizer.nextToken(), keyValueTokenizer.hasMoreTokens() ? keyValueTokenizer.nextToken() : null);
        }
        return hashMap;
    }

    final void initShare()
    {
        // The Sina login handler is registered first; shareContent registers it again.
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        // shareLink must hold its value before initShare runs, because initQQShare copies it into
        // the QQ handler's target URL at registration time.
        initQQShare();
        initWeChatShare();
        shareContent();
    }
    //初始化微信分享
    private void initWeChatShare() {
        String appId = "YOUR_WECHAT_APP_ID";
        String appSecret = "YOUR_WECHAT_APP_SECRET";
        // Both handlers use the same WeChat id and secret: the first targets chats, and the
        // second, with setToCircle(true), targets WeChat Moments.
        UMWXHandler wxHandler = new UMWXHandler(this,appId,appSecret);
        wxHandler.addToSocialSDK();
        UMWXHandler wxCircleHandler = new UMWXHandler(this,appId,appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    //初始化QQ,QQ空间分享
    private void initQQShare() {
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,appId, appKey);
        qqSsoHandler.setTargetUrl(shareLink);
        qqSsoHandler.addToSocialSDK();
        // QZone gets its own handler with the same id and key but no target URL here; shareContent
        // sets the QZone content's target instead.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,appId,appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    private void shareContent() {
        Log.e("URL", "" + shareLink);
        Log.e("TITLE", "" + title);
        Log.e("IMAGE", "" + imageUrl);
        // This one UMImage from imageUrl serves as the media for WeChat, Moments, QZone and QQ,
        // while Sina gets a separate image object.
        UMImage umImage = new UMImage(this,imageUrl);
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        QZoneSsoHandler qZoneShare = new QZoneSsoHandler(this, appId,appKey);
        qZoneShare.addToSocialSDK();
        shareService.setShareContent(description);
        shareService.setShareContent(title);
        shareService.setTargetUrl(shareLink);
        shareService.setShareImage(umImage);
        //微信分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        // Each platform's content object is filled and passed to setShareMedia. WeChat takes
        // description as its text, while Moments, QZone and QQ use the title as both text and
        // title.
        weixinContent.setShareContent(description);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(shareLink);
        weixinContent.setShareMedia(umImage);
        shareService.setShareMedia(weixinContent);
        //朋友圈内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(title);
        circleMedia.setTitle(title);
        circleMedia.setShareMedia(umImage);
        circleMedia.setTargetUrl(shareLink);
        shareService.setShareMedia(circleMedia);
        UMImage localImage = new UMImage(this, imageUrl);
        localImage.setTargetUrl(shareLink);
        //QQ空间
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(title);
        qzone.setTargetUrl(shareLink);
        qzone.setTitle(title);
        qzone.setShareMedia(umImage);
        shareService.setShareMedia(qzone);
        //QQ
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(title);
        qqShareContent.setTitle(title);
        qqShareContent.setShareMedia(umImage);
        qqShareContent.setTargetUrl(shareLink);
        shareService.setShareMedia(qqShareContent);
        //新浪
        SinaShareContent sinaContent = new SinaShareContent();
        // The three parts are joined with no separators: title "Soup", description "Easy" and link
        // "x" give "SoupEasyx".
        sinaContent.setShareContent(title + description + shareLink);

        sinaContent.setShareImage(new UMImage(this,imageUrl));
        sinaContent.setTargetUrl(shareLink);
        sinaContent.setAppWebSite(shareLink);
        shareService.setShareMedia(sinaContent);
    }
}
