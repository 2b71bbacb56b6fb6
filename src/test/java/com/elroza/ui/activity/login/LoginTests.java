package com.elroza.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.StubServer;

import com.elroza.model.result.ApiResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the login and settings tests share: the stand-in, the screens as the app opens them, what they sent. */
public final class LoginTests {

    private LoginTests() {
    }

    /** The stand-in at its data file's state; each AsyncTask's background part runs as soon as it starts. */
    public static void start() throws Exception {
        StubServer.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Lets the main looper run what is due, e.g. onPostExecute. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, opened with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The login data of the last INTENT_RELOGIN sent, or null. */
    public static ApiResult relogin() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        ApiResult result = null;
        for (Intent intent : sent) {
            if ("INTENT_RELOGIN".equals(intent.getAction())) {
                result = (ApiResult) intent.getSerializableExtra("loginResponse");
            }
        }
        return result;
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
