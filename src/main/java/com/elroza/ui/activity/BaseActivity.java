/*
 * Abstract base for the app's screens. The constructor takes the shared APIs, preference store and
 * screen tracker from the ServiceLocator singleton, and builds one image display setup that
 * subclasses pass to image loading. onCreate hides the title bar, sets context, registers the
 * screen with the tracker and then calls the subclass's initContent. The getter and setter pairs
 * read and write entries of the shared PrefStore, so every screen sees the same login state, token
 * and profile values.
 */
package com.elroza.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.elroza.R;
import com.elroza.core.ActivityTracker;
import com.elroza.core.AppConstants;
import com.elroza.core.AccountApi;
import com.elroza.core.PrefStore;
import com.elroza.core.LeftMenuApi;
import com.elroza.core.ChestApi;
import com.elroza.core.ServiceLocator;
import com.elroza.core.KitchenApi;
import com.elroza.core.PersonalCenterApi;
import com.elroza.core.ShareApi;
import com.elroza.model.ShareItem;

import java.util.logging.Logger;

public abstract class BaseActivity extends Activity {
	protected final Logger logger = Logger.getLogger(BaseActivity.class.getSimpleName());
	protected static final int NO_FLAG = 0;
	
	protected PrefStore settings;
	
	protected ActivityTracker activityManager;
	
	public Context context;
	
	public ShareApi shareApi;
	public KitchenApi kitchenApi;
	public ChestApi chestApi;
	public LeftMenuApi leftMenuApi;
	public AccountApi accountApi;
	public PersonalCenterApi personalCenterApi;
	
	public UMSocialService shareService;
	
	/**
	 * Static, so every screen and every subclass shares this one ShareItem instance.
	 */
	public static final ShareItem SHARE_DRAFT = new ShareItem();
	
	public DisplayImageOptions imageOptions;
	
	public BaseActivity() {
		
		// These run when the activity object is built, before onCreate, so the ServiceLocator must
		// already be able to hand out every service at that point.
		settings = ServiceLocator.getInstance().getPrefStore();
		activityManager = ServiceLocator.getInstance().getActivityTracker();
		
		shareApi = ServiceLocator.getInstance().getShareApi();
		kitchenApi = ServiceLocator.getInstance().getKitchenApi();
		chestApi = ServiceLocator.getInstance().getChestApi();
		leftMenuApi = ServiceLocator.getInstance().getLeftMenuApi();
		accountApi = ServiceLocator.getInstance().getAccountApi();
		personalCenterApi =ServiceLocator.getInstance().getPersonalCenterApi();
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
		
		logger.setLevel(AppConstants.LogConfig.LOG_LEVEL);
		// White placeholders are shown while an image loads and when its URI is empty. Images are
		// cached in memory and on disk, decoded as RGB_565 (2 bytes a pixel instead of 4 for
		// ARGB_8888), and shrunk by a whole-number sample factor.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.color.text_white)
		.showImageForEmptyUri(R.color.text_white)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Android only accepts window features before content is set, and subclasses set their
		// layout in initContent, so this call must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Listeners and subclasses read context, so it is null until onCreate has run.
		this.context = this;
		// The screen is tracked before its content is built, so it is already on the tracker while
		// initContent runs.
		activityManager.push(this);
		initContent(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A closed screen leaves the tracker, so its top is an open one. Only a finishing screen:
		// finishing one rebuilt after a configuration change would close its new instance.
		if (isFinishing()) {
			activityManager.finishActivity(this);
		}
	}
	
	/**
	 * Builds the screen's layout and views. It runs on every onCreate, including after a rebuild,
	 * and savedInstanceState is null on a first launch.
	 */
	protected abstract void initContent(Bundle savedInstanceState);
	
	public boolean isLoggedIn() {
		
		return settings.isLogin().get();
	}

	protected void setLoggedIn(boolean loggedIn) {
		settings.isLogin().set((loggedIn));
	}
	
	protected boolean isSoundEnabled() {
		
		return settings.soundEnabled().get();
	}

	protected void setSoundEnabled(Boolean enabled) {
		settings.soundEnabled().set(enabled);
	}
	
	public String getToken() {
		
		return settings.tokenId().get();
		
	}
	protected void setToken(String token) {
		settings.tokenId().set(token);
	}
	
	//账号
	protected void setUserName(String email) {

		settings.userName().set(email);
	}
	//账号
	protected String getUserName() {
		
		return settings.userName().get();
	}
	
	
	//缓存大小
	protected void setCacheLimit(int limit) {
 
		settings.cacheLimit().set((limit));
	}
	//读取缓存大小
	protected int getCacheLimit(int fefault) {
		
		return settings.cacheLimit().get();
	}
	
	//id
	protected void setUserId(String userId) {

		settings.userId().set((userId));
	}
	// Not getUserId(), which Context already declares with an int result.
	public String getStoredUserId() {
		
		return settings.userId().get();
	}

	public void setNickname(String nickname) {

		settings.nickName().set(nickname);
	}
	protected String getNickname() {

		return settings.nickName().get();
	}
	
	public void setAvatarUrl(String url) {

		settings.iconUrl().set((url));
	}
	protected String getAvatarUrl() {

		return settings.iconUrl().get();
	}
	
	protected void setLastTab(int lastTab) {
		
		settings.lastTab().set((lastTab));
	}
	
	protected int getLastTab() {
		
		return settings.lastTab().get();
	}
	
	protected void setVersionCode(int versionCode) {
		
		settings.versionCode().set((versionCode));
	}
	
	protected int getVersionCode() {
		
		return settings.versionCode().get();
	}

}
