/*
 * Shows one share: its body sections, tags, author, likes and comments, with follow, like, comment
 * and share actions. initContent binds views and empty adapters, reads the TYPE, ID, TITLE, URL
 * and IMAGE extras and starts ShareInfoLoadTask. On success, the task's onPostExecute calls
 * renderShareInfo and then configureShareSdk. renderShareInfo fills the package-private fields
 * (uid, authorId, shareUrl, content) that the sibling listener classes and the share setup read,
 * so configureShareSdk must run after it. onActivityResult and onDestroy hand control back to the
 * share SDK and the image loader.
 */
package com.elroza.ui.activity.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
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
import com.elroza.R;
import com.elroza.model.CommentWithReplies;
import com.elroza.model.ContentSection;
import com.elroza.model.LikeUser;
import com.elroza.model.Lesson;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.adapter.CommentAdapter;
import com.elroza.ui.adapter.LikeAdapter;
import com.elroza.ui.adapter.ShareInfoAdapter;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.ui.view.horizontallistview.HorizontalListView;
import com.elroza.ui.view.listview.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoActivity extends BaseActivity {
	private HeaderViewListAdapter adapter;
	private LayoutInflater inflater;
	// 头部
	private HeadView headView;
	ScrollView contentScroll;
	// 上部
	private TextView title;
	private TextView tags;
	private TextView time;
	private TextView commentNumTop;
	private TextView nickName;
	TextView loveNum;
	private TextView commentNum;
	private TextView tips;
	private CircleImageView icon;
	private CheckBox floatFollow;
	ImageView ivLike;
	// 列表
	private NoScrollListView listView;
	private NoScrollListView commentListView;
	private HorizontalListView horizontalListView;
	private RelativeLayout rlLike;
	private RelativeLayout rlComment;
	// 中部进度条
	ProgressBar pb;
	// 适配器
	private ShareInfoAdapter listAdapter;
	LikeAdapter horiAdapter;
	private CommentAdapter commentAdapter;
	/**
	 * First page of 10 rows; both values are sent to the server as strings.
	 */
	private int rowPage = 1;
	private int rowCount = 10;
	// 传递
	String type = "3";
	String id = "";
	String intentTitle = "";
	private String intentUrl = "";
	private String shareUrl = "";
	private String intentImage = "";
	/**
	 * Set from the loaded Lesson's getGuanzhuId. The follow listener compares it with the token
	 * and sends it as the user to follow.
	 */
	String uid = "";
	private String content = "";
	String likeStatus = "";
	/**
	 * Author user id from the Lesson; a tap on the nickname opens that user's page with it.
	 */
	String authorId = "";
	/**
	 * Backing lists handed to the three adapters in bindViews; renderShareInfo replaces their
	 * contents through the adapters.
	 */
	private List<ContentSection> itemList = new ArrayList<ContentSection>();
	private List<LikeUser> horizontalList = new ArrayList<LikeUser>();
	private List<CommentWithReplies> commentList = new ArrayList<CommentWithReplies>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share_info);
		// Views and adapters must exist before loadIntentData starts the load task, because its
		// onPostExecute writes to them.
		bindViews();
		loadIntentData();
		bindListeners();
	}

	private void bindViews() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// header
		headView = (HeadView) findViewById(R.id.hv_head);
		contentScroll = (ScrollView) findViewById(R.id.scrollView);

		// 上部
		title = (TextView) findViewById(R.id.tv_title);
		tags = (TextView) findViewById(R.id.tv_tags);
		time = (TextView) findViewById(R.id.tv_time);
		commentNumTop = (TextView) findViewById(R.id.tv_comments_num);
		nickName = (TextView) findViewById(R.id.tv_float_nick_name);//主上
		loveNum = (TextView) findViewById(R.id.tv_love_num);//推荐数量
		icon = (CircleImageView) findViewById(R.id.civ_float_icon);//主上
		floatFollow = (CheckBox) findViewById(R.id.cb_float_checkbox);
		ivLike = (ImageView) findViewById(R.id.iv_like);//是否推荐
		// listview
		listView = (NoScrollListView) findViewById(R.id.lv);
		commentListView = (NoScrollListView) findViewById(R.id.mlv_comments);
		rlLike = (RelativeLayout) findViewById(R.id.rl_like);
		rlComment = (RelativeLayout) findViewById(R.id.rl_comment);
		// 横向
		horizontalListView = (HorizontalListView) findViewById(R.id.hlv);
		commentNum = (TextView) findViewById(R.id.tv_comment_num);

		// tips
		tips = (TextView) findViewById(R.id.tv_tips);
		// 中间进度条
		pb = (ProgressBar) findViewById(R.id.pb);

		// 适配器与监听
		listAdapter = new ShareInfoAdapter(context, itemList, getWindowManager(), imageOptions);
		listView.setAdapter(listAdapter);

		horiAdapter = new LikeAdapter(context, horizontalList, imageOptions);
		horizontalListView.setAdapter(horiAdapter);
		commentAdapter = new CommentAdapter(context, commentList, imageOptions);
		commentListView.setAdapter(commentAdapter);
	}

	/**
	 * 数据
	 */
	private void loadIntentData() {
		// 传值参数
		type = getIntent().getStringExtra("TYPE");
		id = getIntent().getStringExtra("ID");
		intentTitle = getIntent().getStringExtra("TITLE");
		intentUrl = getIntent().getStringExtra("URL");
		intentImage = getIntent().getStringExtra("IMAGE");

		// 获取数据
		requestShareInfo(id, getToken(),
				String.valueOf(rowPage), String.valueOf(rowCount));
	}
	/**
	 * 事件监听
	 */
	private void bindListeners() {
		// The share button only opens the panel; the content it shares is set later by
		// configureShareSdk.
		headView.getRightView().setOnClickListener(new ShareInfoShareListener(this));
		nickName.setOnClickListener(new ShareInfoMineListener(this));
		// 喜欢按钮事件监听
		rlLike.setOnClickListener(new ShareInfoLikeListener(this));
		// 评论按钮事件监听
		rlComment.setOnClickListener(new ShareInfoCommentsListener(this));
		// 关注
		floatFollow.setOnCheckedChangeListener(new ShareInfoFollowListener(this));
		// 条目点击
		listView.setOnItemClickListener(new ShareInfoItemClickListener(this));
		// 滚动条
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
	}
	/**
	 * Passes the page and count as strings to ShareInfoLoadTask, which runs the request off the UI
	 * thread.
	 */
	private void requestShareInfo(String id, String token, String rowPage, String rowCount) {
		new ShareInfoLoadTask(this, id, token, rowPage, rowCount).execute();
	}


	/**
	 * Called on the UI thread after a successful load. Besides filling the views, it sets uid,
	 * shareUrl, content and authorId, which configureShareSdk and the listeners read afterwards.
	 */
	void renderShareInfo(Lesson result) {
		// 传递值
			uid = result.getGuanzhuId();
			shareUrl = result.getUrl();
			// No separator is added: title "Tofu" and url "U" give "详情：TofuU".
			content = "详情：" + intentTitle + shareUrl;
			authorId = result.getUserId();

			// 标题
			title.setText(result.getTitle());
			// 标签
			StringBuilder sb = new StringBuilder();
			List<String> tagList = result.getTags();
			// Each tag is followed by one space, so ["a", "b"] shows as "a b " with a trailing
			// space.
			for (String tag : tagList) {
				sb.append(tag);
				sb.append(" ");
			}
			tags.setText(sb.toString());
			time.setText(result.getCreatedTime());
			// 评论数量
			commentNumTop.setText(result.getCommentNum() + "条评论");

			// 上部
			// 头像链接加载
			ImageLoader.getInstance().displayImage(result.getHeadImage(), icon, imageOptions);
			// 昵称
			nickName.setText(result.getNickname());
			// 关注
			if (result.getIsGuanzhu() == 1) {
				// setChecked calls ShareInfoFollowListener, which updates the label and color; the
				// box is not pressed, so no follow request is sent.
				floatFollow.setChecked(true);
			} else {
				floatFollow.setChecked(false);
			}
			// 喜欢
			if (result.getIsLike() == 1) {
				// likeStatus mirrors getIsLike: 1 gives "1" and the solid heart, any other value
				// gives "0" and the outline heart.
				likeStatus = "1";
				ivLike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_like_red_solid));
			} else {
				likeStatus = "0";
				ivLike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_like_red));
			}
			// 评论数量
			commentNum.setText(String.valueOf(result.getComments().size()));
			// 列表
			// 正文
			listAdapter.setItems(result.getList());
			// 推荐列表
			horiAdapter.setItems(result.getLike().getUsers());
			// 推荐总数
			loveNum.setText(result.getLike().getNum());

			// 评论列表
			if (result.getComments() != null && !result.getComments().isEmpty()) {

				// The no-comments tip shows only when the comment list is null or empty.
				tips.setVisibility(View.GONE);

			} else {
				tips.setVisibility(View.VISIBLE);

			}
			commentAdapter.setComments(result.getComments());
			contentScroll.smoothScrollBy(0, 20);
	}


	/**
	 * Builds a ProgressDialog with theme 0 and hands it, with the token, type and id, to
	 * ShareLikeTask; this runs on each tap of the like row.
	 */
	final void requestLike(String token, String type, String id) {
		ProgressDialog dialog = new ProgressDialog(context, 0);
		new ShareLikeTask(this, dialog, token, type, id).execute();
	}

	/**
	 * Same as requestLike but runs ShareFollowTask; the follow listener uses it.
	 */
	final void requestFollow(String userId, String token, String html) {
		ProgressDialog dialog = new ProgressDialog(context, 0);
		new ShareFollowTask(this, dialog, userId, token, html).execute();
	}


	/**
	 * Registers the sign-on handlers for Sina, QQ, QZone and both WeChat targets, then sets the
	 * per-platform content. It reads shareUrl, content and intentTitle, so it must run after
	 * renderShareInfo; ShareInfoLoadTask calls it right after.
	 */
	final void configureShareSdk() {
		shareService.getConfig().setSsoHandler(new SinaSsoHandler());
		initQqShare();// QQ与QZONE
		initWeixin();
		initShare();
	}
	private void initSsoHandler() {
		SinaSsoHandler ssoHandler = new SinaSsoHandler();
	}
	/**
	 * 设置微信平台
	 */
	private void initWeixin() {
		String appId = "YOUR_WEIXIN_APP_ID";
		String appSecret = "YOUR_WEIXIN_APP_SECRET";

		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
		wxHandler.addToSocialSDK();

		// A second WeChat handler with setToCircle(true) registers the circle target separately
		// from the chat target.
		UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

	}
	/**
	 * 设置QQ平台
	 */
	private void initQqShare() {

		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";

		UMQQSsoHandler qqssoHandler = new UMQQSsoHandler(this, appId,
				appKey);
		qqssoHandler.setTargetUrl(shareUrl);
		qqssoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
				appId, appKey);
		qZoneSsoHandler.addToSocialSDK();

	}
	private void initShare() {

		// Prefixing "" turns a null value into the text "null", so the log call always gets a
		// non-null message.
		Log.e("URL", "" + shareUrl);
		Log.e("TITLE", "" + intentTitle);
		Log.e("IMAGE", "" + intentImage);

		// This one image from the IMAGE extra is used by every platform content below except Sina,
		// which builds its own.
		UMImage img = new UMImage(this, intentImage);

		shareService.getConfig().setSsoHandler(new SinaSsoHandler());

		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		// QQ空间
		new QZoneSsoHandler(this, appId, appKey)
				.addToSocialSDK();

		shareService.setShareContent(content);
		shareService.setShareContent(intentTitle);
		shareService.setTargetUrl(shareUrl);
		shareService.setShareImage(img);
		// 微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(intentTitle);
		weixinContent.setTargetUrl(shareUrl);
		weixinContent.setShareMedia(img);
		shareService.setShareMedia(weixinContent);

		// 微信朋友圈
		CircleShareContent weixinCircleContent = new CircleShareContent();
		weixinCircleContent.setShareContent(intentTitle);
		weixinCircleContent.setTitle(intentTitle);
		weixinCircleContent.setShareMedia(img);
		weixinCircleContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(weixinCircleContent);

		UMImage imageurl = new UMImage(this, intentImage);
		imageurl.setTargetUrl(shareUrl);

		// QQ空间
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(intentTitle);
		qzone.setTargetUrl(shareUrl);
		qzone.setTitle(intentTitle);
		qzone.setShareMedia(img);
		shareService.setShareMedia(qzone);

		// QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(intentTitle);
		qqShareContent.setTitle(intentTitle);
		qqShareContent.setShareMedia(img);
		qqShareContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(qqShareContent);
		// 新浪
		SinaShareContent sinaContent = new SinaShareContent();
		// Sina's text is title + content + url, and content already holds "详情：", the title and the
		// url, so title "Tofu" and url "U" give "Tofu详情：TofuUU".
		sinaContent.setShareContent(intentTitle + content + shareUrl);
		sinaContent.setShareImage(new UMImage(this, intentImage));
		sinaContent.setTargetUrl(shareUrl);
		shareService.setShareMedia(sinaContent);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Sign-on flows return here. The handler registered for this request code completes
		// authorization, and request codes with no handler are ignored.
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the share config's listeners, then empties the image loader's memory cache, which
		// is the shared singleton cache and not only this screen's images.
		shareService.getConfig()
				.cleanListeners();
		ImageLoader.getInstance().clearMemoryCache();
	}
}
