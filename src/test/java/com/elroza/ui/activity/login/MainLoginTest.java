/*
 * Drives MainActivity through the login flow and checks what its drawer and tabs show afterwards.
 * Each test builds MainActivity through an ActivityController and taps into LoginActivity.
 * phoneLogin then walks to MobileLoginActivity, types the test account and submits. It replays the
 * main screen's return lifecycle on the controller and settles the main looper. setUp must run
 * LoginTests.start first, so AsyncTask background work runs inline and each click's request is
 * done before settle delivers its result.
 */
package com.elroza.ui.activity.login;

import static com.elroza.ui.activity.login.LoginTests.click;
import static com.elroza.ui.activity.login.LoginTests.next;
import static com.elroza.ui.activity.login.LoginTests.open;
import static com.elroza.ui.activity.login.LoginTests.settle;
import static com.elroza.ui.activity.login.LoginTests.text;
import static com.elroza.ui.activity.login.LoginTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.ApiResult;
import com.elroza.ui.activity.MainActivity;
import com.elroza.ui.activity.setting.ChangeInfoActivity;
import com.elroza.ui.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login and logout as the main screen's drawer sees them. */
@RunWith(RobolectricTestRunner.class)
public class MainLoginTest {

    @Before
    public void setUp() throws Exception {
        LoginTests.start();
    }

    @Test
    public void loginStoresTheTokenAndFillsThePanelLogoutResetsIt() throws Exception {
        // The controller is kept, not only the activity, because phoneLogin needs it to replay the
        // lifecycle after login.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = screen.get();
        // Lets startup work posted to the main looper run before the logged-out label is read.
        settle();
        assertEquals("立即登录", text(main, R.id.tv_nick_name));
        click(main, R.id.rl_icon);
        phoneLogin(screen);

        // A second login through the account API yields the same account data the screen should
        // now show, so the expected counts and token need not be written into the test.
        ApiResult account = ServiceLocator.getInstance().getAccountApi().login("13800000001", "123456");
        assertEquals("小厨", text(main, R.id.tv_nick_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_center).getVisibility());
        assertEquals(String.valueOf(account.getShareNum()), text(main, R.id.tv_share));
        assertEquals(String.valueOf(account.getLikeNum()), text(main, R.id.tv_like));
        assertEquals(String.valueOf(account.getCommentNum()), text(main, R.id.tv_comments));
        // Equality shows the token from this login reached the main screen, not only the labels.
        assertEquals(account.getTokenId(), main.getToken());
        // a login-only job now opens: the drawer avatar leads to the profile editor with the stored account
        click(main, R.id.rl_icon);
        assertEquals("小厨", text(next(main, ChangeInfoActivity.class), R.id.tv_nick_name));

        // Logout is done from a separate SettingActivity; main's label changing after settle shows
        // the logout reaches main without main being resumed.
        SettingActivity settings = open(SettingActivity.class, new Intent(main, SettingActivity.class));
        click(settings, R.id.logout);
        // In this dialog the negative button confirms and the positive one cancels, as
        // SettingActivityTest's logout test marks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("立即登录", text(main, R.id.tv_nick_name));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_center).getVisibility());
        click(main, R.id.rl_icon);
        // next asserts the avatar tap starts LoginActivity again, so the drawer is back to its
        // logged-out behaviour.
        next(main, LoginActivity.class);
    }

    @Test
    public void loginFromTheMineTabShowsTheMinePage() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = screen.get();
        // The login starts from the Mine tab, not the avatar; the tab choice must survive the
        // whole round trip.
        click(main, R.id.rb_mine);
        phoneLogin(screen);
        assertEquals(R.id.rb_mine, ((RadioGroup) main.findViewById(R.id.activity_main_radio_group)).getCheckedRadioButtonId());
        // The radio group and the pager must still agree after the lifecycle replay, with page
        // index 2 for the Mine button.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.activity_main_viewpager)).getCurrentItem());
    }

    /** Logs in by phone on the login screen the main screen opened, then comes back to it. */
    private static void phoneLogin(ActivityController<MainActivity> screen) {
        LoginActivity login = next(screen.get(), LoginActivity.class);
        click(login, R.id.btn_mobile_login);
        MobileLoginActivity mobile = next(login, MobileLoginActivity.class);
        type(mobile, R.id.et_mobile, "13800000001");
        type(mobile, R.id.et_password, "123456");
        click(mobile, R.id.btn_login);
        // A successful phone login finishes the LoginActivity beneath it too, so the user returns
        // straight to the main screen.
        assertTrue(login.isFinishing());
        // Robolectric does not bring the main screen back by itself when the login screens finish,
        // so the return to the foreground is replayed here and whatever main does then runs before
        // the checks.
        screen.pause().stop().restart().start().resume();
        settle();
    }
}
