/*
 * Abstract base for the app's activities. Its constructor pulls shared services from
 * ServiceLocator. onCreate drops the title bar, records the activity with ActivityTracker and then
 * calls the subclass's initContent; onDestroy removes a finishing activity from the tracker.
 * Getter and setter pairs wrap PrefStore entries for login state, token, user id, name, avatar,
 * nickname, sound, last tab, version code and cache limit, so screens share these values through
 * PrefStore. Subclasses put their setup in initContent rather than in onCreate.
 */
package com.elroza.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.elroza.R;
import com.elroza.core.ActivityTracker;
import com.elroza.core.AccountApi;
import com.elroza.core.PrefStore;
import com.elroza.core.LeftMenuApi;
import com.elroza.core.ChestApi;
import com.elroza.core.ServiceLocator;
import com.elroza.core.KitchenApi;
import com.elroza.core.PersonalCenterApi;

import java.util.logging.Logger;

public abstract class BaseActivity extends FragmentActivity {
  protected final Logger           logger = Logger.getLogger(BaseActivity.class.getSimpleName());
  
  protected PrefStore              settingsStore;
  public ActivityTracker           activityManager;
  protected KitchenApi             kitchenApi;
  protected ChestApi               chestApi;
  public LeftMenuApi               leftMenuApi;
  public AccountApi                accountApi;
  protected PersonalCenterApi      personalCenterApi;
  
  public Context                   appContext;
  public Context                   context;
  
  /**
   * Shared Universal Image Loader options. Loading and empty-URI placeholders use the white colour
   * resource, and images are cached in memory and on disk. They are decoded as RGB_565, two bytes
   * per pixel against four for ARGB_8888, and scaled down exactly to the target size.
   */
  public DisplayImageOptions imageOptions =  new DisplayImageOptions.Builder()
  .showImageOnLoading(R.color.text_white)
  .showImageForEmptyUri(R.color.text_white)
  .cacheInMemory(true)
  .cacheOnDisk(true)
  .bitmapConfig(Bitmap.Config.RGB_565)
  .imageScaleType(ImageScaleType.EXACTLY)
  .build();
  
  /**
   * Services are fetched at construction, before onCreate, so ServiceLocator must already be
   * usable when the framework instantiates any subclass.
   */
  public BaseActivity() {
    this.settingsStore = ServiceLocator.getInstance().getPrefStore();
    this.activityManager = ServiceLocator.getInstance().getActivityTracker();
    this.kitchenApi = ServiceLocator.getInstance().getKitchenApi();
    this.chestApi = ServiceLocator.getInstance().getChestApi();
    this.leftMenuApi = ServiceLocator.getInstance().getLeftMenuApi();
    this.accountApi = ServiceLocator.getInstance().getAccountApi();
    this.personalCenterApi = ServiceLocator.getInstance().getPersonalCenterApi();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Both fields hold this activity itself, not the Application object.
    this.appContext = this;
    this.context = this;
    // The feature request must come before any setContentView call, and subclasses make that call
    // in initContent, which runs after this line.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The screen is pushed before initContent, so the tracker already lists it while its content
    // is being built.
    this.activityManager.push(this);
    initContent(savedInstanceState);
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A closed screen leaves the tracker, so its top is an open one. Only a finishing screen:
    // finishing one rebuilt after a configuration change would close its new instance.
    if (isFinishing()) {
      this.activityManager.finishActivity(this);
    }
  }
  
  /**
   * Subclasses set their content view and wire listeners here; it is called once per onCreate.
   */
  protected abstract void initContent(Bundle savedInstanceState);
  
  public boolean isSoundEnabled() {
    return this.settingsStore.soundEnabled().get();
  }
  
  protected void setSoundEnabled(boolean isSoundEnabled){
    this.settingsStore.soundEnabled().set(isSoundEnabled);
  }
  
  public boolean isLoggedIn() {
    return this.settingsStore.isLogin().get();
  }
  
  /**
   * Takes a boxed Boolean, and the value goes to PrefStore as given.
   */
  protected void setLoggedIn(Boolean isLoggedIn){
    this.settingsStore.isLogin().set(isLoggedIn);
  }
  
  public String getToken() {
    return this.settingsStore.tokenId().get();
  }
  
  public void setToken(String token){
    this.settingsStore.tokenId().set(token);
  }
  
  public void setUserId(String userId){
    this.settingsStore.userId().set(userId);
  }
  
  // Not getUserId(), which Context already declares with an int result.
  protected String getStoredUserId() {
    return this.settingsStore.userId().get();
  }
  
  public void setUserName(String userName){
    this.settingsStore.userName().set(userName);
  }
  
  protected String getUserName() {
    return this.settingsStore.userName().get();
  }
  
  public void setAvatarUrl(String avatarUrl){
    this.settingsStore.iconUrl().set(avatarUrl);
  }
  
  public String getAvatarUrl() {
    return this.settingsStore.iconUrl().get();
  }
  
  public void setNickname(String nickname){
    this.settingsStore.nickName().set(nickname);
  }
  
  public String getNickname() {
    return this.settingsStore.nickName().get();
  }
  
  /**
   * Each pair reads or writes one PrefStore entry, so a value set by one screen is what the other
   * screens read back.
   */
  protected void setLastTab(int lastTab){
    this.settingsStore.lastTab().set(lastTab);
  }
  
  protected int getLastTab() {
    return this.settingsStore.lastTab().get();
  }
  
  protected void setVersionCode(int versionCode){
    this.settingsStore.versionCode().set(versionCode);
  }
  
  protected int getVersionCode() {
    return this.settingsStore.versionCode().get();
  }
  
  protected void setCacheLimit(int limit){
    this.settingsStore.cacheLimit().set(limit);
  }
  
  protected int getCacheLimit() {
    return this.settingsStore.cacheLimit().get();
  }
}
