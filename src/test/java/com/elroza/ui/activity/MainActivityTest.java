/*
 * Drives MainActivity under Robolectric against StubServer. It covers the sync between tabs and
 * pager, the login gate on the mine tab, the sliding drawer and its menu rows, the header
 * shortcuts, the update dialog and pressing back twice to exit. AsyncTasks run their background
 * work inline but deliver results only when the main looper is idled, so steps are followed by
 * idling before the asserts. Started screens are read off the shadow activity one intent at a
 * time. The login state is switched by writing the isLogin preference directly.
 */
package com.elroza.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import backend.StubServer;

import com.elroza.R;
import com.elroza.core.PrefStore;
import com.elroza.core.ServiceLocator;
import com.elroza.model.result.UpdateInfo;
import com.elroza.ui.activity.leftmenu.LeftMenuActivity;
import com.elroza.ui.activity.leftmenu.ReceivedMessagesActivity;
import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.ui.activity.setting.ChangeInfoActivity;
import com.elroza.ui.activity.setting.SettingActivity;
import com.elroza.ui.activity.share.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;
    PrefStore prefs;

    @Before
    public void setUp() throws Exception {
        // The server must be up before start(), because building the activity already queries it,
        // for example for the version check.
        StubServer.start();
        // Background steps run on the calling thread, while their results still wait for the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = ServiceLocator.getInstance().getPrefStore();
        start();
    }

    @Test
    public void tabsFollowTapsAndSwipesAndMineNeedsLogin() {
        RadioGroup tabs = activity.rgMainBar;
        click(R.id.rb_chest);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Set directly, as a finished swipe would leave it; the radio group follows the page.
        activity.viewPager.setCurrentItem(0); // where a swipe ends
        assertEquals(R.id.rb_kitchen, tabs.getCheckedRadioButtonId());

        click(R.id.rb_mine);
        assertStarted(LoginActivity.class);
        // While logged out, the mine tap opens login and leaves the pager on the kitchen page.
        assertEquals(0, activity.viewPager.getCurrentItem());
        // back from the login screen still logged out: the kitchen tab again
        controller.pause().stop().restart().resume();
        assertEquals(R.id.rb_kitchen, tabs.getCheckedRadioButtonId());
        // Reaching page 2 by a swipe is gated too. Login opens, the mine tab shows as checked, and
        // the header hides until the screen comes back.
        activity.viewPager.setCurrentItem(2);
        assertStarted(LoginActivity.class);
        assertEquals(R.id.rb_mine, tabs.getCheckedRadioButtonId());
        assertEquals(View.GONE, activity.headView.getVisibility());
        // Coming back while still logged out resets the pager to page 0 and shows the header
        // again.
        controller.pause().stop().restart().resume();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(R.id.rb_kitchen, tabs.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, activity.headView.getVisibility());

        prefs.isLogin().set(true);
        click(R.id.rb_mine);
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Once logged in, the mine tap starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerOpensFromTheHeaderAndItsPanelLeadsToLoginOrProfile() {
        assertEquals("立即登录", text(R.id.tv_nick_name));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_center).getVisibility());
        // Child 1 of the drag layout is the content whose horizontal translation marks how far the
        // drawer is open.
        View main = activity.dragLayout.getChildAt(1);

        activity.headView.getLeftView().performClick();
        // One second of looper time lets the opening animation finish.
        idle(1);
        // Open means the content sits at 70% of the layout width, using integer division: a 480-px
        // layout gives 336. The left header icon also fades to fully transparent.
        assertEquals(activity.dragLayout.getWidth() * 7 / 10, main.getTranslationX(), 0);
        assertEquals(0, activity.headView.getLeftView().getAlpha(), 0.01);

        // While logged out, the profile icon starts login and closes the drawer, which restores
        // offset 0 and full opacity.
        click(R.id.rl_icon);
        assertStarted(LoginActivity.class);
        idle(1);
        assertEquals(0, main.getTranslationX(), 0);
        assertEquals(1, activity.headView.getLeftView().getAlpha(), 0.01);
        prefs.isLogin().set(true);
        click(R.id.rl_icon);
        // Once logged in, the same icon opens the profile editor instead.
        assertStarted(ChangeInfoActivity.class);
        idle(1);

        // dragged out from the left edge over the pages
        long t = SystemClock.uptimeMillis();
        // The drag starts 5 px in from the left edge and moves half the layout width in five 20 ms
        // steps before release. The drawer is expected to settle fully open.
        int x = activity.dragLayout.getWidth() / 2;
        activity.dragLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
        for (int i = 1; i <= 5; i++) {
            activity.dragLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 5 + x * i / 5, 300, 0));
        }
        activity.dragLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 5 + x, 300, 0));
        idle(1);
        assertEquals(activity.dragLayout.getWidth() * 7 / 10, main.getTranslationX(), 0);
        assertEquals(0, activity.headView.getLeftView().getAlpha(), 0.01);
    }

    @Test
    public void menuRowsOpenTheirScreensWithTheirPositionAndShowTheRedDot() {
        // Indexed by row position: the screen each menu row opens once the user is logged in.
        Class<?>[] targets = {LeftMenuActivity.class, ReceivedMessagesActivity.class, LeftMenuActivity.class,
                LeftMenuActivity.class, LeftMenuActivity.class, SettingActivity.class};
        clickRow(0);
        assertStarted(LoginActivity.class);
        // The settings row is not gated. It opens even while logged out, and its position is
        // passed as POSITION.
        clickRow(5);
        assertEquals(5, assertStarted(SettingActivity.class).getIntExtra("POSITION", -1));

        prefs.isLogin().set(true);
        for (int i = 0; i < 6; i++) {
            clickRow(i);
            assertEquals(i, assertStarted(targets[i]).getIntExtra("POSITION", -1));
        }

        activity.sendBroadcast(new Intent("INTENT_RED_DOT"));
        // idle(0) delivers the broadcast. Only row 1, the messages row, shows the red dot, and
        // tapping that row clears it.
        idle(0);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_msg).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.iv_msg).getVisibility());
        clickRow(1);
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_msg).getVisibility());
    }

    @Test
    public void headerSearchAndCameraOpenSearchAndTheShareEditor() {
        activity.headView.getRightView().performClick();
        assertStarted(SearchsActivity.class);
        click(R.id.iv_camera);
        assertStarted(ShareActivity.class);
    }

    @Test
    public void updateCheckShowsOnlyANewerVersion() throws Exception {
        // the stand-in's version is the app's own (1.0): nothing shown
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Lowering the installed version and rebuilding the activity makes the check offer an
        // update. The dialog's title and message come from the server's update info.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.elroza").versionName = "0.9";
        start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        UpdateInfo latest = ServiceLocator.getInstance().getShareApi().checkVersion("1", "0.9").getUpdateInfo();
        assertTrue(dialog.isShowing());
        assertEquals(latest.getTitle(), shadowOf(dialog).getTitle().toString());
        assertEquals(latest.getContent(), shadowOf(dialog).getMessage().toString());

        // Clears the recorded dialogs so the next check cannot find the one shown above.
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.elroza").versionName = "1.10";
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        String exit = activity.getString(R.string.message_click_to_exit_system);
        back();
        assertTrue(ShadowToast.showedToast(exit));
        assertFalse(activity.isFinishing());
        // Waiting past two seconds makes the next press count as a first press again.
        Thread.sleep(2100); // the app reads the wall clock
        ShadowToast.reset();
        back();
        assertTrue(ShadowToast.showedToast(exit));
        assertFalse(activity.isFinishing());
        // A second press inside the two-second window finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs what startup posted to the main looper, such as the result of the update check.
        idle(0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private View row(int position) {
        // getChildAt counts visible children, which match adapter positions while the menu is not
        // scrolled.
        return ((ListView) activity.findViewById(R.id.lv_menu)).getChildAt(position);
    }

    private void clickRow(int position) {
        ListView menu = (ListView) activity.findViewById(R.id.lv_menu);
        // The position also serves as the row id here.
        menu.performItemClick(row(position), position, position);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent assertStarted(Class<?> screen) {
        // Pops the next started intent, so each start is checked once and in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void back() {
        // The assertions show that a key-down on its own is enough to drive the exit prompt.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(int seconds) {
        // Advances the main looper clock by this many seconds and runs the tasks due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
