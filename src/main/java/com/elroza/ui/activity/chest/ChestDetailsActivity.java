/*
 * Shows one item in detail and shares it through the Umeng social SDK. The detail covers the image
 * pager, brand, price, text, attribute list, like users, related articles and comments.
 * initContent finds the views and attaches adapters over empty lists, then reads the ID, TYPE and
 * TITLE extras and starts ChestDetailsLoadTask. It wires click listeners that each receive the
 * activity. bindDetail fills the screen from a loaded ChestDetail and stores the url, title,
 * description and first image that setShareContent reads, so initShare gets real share data only
 * after bindDetail has run.
 */
package com.elroza.ui.activity.chest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.viewpagerindicator.CirclePageIndicator;
import com.elroza.R;
import com.elroza.model.RelatedArticle;
import com.elroza.model.ChestDetail;
import com.elroza.model.CommentWithReplies;
import com.elroza.model.LikeUser;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.AdPagerAdapter;
import com.elroza.ui.adapter.AssociatAdapter;
import com.elroza.ui.adapter.CommentAdapter;
import com.elroza.ui.adapter.LikeAdapter;
import com.elroza.ui.view.horizontallistview.HorizontalListView;
import com.elroza.ui.view.listview.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ChestDetailsActivity extends BaseActivity {
    /**
     * Request code for the comment editor (CommentClickListener). Only a matching RESULT_OK
     * reloads the detail.
     */
    static int commentRequestCode = 1;

    // 顶部title
    private TextView      headTitleView;
    // 分享
    private ImageView     shareView;
    // 购买
    private Button        shoppingButton;
    /**
     * One like checkbox sits in the header and one in the like section; bindDetail always sets
     * both to the same state.
     */
    CheckBox              headLikeCheckBox;
    private RelativeLayout likeLayout;
    ScrollView            scrollView;
    ProgressBar           progressBar;
    private ViewPager          viewPager;
    // 轮播圆点
    private CirclePageIndicator pageIndicator;
    // 介绍
    private Button        introduceButton;

    // 点赞数量
    TextView              loveNumView;
    // 内容
    private TextView contentView;

    // 属性
    private NoScrollListView    attributeListView;
    // 产品信息(详情)
    private TextView      productInfoView;

    // 点赞部分的热门
    private TextView      hotProductTitleView;
    private List<LikeUser> likeUsers = new ArrayList<>();
    CheckBox              likeCheckBox;
    private RelativeLayout commentLayout;

    // 文章列表
    private NoScrollListView    associatedListView;
    private List<RelatedArticle>        articles         = new ArrayList<>();
    // 查看更多文章
    private TextView      moreArticleView;
    // 没有更多文章
    private TextView      moreArticleTipsView;

    // 评论部分的热门
    private TextView      commentsTitleView;
    // 评论列表
    private NoScrollListView    commentListView;
    // 无评论提示
    private TextView      tipsView;
    // 评论列表
    private List<CommentWithReplies>        comments         = new ArrayList<>();
    // 我要评论
    private TextView      commentsView;

    /**
     * articleId and type start as "" and "1", but loadArguments overwrites both with intent
     * extras, which are null when an extra is missing.
     */
    String                articleId        = "";
    // 页码
    private int           pageIndex        = 1;
    // 页大小
    int                   pageSize         = 10;
    String                type             = "1";
    /**
     * Passed to the like, article and comment adapters, the pager adapter and the price-type image
     * load. It gives a white placeholder while loading or for an empty uri, memory and disk
     * caching, and RGB_565 bitmaps at 2 bytes per pixel instead of 4.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.color.text_white)
            .showImageForEmptyUri(R.color.text_white)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    LikeAdapter           likeAdapter;
    private AssociatAdapter       articleAdapter;
    private CommentAdapter       commentAdapter;
    private Button        articleButton;

    /**
     * url, title, imageUrl and shareDescription hold the share data; bindDetail sets them and
     * setShareContent reads them, and shareDescription stays null until bindDetail runs.
     */
    private String url = "";
    String detailsUrl = ""; // 详情地址
    private TextView      brandView;                               // 品牌
    private ImageView     priceTypeView;                               // 标签
    private TextView      priceView;                               // 价格
    private TextView      titleView;                               // 标题
    private TextView backView;
    private String        shareDescription;
    private String        imageUrl         = "";
    String title="";

    @Override
    protected void initContent(Bundle bundle) {
        setContentView(R.layout.activity_chest_details);
        initViews();
        loadArguments();
        bindListeners();
    }

    private void initViews() {
        headTitleView =  (TextView) findViewById(R.id.tv_head);
        shoppingButton = (Button) findViewById(R.id.btn_shopping);
        backView =       (TextView) findViewById(R.id.tv_back);
        shareView =      (ImageView) findViewById(R.id.iv_share);
        brandView =      (TextView) findViewById(R.id.tv_brand);
        contentView =    (TextView) findViewById(R.id.tv_content);
        loveNumView =    (TextView) findViewById(R.id.tv_love_num);
        hotProductTitleView = (TextView) findViewById(R.id.tv_hot_product_title);

        moreArticleView =      (TextView) findViewById(R.id.tv_more_article);
        moreArticleTipsView =  (TextView) findViewById(R.id.tv_more_article_tips);
        commentsTitleView =    (TextView) findViewById(R.id.tv_comments_title);
        tipsView =             (TextView) findViewById(R.id.tv_tips);
        commentsView =         (TextView) findViewById(R.id.tv_comments);
        scrollView =           (ScrollView) findViewById(R.id.pull_refresh_scrollview);
        progressBar =          (ProgressBar) findViewById(R.id.pb);
        viewPager =            (ViewPager) findViewById(R.id.pager);
        pageIndicator =        (CirclePageIndicator) findViewById(R.id.indicator);
        introduceButton =      (Button) findViewById(R.id.btn_introduce);
        articleButton =        (Button) findViewById(R.id.btn_article);
        priceTypeView =        (ImageView) findViewById(R.id.iv_price_type);
        priceView =            (TextView) findViewById(R.id.tv_price);
        titleView =            (TextView) findViewById(R.id.tv_title);
        contentView =          (TextView) findViewById(R.id.tv_content);
        attributeListView =    (NoScrollListView) findViewById(R.id.mlv_attribute);
        productInfoView =      (TextView) findViewById(R.id.tv_product_info);
        loveNumView =          (TextView) findViewById(R.id.tv_love_num);
        horizontalListView =   (HorizontalListView) findViewById(R.id.hlv);
        // The like, article and comment adapters start over the empty lists declared above;
        // bindDetail later hands them data through setItems and setComments.
        likeAdapter =          new LikeAdapter(context, likeUsers, displayOptions);
        horizontalListView.setAdapter(likeAdapter);
        hotProductTitleView =  (TextView) findViewById(R.id.tv_hot_product_title);
        associatedListView =   (NoScrollListView) findViewById(R.id.mlv_associat);
        articleAdapter =       new AssociatAdapter(context, articles, displayOptions);
        associatedListView.setAdapter(articleAdapter);
        moreArticleView =      (TextView) findViewById(R.id.tv_more_article);
        moreArticleTipsView =  (TextView) findViewById(R.id.tv_more_article_tips);
        commentsTitleView =    (TextView) findViewById(R.id.tv_comments_title);
        commentAdapter =       new CommentAdapter(context, comments, displayOptions);
        commentListView =      (NoScrollListView) findViewById(R.id.mlv_comments);
        commentListView.setAdapter(commentAdapter);
        tipsView =             (TextView) findViewById(R.id.tv_tips);
        headLikeCheckBox =     (CheckBox) findViewById(R.id.cb_head_like);
        likeCheckBox =         (CheckBox) findViewById(R.id.cb_like);
        likeLayout =           (RelativeLayout) findViewById(R.id.rl_like);
        commentLayout =        (RelativeLayout) findViewById(R.id.rl_comment);
        introduceButton =      (Button) findViewById(R.id.btn_introduce);
    }

    private void loadArguments() {
        articleId = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");
        title = getIntent().getStringExtra("TITLE");
        headTitleView.setText(title);
        // With the field defaults, the page strings sent are "1" and "10", together with the token
        // from getToken.
        loadDetail(articleId, String.valueOf(pageIndex), String.valueOf(pageSize),
                getToken());

    }

    private void bindListeners() {
        // Each listener receives the activity itself, so it can reach the package-private fields
        // and methods such as toggleLike.
        backView.setOnClickListener(new FinishClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        shoppingButton.setOnClickListener(new BuyOpenClickListener(this));
        productInfoView.setOnClickListener(new ProductDetailClickListener(this));
        moreArticleView.setOnClickListener(new MoreArticleClickListener(this));
        associatedListView.setOnItemClickListener(new AssociatedArticleClickListener(this));
        articleButton.setOnClickListener(new ArticleButtonClickListener(this));
        commentListView.setOnItemClickListener(new ChestCommentOpenListener(this));
        headLikeCheckBox.setOnClickListener(new HeadLikeClickListener(this));
        likeLayout.setOnClickListener(new LikeClickListener(this));
        commentLayout.setOnClickListener(new CommentClickListener(this));
        brandView.setOnClickListener(new ProductsOpenClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must match: request code 1 with RESULT_OK reloads page "1" of size "10" with
        // the current token, and any other result leaves the screen as it is.
        if (requestCode == commentRequestCode && resultCode == RESULT_OK) {
            loadDetail(articleId, String.valueOf(pageIndex), String.valueOf(pageSize),
                    getToken());
        }
        // Runs for every result, including the reload case, so a result whose request code maps to
        // a registered Umeng SSO handler is passed to it; nothing is forwarded when the lookup
        // returns null.
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void loadDetail(String articleId, String pageIndex, String pageSize, String userToken) {
        // Each call builds a new task, so a reload after commenting starts a fresh request.
        new ChestDetailsLoadTask(this,articleId, pageIndex, pageSize, userToken).execute();
    }

    /**
     * Starts a FavoriteTask with the token, type and article id. It is package-private so the like
     * listeners can call it.
     */
    final  void toggleLike(String userToken, String type, String articleId) {
        new FavoriteTask(this, userToken, type, articleId).execute();
    }

    /**
     * Declared below the methods but assigned in initViews like the other views; in Java, where a
     * field is declared has no effect on that.
     */
    private HorizontalListView horizontalListView;

    void bindDetail(ChestDetail detail) {
        shareDescription = detail.getPaper();
        // Precondition: the images list must be non-null with at least one entry, since get(0)
        // throws otherwise; its first image becomes the share image.
        imageUrl = detail.getImages().get(0);
        viewPager.setAdapter(new AdPagerAdapter(context, detail.getImages(), displayOptions));
        pageIndicator.setViewPager(viewPager);

        detailsUrl=detail.getDetailsUrl();
        brandView.setText(detail.getBrandTitle());
        ImageLoader.getInstance().displayImage(detail.getPriceType(),
                priceTypeView,
                displayOptions);
        priceView.setText(detail.getPrice());
        titleView.setText(detail.getTitle());
        // title comes first from the TITLE extra and is replaced here by the detail's title for
        // sharing, while the head text set in loadArguments stays unchanged.
        title=detail.getTitle();
        contentView.setText(detail.getPaper());

        // Each bind builds a new RelatedProductAdapter from the activity, the item layout and the
        // detail's related items.
        attributeListView.setAdapter(new RelatedProductAdapter(this, context, R.layout.item_chest_details, detail.getRelatedItems()));

        loveNumView.setText(detail.getLike().getNum());
        likeAdapter.setItems(detail.getLike().getUsers());

        url = detail.getUrl();
        // Null and empty article lists are treated alike: the more-articles link is hidden and the
        // no-more tips are shown. With one or more articles it is the reverse.
        if (detail.getArticles() != null && !detail.getArticles().isEmpty()) {
            moreArticleView.setVisibility(View.VISIBLE);
            moreArticleTipsView.setVisibility(View.GONE);
        } else {
            moreArticleView.setVisibility(View.GONE);
            moreArticleTipsView.setVisibility(View.VISIBLE);
        }
        articleAdapter.setItems(detail.getArticles());
        // Same rule for comments: tipsView shows only when the list is null or empty.
        if (detail.getComments() != null && !detail.getComments().isEmpty()) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
        }
        commentAdapter.setComments(detail.getComments());
        // Only the value 1 counts as liked; 0 or any other value unchecks both boxes.
        if (detail.getIsLike() == 1) { // 点赞
            headLikeCheckBox.setChecked(true);
            likeCheckBox.setChecked(true);
        } else {
            headLikeCheckBox.setChecked(false);
            likeCheckBox.setChecked(false);
        }
        // Scrolls the content 20 pixels down with animation once the views are filled.
        scrollView.smoothScrollBy(0, 20);
    }

    /**
     * Package-private and not called within this class. It sets the Sina SSO handler, registers
     * the QQ, QZone and both WeChat handlers, then builds the share content from the fields set by
     * bindDetail.
     */
    final void initShare() {
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        initQQ();
        initWeixin();
        setShareContent();
    }

    private void initWeixin() { // 微信分享
        UMWXHandler wxHandler = new UMWXHandler(this,
                "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();
        // Built with the same credentials as wxHandler. It differs only by the setToCircle(true)
        // call before addToSocialSDK().
        UMWXHandler wxCircleHandler = new UMWXHandler(this,
                "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    private void initQQ() { // QQ分享
        UMQQSsoHandler qqWeixinHandler = new UMQQSsoHandler(this,
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        // Only the QQ handler gets a target url; the QZone handler below is registered without
        // one.
        qqWeixinHandler.setTargetUrl("http://www.umeng.com/social");
        qqWeixinHandler.addToSocialSDK();

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
    }

    private void setShareContent() { // 分享内容
        // Prefixing "" makes a null value log as the text "null" instead of passing null to Log.e.
        Log.e("URL", "" + url);
        Log.e("TITLE", "" + title);
        Log.e("IMAGE", "" + imageUrl);

        UMImage umImage = new UMImage(this, imageUrl);
        // 配置SSO
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());

        // Sets the Sina SSO handler and registers a QZone handler again, as initShare and initQQ
        // already do, so a direct call to setShareContent still has both in place.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
        //分享内容
        shareService.setShareContent(shareDescription);
        shareService.setShareContent(title);
        shareService.setTargetUrl(url);
        shareService.setShareImage(umImage);
        // 设置微信分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(shareDescription);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareMedia(umImage);
        // WeChat, Moments, QZone and QQ each get their own content object with the same umImage
        // and url; Sina gets a separate image below.
        shareService.setShareMedia(weixinContent);
        // 设置朋友圈分享内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(title);
        circleMedia.setTitle(title);
        circleMedia.setShareMedia(umImage);
        circleMedia.setTargetUrl(url);
        shareService.setShareMedia(circleMedia);

        UMImage cuMImage = new UMImage(this, imageUrl);
        cuMImage.setTargetUrl(url);

        // qzone
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(title);
        qzone.setTargetUrl(url);
        qzone.setTitle(title);
        qzone.setShareMedia(umImage);
        shareService.setShareMedia(qzone);


        // qq
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(title);
        qqShareContent.setTitle(title);
        qqShareContent.setShareMedia(umImage);
        qqShareContent.setTargetUrl(url);
        shareService.setShareMedia(qqShareContent);
        // 新浪微博

        SinaShareContent sinaContent = new SinaShareContent();
        // The Sina text joins title, description and url with no separator, so title "Lamp",
        // description "Soft light" and url "u" give "LampSoft lightu".
        sinaContent.setShareContent(title + shareDescription + url);
        sinaContent.setShareImage(new UMImage(this, imageUrl));
        sinaContent.setTargetUrl(url);
        sinaContent.setAppWebSite(url);
        shareService.setShareMedia(sinaContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, on the same shareService used by initShare.
        shareService.getConfig().cleanListeners();
    }
}
