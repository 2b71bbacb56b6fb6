/*
 * Abstract base for the app's fragments, matching the activity base. The constructor stores the
 * layout id, sets the logger level and pulls shared services from ServiceLocator. onCreateView
 * inflates that layout, keeps it as rootView, takes the context from the container and then calls
 * initContent. The PrefStore-backed getters and setters mirror the activity base.
 */
package com.elroza.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.elroza.R;
import com.elroza.core.AppConstants;
import com.elroza.core.PrefStore;
import com.elroza.core.LeftMenuApi;
import com.elroza.core.ChestApi;
import com.elroza.core.ServiceLocator;
import com.elroza.core.KitchenApi;
import com.elroza.core.PersonalCenterApi;
import com.elroza.core.ShareApi;

import java.util.logging.Logger;

public abstract class BaseFragment extends Fragment {
  protected final Logger logger = Logger.getLogger(BaseFragment.class.getSimpleName());
  protected PrefStore    settingsStore;
  protected ShareApi     shareApi;
  public KitchenApi      kitchenApi;
  public ChestApi        chestApi;
  public LeftMenuApi     leftMenuApi;
  public PersonalCenterApi personalCenterApi;
  public int             layoutResId;
  
  public Context         context;
  public View            rootView;
  
  /**
   * Same image options as the activity base: white placeholders, memory and disk cache, RGB_565
   * decoding and exact scaling to the target size.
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
   * Subclasses pass their layout id up through their own no-argument constructor, as
   * MineItemFragment does, because the framework recreates fragments through that constructor.
   */
  public BaseFragment(int layoutResId) {
    // Logger.getLogger returns one shared logger per name, so each new fragment instance sets the
    // level of the same BaseFragment logger.
    this.logger.setLevel(AppConstants.LogConfig.LOG_LEVEL);
    this.layoutResId = layoutResId;
    this.settingsStore = ServiceLocator.getInstance().getPrefStore();
    this.shareApi = ServiceLocator.getInstance().getShareApi();
    this.kitchenApi = ServiceLocator.getInstance().getKitchenApi();
    this.chestApi = ServiceLocator.getInstance().getChestApi();
    this.leftMenuApi = ServiceLocator.getInstance().getLeftMenuApi();
    this.personalCenterApi = ServiceLocator.getInstance().getPersonalCenterApi();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(this.layoutResId, container, false);

    this.rootView = view;

    // The context comes from the container view rather than from the hosting activity, so this
    // needs the fragment to be placed in a container.
    this.context = container.getContext();
    
    // initContent runs after rootView and context are set, so subclasses look up their views
    // through rootView.
    initContent(savedInstanceState);
    
    return view;
  }

  protected abstract void initContent(Bundle savedInstanceState);

  protected boolean isSoundEnabled() {
    return this.settingsStore.soundEnabled().get();
  }
  
  protected void setSoundEnabled(boolean isSoundEnabled){
    this.settingsStore.soundEnabled().set(isSoundEnabled);
  }
  
  protected boolean isLoggedIn() {
    return this.settingsStore.isLogin().get();
  }
  
  protected void setLoggedIn(Boolean isLoggedIn){
    this.settingsStore.isLogin().set(isLoggedIn);
  }
  
  public String getToken() {
    return this.settingsStore.tokenId().get();
  }
  
  protected void setToken(String token){
    this.settingsStore.tokenId().set(token);
  }

  protected void setUserId(String userId){
    this.settingsStore.userId().set(userId);
  }
  
  /**
   * Returns the stored user id string from PrefStore.
   */
  protected String getUserId() {
    return this.settingsStore.userId().get();
  }
  
  protected void setUserName(String userName){
    this.settingsStore.userName().set(userName);
  }
  
  protected String getUserName() {
    return this.settingsStore.userName().get();
  }
  
  protected void setAvatarUrl(String avatarUrl){
    this.settingsStore.iconUrl().set(avatarUrl);
  }
  
  public String getAvatarUrl() {
    return this.settingsStore.iconUrl().get();
  }
  
  protected void setNickname(String nickname){
    this.settingsStore.nickName().set(nickname);
  }
  
  protected String getNickname() {
    return this.settingsStore.nickName().get();
  }
  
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
