/*
 * Settings screen with entries for profile, password, about and login or logout. initData labels
 * the last entry by login state and shows the app version. It runs on create, in onRestart and
 * after logout, so the labels follow the current state. Logging out passes through a confirmation
 * dialog before reaching logout.
 */
package com.elroza.ui.activity.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.itemview.ItemView;
import com.elroza.update.UpdateManager;
import com.elroza.util.StringUtil;

public class SettingActivity extends BaseActivity {

    /**
     * Package-private so other classes in this package can use the about page address and title.
     */
    static final String ABOUT_URL = "http://www.app-service.example/a/Client/Apps/about";
    static final String ABOUT_TITLE = "关于";

    private ItemView changeInfoItem;
    private ItemView changePwdItem;
    private ItemView aboutItem;
    private ItemView logoutItem;

    /**
     * Social SDK service for the com.umeng.login descriptor; here it is used only to revoke
     * authorization.
     */
    private UMSocialService socialService
            = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.login");

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        changeInfoItem = (ItemView) findViewById(R.id.change_info);
        changePwdItem = (ItemView) findViewById(R.id.change_pwd);
        aboutItem = (ItemView) findViewById(R.id.about);
        logoutItem = (ItemView) findViewById(R.id.logout);
    }

    private void initData() {
        if (isLoggedIn())
            logoutItem.getTitle().setText("注销");
        else logoutItem.getTitle().setText("登录");

        String version = new UpdateManager(context).getVersionName();

        aboutItem.getContent().setVisibility(View.VISIBLE);
        aboutItem.getContent().setText("版本" + version);
    }

    private void initListeners() {
        changeInfoItem.setOnClickListener(new OpenProfileListener(this));
        changePwdItem.setOnClickListener(new OpenChangePasswordListener(this));
        aboutItem.setOnClickListener(new OpenAboutListener(this));
        logoutItem.setOnClickListener(new LogoutClickListener(this));
    }

    private void revokeAuthorization(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // DeauthListener receives the outcome along with the platform that was revoked.
        socialService.deleteOauth(context, platform,
                new DeauthListener(this, platform));
    }

    final void showLogoutDialog() {
        // The confirming label 确定 sits on the negative button and leads to LogoutConfirmListener,
        // while 取消 sits on the positive button.
        new AlertDialog.Builder(context).setTitle("注意")
                .setMessage("是否要注销该账户").setNegativeButton("确定", new LogoutConfirmListener(this))
                .setPositiveButton("取消", new DismissDialogListener(this)).show();
    }

    /**
     * 注销: the stored login is cleared, the third-party sign-in revoked and INTENT_LOGOUT sent.
     */
    final void logout() {
        // Expected to hold a SHARE_MEDIA constant name; SHARE_MEDIA.valueOf throws
        // IllegalArgumentException for any other non-empty text.
        String platform = settings.loginPlatform().get();
        if (StringUtil.isNotEmpty(platform))
            revokeAuthorization(SHARE_MEDIA.valueOf(platform));
        // Local state is cleared right away, whatever the revocation outcome, which arrives only
        // through DeauthListener.
        settings.loginPlatform().set("");
        setLoggedIn(false);
        setToken("");
        // setPackage limits the logout broadcast to receivers inside this app.
        sendBroadcast(new Intent("INTENT_LOGOUT").setPackage(getPackageName()));
        // Re-runs initData so the last item now reads 登录.
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
