/*
 * Walks the sign-in and registration screens against the stub server using the LoginTests helpers.
 * The helpers type into fields, click buttons, follow the next started activity and read the
 * latest toast. Each flow meets the screen's own field checks first, then the server's answer. The
 * outcome is confirmed through relogin(), which gives the stored account or null, or through a
 * direct AccountApi call. Screens finish as the flow moves on, so the tests assert isFinishing on
 * the screens left behind.
 */
package com.elroza.ui.activity.login;

import static com.elroza.ui.activity.login.LoginTests.click;
import static com.elroza.ui.activity.login.LoginTests.next;
import static com.elroza.ui.activity.login.LoginTests.open;
import static com.elroza.ui.activity.login.LoginTests.relogin;
import static com.elroza.ui.activity.login.LoginTests.text;
import static com.elroza.ui.activity.login.LoginTests.toast;
import static com.elroza.ui.activity.login.LoginTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import backend.StubServer;

import com.elroza.R;
import com.elroza.core.AccountApi;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.ApiResult;
import com.elroza.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The login screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A number used for registrations that create a new account and for the send-code countdown.
     */
    static final String NEW_MOBILE = "13900000009";

    @Before
    public void setUp() throws Exception {
        LoginTests.start();
    }

    static LoginActivity login() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    static AccountApi api() {
        return ServiceLocator.getInstance().getAccountApi();
    }

    /** Tap the avatar, pick from the album, crop: as the pickers answer. */
    static void pickAvatar(Activity activity) throws Exception {
        // The avatar dialog's second item picks from the album. The test answers that picker with
        // a file Uri. It then writes bytes to the path the crop step was given, so the crop result
        // finds a file to upload.
        click(activity, R.id.iv_avatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity screen = shadowOf(activity);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/photo.jpg"))));
        File crop = new File(ImageUtils.lastCropPath);
        Files.write(crop.toPath(), "cropped".getBytes());
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** The registration screen (TYPE "1") after a code was sent to the number. */
    static MobileRegistActivity registration(String mobile) {
        // LoginActivity finishes when it hands over to registration. The number is typed before
        // sending the code, so an empty number exercises the empty-field toast.
        LoginActivity login = login();
        click(login, R.id.btn_register);
        MobileRegistActivity regist = next(login, MobileRegistActivity.class);
        assertTrue(login.isFinishing());
        type(regist, R.id.et_mobile, mobile);
        click(regist, R.id.btn_send_code);
        return regist;
    }

    @Test
    public void platformLoginLogsInAKnownAccountAndSendsANewOneToItsProfile() throws Exception {
        LoginActivity login = login();
        click(login, R.id.btn_weixin);
        // A platform login the server already knows signs in directly and closes the login screen.
        assertEquals("微信用户", relogin().getNickName());
        assertTrue(login.isFinishing());

        login = login();
        click(login, R.id.btn_qq);
        // An unknown platform account gets a toast and a RegisterActivity prefilled with the
        // platform's nickname, which can be edited before submitting.
        assertEquals("该账号未注册", toast());
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("qq-tester", text(register, R.id.et_nick_name));
        type(register, R.id.et_nick_name, "小Q");
        click(register, R.id.btn_submit);
        ApiResult created = relogin();
        assertEquals("小Q", created.getNickName());
        assertEquals("http://www.app-service.example/img/avatar/qq-tester.png", created.getHeadImgUrl());
        assertTrue(register.isFinishing());
        // the account now exists under the openid that QQ's sign-in gave
        assertEquals(created.getTokenId(), api().thirdLogin("3", "qq-tester-uid").getTokenId());
    }

    @Test
    public void phoneLoginChecksItsFieldsAndShowsTheServersAnswer() {
        LoginActivity login = login();
        // Fields are checked in order, mobile then password, each stopping with its own toast. A
        // wrong password is refused by the server, stores nothing and leaves the screen open.
        click(login, R.id.btn_mobile_login);
        MobileLoginActivity mobile = next(login, MobileLoginActivity.class);
        click(mobile, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(mobile, R.id.et_mobile, "13800000001");
        click(mobile, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(mobile, R.id.et_password, "000000");
        click(mobile, R.id.btn_login);
        assertEquals("密码错误", toast());
        assertNull(relogin());
        assertFalse(mobile.isFinishing());

        // On success both the phone-login screen and the login screen behind it finish.
        type(mobile, R.id.et_password, "123456");
        click(mobile, R.id.btn_login);
        assertEquals("小厨", relogin().getNickName());
        assertTrue(mobile.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void sendCodeCountsDownOnTheButton() {
        // The empty number fails the field check; a real one gets a code the stub server records,
        // and the button is disabled. After 10 seconds of looper time it reads 49 or 50 seconds,
        // depending on tick rounding. By 61 seconds it is enabled again with its original label.
        MobileRegistActivity regist = registration("");
        assertEquals("请输入手机号", toast());
        type(regist, R.id.et_mobile, NEW_MOBILE);
        click(regist, R.id.btn_send_code);
        assertEquals("验证码已发送", toast());
        assertNotNull(StubServer.lastCode(NEW_MOBILE));
        assertFalse(regist.sendCodeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(text(regist, R.id.btn_send_code).matches("(49|50)秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(regist.sendCodeButton.isEnabled());
        assertEquals("获取验证码", text(regist, R.id.btn_send_code));
    }

    @Test
    public void phoneRegistrationChecksItsFieldsThenCreatesTheAccountWithItsProfile() throws Exception {
        MobileRegistActivity regist = registration(NEW_MOBILE);
        // Submit checks, in order, that the code, the password and the confirmation are filled and
        // that the two passwords match, each with its own toast. When all pass it opens
        // RegisterActivity and finishes.
        click(regist, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
        type(regist, R.id.et_code, StubServer.lastCode(NEW_MOBILE));
        click(regist, R.id.btn_submit);
        assertEquals("请输入密码", toast());
        type(regist, R.id.et_pwd, "abc123");
        click(regist, R.id.btn_submit);
        assertEquals("请输入确认密码", toast());
        type(regist, R.id.et_submit_pwd, "abc124");
        click(regist, R.id.btn_submit);
        assertEquals("密码与确认密码不一致", toast());
        type(regist, R.id.et_submit_pwd, "abc123");
        click(regist, R.id.btn_submit);
        RegisterActivity register = next(regist, RegisterActivity.class);
        assertTrue(regist.isFinishing());

        // The profile step needs a nickname and then an avatar before it sends anything.
        click(register, R.id.btn_submit);
        assertEquals("请填写您的昵称", toast());
        type(register, R.id.et_nick_name, "新厨");
        click(register, R.id.btn_submit);
        assertEquals("请选择您的头像", toast());
        pickAvatar(register);
        ((SeekBar) register.findViewById(R.id.sb_kitchen_age)).setProgress(35);
        assertEquals("3年", text(register, R.id.tv_kitchen_age));
        click(register, R.id.btn_submit);

        ApiResult created = relogin();
        assertEquals("新厨", created.getNickName());
        // The uploaded avatar's address ends with the crop file's name, and the new password signs
        // in to the same token.
        assertTrue(created.getHeadImgUrl().endsWith("/" + new File(ImageUtils.lastCropPath).getName()));
        assertTrue(register.isFinishing());
        assertEquals(created.getTokenId(), api().login(NEW_MOBILE, "abc123").getTokenId());
    }

    @Test
    public void profileStepShowsTheServersRefusal() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("MOBILE", NEW_MOBILE).putExtra("PASSWORD", "abc123").putExtra("CODE", "000000").putExtra("TYPE", "1"));
        type(register, R.id.et_nick_name, "新厨");
        pickAvatar(register);
        click(register, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertNull(relogin());
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheCodeThenTheNewPasswordLogsIn() {
        LoginActivity login = login();
        click(login, R.id.btn_mobile_login);
        MobileLoginActivity mobile = next(login, MobileLoginActivity.class);
        // Forgot password reuses MobileRegistActivity. A wrong code is refused and the screen
        // stays open; the recorded code resets the password and finishes the screen.
        click(mobile, R.id.tv_forget_password);
        MobileRegistActivity regist = next(mobile, MobileRegistActivity.class);
        type(regist, R.id.et_mobile, "13800000001");
        click(regist, R.id.btn_send_code);
        type(regist, R.id.et_code, "000000");
        type(regist, R.id.et_pwd, "new-pass");
        type(regist, R.id.et_submit_pwd, "new-pass");
        click(regist, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertFalse(regist.isFinishing());
        type(regist, R.id.et_code, StubServer.lastCode("13800000001"));
        click(regist, R.id.btn_submit);
        assertEquals("密码重置成功", toast());
        assertTrue(regist.isFinishing());

        // The phone-login screen stayed open behind it; the new password signs in there and both
        // login screens finish.
        type(mobile, R.id.et_mobile, "13800000001");
        type(mobile, R.id.et_password, "new-pass");
        click(mobile, R.id.btn_login);
        assertEquals("小厨", relogin().getNickName());
        assertTrue(mobile.isFinishing());
        assertTrue(login.isFinishing());
    }
}
