/*
 * Hosts the main screen: a drag layout with a side panel (avatar, nickname, counters and a menu
 * list), a header view, and a view pager of three fragments driven by a radio-button tab bar.
 * initContent works in a fixed order: it registers three broadcast receivers on the application
 * context, finds views, fills the user panel, attaches listeners, builds the pager and starts an
 * update check. Login state and the share, like and comment counts live in the base activity and
 * its settingsStore. ReloginReceiver writes those values and updateUserPanel reads them back, for
 * example from onRestart. A back press only finishes the activity if it comes within two seconds
 * of the previous one.
 */
package com.elroza.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elroza.R;
import com.elroza.model.Setting;
import com.elroza.model.result.ApiResult;
import com.elroza.ui.activity.leftmenu.LeftMenuActivity;
import com.elroza.ui.activity.leftmenu.ReceivedMessagesActivity;
import com.elroza.ui.activity.setting.SettingActivity;
import com.elroza.ui.adapter.base.HelperListAdapter;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.ui.fragment.chest.ChestFragment;
import com.elroza.ui.fragment.kitchen.KitchenFragment;
import com.elroza.ui.fragment.mine.MineListFragment;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.ui.view.draglayout.DragLayout;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.ui.view.viewpager.MainViewPager;
import com.elroza.util.ScreenUtils;
import com.elroza.util.StringUtil;
import com.elroza.update.UpdateManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	private static final String TAG = "MainActivity";

	/**
	 * Time in milliseconds of the back press that showed the exit toast. A value of 0 means no
	 * press is waiting for confirmation, so the first press always shows the toast.
	 */
	public long lastBackPressTime;
	public MainViewPager viewPager;

	DragLayout dragLayout;
	private RelativeLayout rlIcon;
	private LinearLayout llCenter;
	private CircleImageView ivIcon;
	private TextView mNickname, share, comments, like;
	private ListView lvMenu;
	HeadView headView;
	private ImageView ivCamera;
	private RelativeLayout rlBottomBar;
	RadioGroup rgMainBar;
	ImageView ivHeadViewLine;

	private RadioButton rbKitchen;
	private RadioButton rbChest;
	private RadioButton rbMine;

	private List<Fragment> fragments;
	
	private HelperListAdapter<Setting> menuAdapter;
	List<Setting> items = new ArrayList<Setting>();
	
	/**
	 * All three receivers are registered on the application context in initContent, and onDestroy
	 * unregisters them on that same context.
	 */
	private BroadcastReceiver reloginReceiver = new ReloginReceiver();

	private BroadcastReceiver logoutReceiver = new LogoutReceiver();

	private BroadcastReceiver redDotReceiver = new RedDotReceiver();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		
		// Only senders holding the RELOGIN permission can deliver this broadcast; the other two
		// filters accept any sender.
		getApplicationContext().registerReceiver(reloginReceiver,
				new IntentFilter("INTENT_RELOGIN"), "com.elroza.permission.RELOGIN", null);		
		getApplicationContext().registerReceiver(logoutReceiver,
				new IntentFilter("INTENT_LOGOUT"));
		getApplicationContext().registerReceiver(redDotReceiver,
				new IntentFilter("INTENT_RED_DOT"));

		// findViews must run first, because the panel, listener and pager setup below all
		// dereference the view fields it assigns.
		findViews();

		initUserPanel();

		bindListeners();

		setupViewPager();
		
		sendInitialRequest();
	}

	private void sendInitialRequest() {
		UpdateManager updateManager = new UpdateManager(this);
		updateManager.startUpdateCheck(updateManager.getVersionName(), "1", 1);
	}

	private void initUserPanel() {
		updateUserPanel();
	}

	/**
	 * Switches the side panel between two looks. Logged out, it shows the default photo, a fixed
	 * nickname text and a hidden counters row; logged in, it shows the stored avatar, nickname and
	 * share, like and comment counts.
	 */
	private void updateUserPanel() {
		if (!isLoggedIn()) {
			ivIcon.setImageResource(R.drawable.icon_photo_1);
			mNickname.setText("立即登录");
			llCenter.setVisibility(View.INVISIBLE);
		} else {
			ImageLoader.getInstance().displayImage(getAvatarUrl(), ivIcon, imageOptions);
			mNickname.setText(getNickname());
			llCenter.setVisibility(View.VISIBLE);
			share.setText(String.valueOf(settingsStore.shareNum().get()));
			like.setText(String.valueOf(settingsStore.likeNum().get()));
			comments.setText(String.valueOf(settingsStore.commentNum().get()));
		}
	}

	private void findViews() {
		dragLayout = (DragLayout) findViewById(R.id.dl);

		rlIcon = (RelativeLayout) findViewById(R.id.rl_icon);
		llCenter = (LinearLayout) findViewById(R.id.ll_center);
		ivIcon = (CircleImageView) findViewById(R.id.icon);
		ivIcon.setBorderWidth(5);
		ivIcon.setBorderColor(appContext.getResources().getColor(
				R.color.ring));
		mNickname = (TextView) findViewById(R.id.tv_nick_name);

		share = (TextView) findViewById(R.id.tv_share);
		comments = (TextView) findViewById(R.id.tv_comments);
		like = (TextView) findViewById(R.id.tv_like);

		lvMenu = (ListView) findViewById(R.id.lv_menu);

		rlBottomBar = (RelativeLayout) findViewById(R.id.rl_bottom_bar);

		headView = (HeadView) findViewById(R.id.hv_head);
		rgMainBar = (RadioGroup) findViewById(R.id.activity_main_radio_group);

		rbKitchen = (RadioButton) findViewById(R.id.rb_kitchen);
		rbChest = (RadioButton) findViewById(R.id.rb_chest);
		rbMine = (RadioButton) findViewById(R.id.rb_mine);

		ivCamera = (ImageView) findViewById(R.id.iv_camera);

		rlBottomBar = (RelativeLayout) findViewById(R.id.rl_bottom_bar);

		viewPager = (MainViewPager) findViewById(R.id.activity_main_viewpager);

		ivHeadViewLine = (ImageView) findViewById(R.id.iv_head_view_line);

		// Runs only after every view field is assigned, since both helpers read rlIcon, llCenter,
		// the tab buttons and lvMenu.
		layoutSidebar();

		setupMenu();
	}

	private void layoutSidebar() {
		int screenWidth = ScreenUtils.getScreenWidth(appContext);
		ViewGroup.LayoutParams params = rlIcon.getLayoutParams();
		// Integer division truncates before the multiply: a 1080 px screen gives 108 * 7 = 756,
		// and a 1085 px screen also gives 756.
		params.width = screenWidth / 10 * 7;
		ViewGroup.LayoutParams centerParams = llCenter.getLayoutParams();
		centerParams.width = screenWidth / 10 * 7;

		Log.e("height ========", rgMainBar.getLayoutParams().height + "");
		Log.e("kitchen height ========", rbKitchen.getLayoutParams().height
				+ "");

		setTabDrawable(R.drawable.selector_kitchen, rbKitchen);
		setTabDrawable(R.drawable.selector_chest, rbChest);
		setTabDrawable(R.drawable.selector_mine, rbMine);

	}

	private void setupMenu() {
		buildMenuItems();
		menuAdapter = new MenuAdapter(this, this,
				R.layout.item_menu, items);
		lvMenu.setAdapter(menuAdapter);
	}

	/**
	 * The first argument runs 0 to 5 in list order. RedDotReceiver relies on index 1 being the
	 * received-messages entry.
	 */
	private void buildMenuItems() {
		items.add(new Setting(0, R.drawable.icon_share, "我的分享", false, LeftMenuActivity.class));
		items.add(new Setting(1, R.drawable.icon_recived, "收到的消息", false, ReceivedMessagesActivity.class));
		items.add(new Setting(2, R.drawable.icon_checked, "已看过的", false, LeftMenuActivity.class));
		items.add(new Setting(3, R.drawable.icon_fav, "我喜欢的", false, LeftMenuActivity.class));
		items.add(new Setting(4, R.drawable.icon_follow, "关注的人", false, LeftMenuActivity.class));
		items.add(new Setting(5, R.drawable.icon_setting, "设置", false, SettingActivity.class));
	}
	
	private void setTabDrawable(int drawableId, RadioButton rb) {
		Drawable ds = getResources().getDrawable(drawableId);
		DisplayMetrics dm = new DisplayMetrics();
		MainActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Scales the drawable by densityDpi/1000 and then pads it. At 480 dpi a 100 x 100 drawable
		// gets bounds of 78 x 73 (100*0.48+30 and 100*0.48+25).
		Double scale = dm.densityDpi / 1000.0;
		ds.setBounds(0, 0,
				(int) (ds.getMinimumWidth() * scale + 30),
				(int) (ds.getMinimumHeight() * scale + 25));
		// setCompoundDrawables uses the bounds set above instead of the intrinsic size, placing
		// the icon above the button text.
		rb.setCompoundDrawables(null, ds, null, null);
	}

	private void bindListeners() {
		dragLayout.setDragListener(new DragListener(this));
		headView.getLeftView().setOnClickListener(new DrawerClickListener(this));
		headView.getRightView().setOnClickListener(new SearchsClickListener(this));
		ivCamera.setOnClickListener(new ShareClickListener(this));
		lvMenu.setOnItemClickListener(new MenuItemClickListener(this));
		rlIcon.setOnClickListener(new ProfileClickListener(this));
	}

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new KitchenFragment());
		fragments.add(new ChestFragment());
		fragments.add(new MineListFragment());
	}

	public class MainPagerAdapter extends FragmentPagerAdapter {
		List<Fragment> fragments;

		public MainPagerAdapter(FragmentManager fm,
				List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private void setupViewPager() {
		initFragments();
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
		// A limit of 3 covers all three fragments, so no page is destroyed when the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

		rgMainBar = (RadioGroup) findViewById(R.id.activity_main_radio_group);
		// Each tab child gets its child index as tag and the same shared click listener.
		for (int i = 0; i < rgMainBar.getChildCount(); i++) {
			View v = rgMainBar.getChildAt(i);
			v.setTag(i);
			v.setOnClickListener(tabClickListener);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Two-step exit. A press more than 2000 ms after the recorded one shows a toast and
		// records the time; a press within 2000 ms resets the timer and finishes. Example: presses
		// at t=10000 and t=11500 exit, but presses at t=10000 and t=12500 only show the toast
		// again. Back is always reported as handled, and other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, R.string.message_click_to_exit_system,
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				lastBackPressTime = 0;
				finish();
			}
		} else
			handled = super.onKeyDown(keyCode, event);
		return handled;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reconciles the tab with login state. Page index 2 is where initFragments puts
		// MineListFragment, so a logged-out user left on the mine tab is moved to page 0 and the
		// first radio child is checked.
		if (isLoggedIn()) {
			updateUserPanel();
			if (rgMainBar.getCheckedRadioButtonId() == rbMine.getId()) {
				viewPager.setCurrentItem(2);
			}
		} else {
			if (rgMainBar.getCheckedRadioButtonId() == rbMine.getId()) {
				viewPager.setCurrentItem(0);
				rgMainBar.check(rgMainBar.getChildAt(0).getId());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getApplicationContext().unregisterReceiver(reloginReceiver);
		getApplicationContext().unregisterReceiver(logoutReceiver);
		getApplicationContext().unregisterReceiver(redDotReceiver);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	private class ReloginReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Copies the ApiResult serialized under loginResponse into the stored token, profile
			// and counters, then marks the user logged in. The panel views are redrawn later by
			// updateUserPanel. If the extra is missing, loginResult is null and the first getter
			// throws.
			if (StringUtil.isEqual(intent.getAction(), "INTENT_RELOGIN")) {
				ApiResult loginResult = (ApiResult) intent
						.getSerializableExtra("loginResponse");
				setToken(loginResult.getTokenId());
				setNickname(loginResult.getNickName());
				setAvatarUrl(loginResult.getHeadImgUrl());
				settingsStore.commentNum().set(loginResult.getCommentNum());
				settingsStore.likeNum().set(loginResult.getLikeNum());
				settingsStore.shareNum().set(loginResult.getShareNum());
				setLoggedIn(true);
			}
		}
	}

	private class LogoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the panel views change here; stored login values are left as they are.
			if (StringUtil.isEqual(intent.getAction(), "INTENT_LOGOUT")) {
				llCenter.setVisibility(View.INVISIBLE);
				ivIcon.setImageResource(R.drawable.icon_photo_1);
				mNickname.setText("立即登录");
			}
		}
	}
	
	private class RedDotReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (StringUtil.isEqual(intent.getAction(), "INTENT_RED_DOT")) {
				// Index 1 is the received-messages menu entry. Its Setting object is changed in
				// place, and notifyDataSetChanged makes the list rebind rows that hold that same
				// object.
				items.get(1).setEnabled(true);
				menuAdapter.notifyDataSetChanged();
			}
		}
	}
}
