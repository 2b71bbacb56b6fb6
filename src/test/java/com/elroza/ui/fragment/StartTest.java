/*
 * Follows the app's start as the launcher opens it: the splash screen waits, then opens the guide
 * on the first run and the main screen afterwards. The guide's start button finishes the guide and
 * opens the main screen. Back pressed during the splash opens nothing, even after the wait has
 * passed. The NATIVE graphics mode lets save draw real pixels, and it writes a PNG only when the
 * screenshots property is set.
 */
package com.elroza.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import backend.StubServer;

import com.elroza.R;
import com.elroza.XCApplication;
import com.elroza.ui.activity.MainActivity;
import com.elroza.ui.view.viewpager.MainViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start, as the launcher runs it. With -Dscreenshots=DIR it saves each screen it reaches
 * into DIR (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherLeadsToTheGuideOnFirstOpenAndToTheMainScreenAfterwards() throws Exception {
        // No reset runs here, so the first-run state set by the guide carries over to the later
        // splash in this test.
        StubServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertTrue(RuntimeEnvironment.getApplication() instanceof XCApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elroza");
        // The launcher intent for the package resolves to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        Intent next = afterSplash(launcher, "1-splash");
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        save(guide, "2-guide");
        guide.findViewById(R.id.btn_start).performClick();
        assertTrue(guide.isFinishing());
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One second of main-looper time passes before the screenshot and the tab checks.
        idle(1);
        save(main, "3-main");
        assertEquals(3, ((RadioGroup) main.findViewById(R.id.activity_main_radio_group)).getChildCount());
        // Three tabs match three pager pages.
        assertEquals(3, ((MainViewPager) main.findViewById(R.id.activity_main_viewpager)).getAdapter().getCount());

        // a later open goes to the main screen directly
        next = afterSplash(launcher, "4-splash-again");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back finishes the splash; it is then destroyed and run 3 seconds past, well beyond its
        // wait, and still starts nothing.
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        idle(3);
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    private Intent afterSplash(Intent launcher, String shot) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(splash, shot);
        // After 1 second nothing has started, and after 2 seconds the splash has finished and
        // started its next screen, so its wait falls between the two.
        idle(1);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // idleFor moves the paused looper's clock forward and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void save(Activity activity, String name) throws Exception {
        String dir = System.getProperty("screenshots");
        // Without -Dscreenshots, nothing is drawn or written.
        if (dir == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the whole window is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
