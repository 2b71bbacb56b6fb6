package com.elroza.ui.activity.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import backend.StubServer;

import com.elroza.core.ServiceLocator;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** What the share screens' tests need: the backend stand-in, a signed-in user, tasks that finish at once. */
final class ShareTests {

    static final String AUTHOR = "13800000001";   // 小厨, user 1, follows user 2
    static final String OTHER = "13800000002";    // 老饕, user 2

    private ShareTests() {
    }

    /** Starts the stand-in on the data file's state and runs each AsyncTask's background part at once. */
    static void start() throws Exception {
        StubServer.start();
        StubServer.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ImageUtils and the editor keep the storage folder of the test that first used them, and
        // each test gets a new one: one folder for every test of this run keeps them one.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "elroza-sdcard-" + ProcessHandle.current().pid()));
    }

    static String signIn(String mobile) throws Exception {
        String token = ServiceLocator.getInstance().getAccountApi()
                .login(mobile, AUTHOR.equals(mobile) ? "123456" : "654321").getTokenId();
        ServiceLocator.getInstance().getPrefStore().tokenId().set(token);
        return token;
    }

    /** Lets the main looper run what is due, e.g. onPostExecute. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen that the parent last started for a result, opened with the parent's intent. */
    static <T extends Activity> T child(Activity parent, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(parent).peekNextStartedActivityForResult();
        return launch(type, started.intent);
    }

    /** Hands the child's result back to the parent, as finishing the child does. */
    static void returnResult(Activity parent, Activity child) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** An outside app (camera, album, crop) answers the parent's last request with OK. */
    static void answer(Activity parent, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, Activity.RESULT_OK, data);
        settle();
    }

    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Writes a width x height PNG, as the camera or the crop app would. */
    static String picture(String path, int width, int height) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return path;
    }
}
