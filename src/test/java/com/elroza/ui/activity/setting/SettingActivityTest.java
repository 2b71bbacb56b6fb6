/*
 * Exercises the settings screens: SettingActivity, the profile, nickname and password editors, the
 * about page and logout. Tests that need an account call signIn, which logs in through AccountApi
 * and writes token, nickname, avatar URL and the login flag into PrefStore, so screens opened
 * afterwards start logged in. Screens are opened with LoginTests.open or reached through next,
 * which asserts the started activity's class. Results of screens started for a result are fed back
 * by hand with ShadowActivity.receiveResult. Alerts and toasts are read from Robolectric's shadows
 * after settle has run the main looper.
 */
package com.elroza.ui.activity.setting;

import static com.elroza.ui.activity.login.LoginTests.click;
import static com.elroza.ui.activity.login.LoginTests.next;
import static com.elroza.ui.activity.login.LoginTests.open;
import static com.elroza.ui.activity.login.LoginTests.relogin;
import static com.elroza.ui.activity.login.LoginTests.settle;
import static com.elroza.ui.activity.login.LoginTests.text;
import static com.elroza.ui.activity.login.LoginTests.toast;
import static com.elroza.ui.activity.login.LoginTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.elroza.R;
import com.elroza.core.AccountApi;
import com.elroza.core.PrefStore;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.ApiResult;
import com.elroza.ui.activity.chest.WebBrowserActivity;
import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.ui.activity.login.LoginTests;
import com.elroza.ui.view.headerview.HeadView;
import com.elroza.ui.view.itemview.ItemView;
import com.elroza.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** The settings screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginTests.start();
    }

    /**
     * Lets tests check the server side directly, e.g. that a changed nickname or password holds
     * for a fresh login.
     */
    static AccountApi api() {
        return ServiceLocator.getInstance().getAccountApi();
    }

    /** Stores a login as the main screen does on INTENT_RELOGIN. */
    static ApiResult signIn(String mobile, String password) throws Exception {
        ApiResult result = api().login(mobile, password);
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        prefs.tokenId().set(result.getTokenId());
        prefs.nickName().set(result.getNickName());
        prefs.iconUrl().set(result.getHeadImgUrl());
        prefs.isLogin().set(true);
        return result;
    }

    static SettingActivity settings() {
        // A new instance each call, so it reads the login state as it is now;
        // settingsShowTheirRowsByLoginState relies on this after signIn.
        return open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    static String title(Activity activity, int id) {
        // ItemView rows keep their label in a title TextView; the content TextView holds other
        // text such as the version.
        return ((ItemView) activity.findViewById(id)).getTitle().getText().toString();
    }

    static void clickHeadRight(Activity activity) {
        ((HeadView) activity.findViewById(R.id.hv_head)).getRightView().performClick();
        // Tests use the header's right view as the submit button of the nickname and password
        // editors, and settle lets its request finish.
        settle();
    }

    static String alert() {
        // Validation errors on these screens come as dialogs, whose message is read here.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void settingsShowTheirRowsByLoginState() throws Exception {
        SettingActivity settings = settings();
        assertEquals("修改资料", title(settings, R.id.change_info));
        assertEquals("修改密码", title(settings, R.id.change_pwd));
        assertEquals("版本1.0", ((ItemView) settings.findViewById(R.id.about)).getContent().getText().toString());
        // Logged out, the logout row is labelled 登录 and acts as a login entry.
        assertEquals("登录", title(settings, R.id.logout));
        // logged out, the rows that need an account open the login screen
        click(settings, R.id.change_info);
        next(settings, LoginActivity.class);
        click(settings, R.id.logout);
        next(settings, LoginActivity.class);

        // After signIn a newly opened settings screen labels the same row 注销.
        signIn("13800000001", "123456");
        assertEquals("注销", title(settings(), R.id.logout));
    }

    @Test
    public void profileEditorShowsTheAccountAndChangesTheNickname() throws Exception {
        signIn("13800000001", "123456");
        SettingActivity settings = settings();
        click(settings, R.id.change_info);
        ChangeInfoActivity info = next(settings, ChangeInfoActivity.class);
        // The profile editor fills the nickname from the login that signIn stored.
        assertEquals("小厨", text(info, R.id.tv_nick_name));
        // the stored avatar arrives from the stand-in
        for (int i = 0; i < 50 && info.titleImage.getVisibility() != View.VISIBLE; i++) {
            // The avatar arrives off the main looper, so the loop waits up to 50 × 100 ms = 5 s,
            // settling each time, until titleImage becomes visible.
            Thread.sleep(100);
            settle();
        }
        // A BitmapDrawable holding a bitmap shows the image was decoded and set, not just the view
        // made visible.
        assertNotNull(((BitmapDrawable) ((ImageView) info.findViewById(R.id.civ_change_info_icon)).getDrawable()).getBitmap());

        click(info, R.id.tv_change_nick_name);
        // The nickname editor is started for a result; the request intent is kept to open the
        // editor and to route its result back.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        ChangeNicknameActivity nickname = open(ChangeNicknameActivity.class, request.intent);
        assertEquals("小厨", text(nickname, R.id.edit_text));
        // Whitespace alone counts as no nickname and brings the alert.
        type(nickname, R.id.edit_text, "  ");
        clickHeadRight(nickname);
        assertEquals("请填写正确地昵称", alert());
        type(nickname, R.id.edit_text, "大厨");
        clickHeadRight(nickname);
        assertTrue(nickname.isFinishing());
        // Robolectric does not route the finished editor's result back, so it is delivered by hand
        // with the editor's own result code and data.
        shadowOf(info).receiveResult(request.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("大厨", text(info, R.id.tv_nick_name));
        assertEquals("大厨", ServiceLocator.getInstance().getPrefStore().nickName().get());
        // A fresh login returning the new name shows the change was saved on the server, not only
        // in PrefStore.
        assertEquals("大厨", api().login("13800000001", "123456").getNickName());
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        signIn("13800000001", "123456");
        ChangeInfoActivity info = open(ChangeInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeInfoActivity.class));
        click(info, R.id.civ_change_info_icon);
        // Item 1 of the avatar dialog starts a picker for a result; the reply hands back a file
        // Uri as if a photo had been chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity screen = shadowOf(info);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/photo.jpg"))));
        // the crop lands in the folder ChangeInfoActivity zips: its static path was fixed when the class
        // loaded, maybe in an earlier test with its own storage (a device has one)
        File crop = new File((String) ReflectionHelpers.getStaticField(ChangeInfoActivity.class, "CROP_DIR_PATH"),
                new File(ImageUtils.lastCropPath).getName());
        // The folder may not exist on this test's storage, so it is created before the crop file
        // is written where the screen will read it.
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), "cropped".getBytes());
        // Returning the photo started the crop for a result; its intent is reused for both upload
        // attempts below.
        Intent cropped = screen.getNextStartedActivityForResult().intent;
        // an upload the server refuses shows its reason and leaves the screen open
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        String token = prefs.tokenId().get();
        // With the token cleared the server refuses the upload; the saved token is put back before
        // the retry.
        prefs.tokenId().set("");
        screen.receiveResult(cropped, Activity.RESULT_OK, null);
        settle();
        assertEquals("请先登录", toast());
        assertFalse(info.isFinishing());
        prefs.tokenId().set(token);
        screen.receiveResult(cropped, Activity.RESULT_OK, null);
        settle();

        // The uploaded avatar keeps the crop's file name, so the returned URL ends in "/" plus
        // that name.
        String name = "/" + new File(ImageUtils.lastCropPath).getName();
        // relogin reads the login data carried by the last INTENT_RELOGIN broadcast, which the
        // screen sends after a successful upload.
        assertTrue(relogin().getHeadImgUrl().endsWith(name));
        // the new login data, token included, goes to this app alone
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "INTENT_RELOGIN".equals(intent.getAction()))
                .allMatch(intent -> info.getPackageName().equals(intent.getPackage())));
        // Only the successful upload closes the editor, unlike the refused one above.
        assertTrue(info.isFinishing());
        assertTrue(api().login("13800000001", "123456").getHeadImgUrl().endsWith(name));
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheOldPassword() throws Exception {
        signIn("13800000001", "123456");
        SettingActivity settings = settings();
        click(settings, R.id.change_pwd);
        ChangePasswordActivity password = next(settings, ChangePasswordActivity.class);
        assertFalse(password.isFinishing());
        // Submitting with every field empty reports the old password first; each submit shows only
        // the first failing check.
        clickHeadRight(password);
        assertEquals("请输入原密码", alert());
        type(password, R.id.et_old_pwd, "000000");
        clickHeadRight(password);
        assertEquals("请输入新密码", alert());
        type(password, R.id.et_new_pwd, "abc123");
        type(password, R.id.et_submit_pwd, "abc124");
        clickHeadRight(password);
        // New and confirmation differ only in the last character, enough to fail the match.
        assertEquals("密码与确认密码不一致", alert());
        type(password, R.id.et_submit_pwd, "abc123");
        clickHeadRight(password);
        // With the fields valid the request reaches the server, whose refusal of a wrong old
        // password arrives as a toast and keeps the screen open.
        assertEquals("原密码错误", toast());
        assertFalse(password.isFinishing());
        type(password, R.id.et_old_pwd, "123456");
        clickHeadRight(password);
        assertEquals("密码修改成功", toast());
        assertTrue(password.isFinishing());
        // Logging in with the new password proves the server stored it.
        assertTrue(api().login("13800000001", "abc123").isSuccess());
    }

    @Test
    public void passwordChangeClosesForAnAccountWithoutPassword() throws Exception {
        // A third-party login has no password, so the editor opened with its token closes itself
        // with a toast once settle lets its opening check finish.
        ServiceLocator.getInstance().getPrefStore().tokenId().set(api().thirdLogin("1", "weixin-tester-uid").getTokenId());
        ChangePasswordActivity password = open(ChangePasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        settle();
        assertEquals("该账号不能修改密码", toast());
        assertTrue(password.isFinishing());
    }

    @Test
    public void aboutOpensInTheBrowser() {
        SettingActivity settings = settings();
        click(settings, R.id.about);
        WebBrowserActivity about = next(settings, WebBrowserActivity.class);
        // The about row opens the in-app browser on the about page's address.
        assertEquals("http://www.app-service.example/a/Client/Apps/about", shadowOf((android.webkit.WebView) about.findViewById(R.id.webView_browser)).getLastLoadedUrl());
        HeadView head = (HeadView) about.findViewById(R.id.hv_heads);
        assertEquals("关于", ((android.widget.TextView) head.findViewById(R.id.head_mid)).getText().toString());
        // The browser's right header button is hidden on the about page.
        assertEquals(View.INVISIBLE, head.getRightView().getVisibility());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndTellsTheApp() throws Exception {
        signIn("13800000001", "123456");
        SettingActivity settings = settings();
        click(settings, R.id.logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要注销该账户", shadowOf(dialog).getMessage().toString());
        // The positive button cancels here and the negative one confirms, so the account stays
        // logged in.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();  // 取消
        assertTrue(settings.isLoggedIn());

        click(settings, R.id.logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();  // 确定
        settle();
        // Confirming clears the login flag and the token and switches the row label back.
        assertFalse(settings.isLoggedIn());
        assertEquals("", settings.getToken());
        assertEquals("登录", title(settings, R.id.logout));
        // INTENT_LOGOUT tells other screens, such as the main drawer in MainLoginTest, that the
        // login is gone.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "INTENT_LOGOUT".equals(intent.getAction())));
        // With the login gone, rows needing an account lead to the login screen again.
        click(settings, R.id.change_pwd);
        next(settings, LoginActivity.class);
    }
}
