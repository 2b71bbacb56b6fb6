package com.elroza.ui.activity.kithchen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elroza.api.AccountService;
import com.elroza.core.PrefStore;
import com.elroza.core.ServiceLocator;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.StubServer;

/** The backend stand-in for the kitchen tests; tasks run at once, their results on idle(). */
public class KitchenStand {

    /** Each test starts from the data file's state. */
    public static void start() throws Exception {
        StubServer.start();
        StubServer.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Signs in through the account api and keeps the token as the sign-in screen does. */
    public static String logIn(String mobile, String password) throws Exception {
        String token = new AccountService().login(mobile, password).getTokenId();
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        prefs.isLogin().set(true);
        prefs.tokenId().set(token);
        return token;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
