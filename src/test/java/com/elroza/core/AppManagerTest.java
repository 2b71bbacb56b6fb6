/*
 * Checks that the base screen classes share one set of services and one preference store, both
 * taken from ServiceLocator. One empty subclass of each of the three base classes is built
 * directly. The tests compare the service fields of these subclasses for identity. They also route
 * reads and writes through the token, avatar, login and nickname accessors and check that all of
 * them reach the same stored values.
 */
package com.elroza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elroza.api.AccountService;
import com.elroza.api.LeftMenuService;
import com.elroza.api.HomeApi;
import com.elroza.api.PersonalCenterService;
import com.elroza.api.ProductService;
import com.elroza.ui.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * Only initContent is overridden, and it is left empty, so the tests see just what the base
     * class sets up.
     */
    static class PlainScreen extends com.elroza.ui.activity.BaseActivity {
        @Override
        protected void initContent(Bundle savedInstanceState) {
        }
    }

    static class FragmentScreen extends com.elroza.ui.fragment.BaseActivity {
        @Override
        protected void initContent(Bundle savedInstanceState) {
        }
    }

    static class Page extends BaseFragment {
        Page() {
            super(0);
        }

        @Override
        protected void initContent(Bundle savedInstanceState) {
        }
    }

    @Test
    public void startRegistersOneInstanceOfEachService() {
        PlainScreen plain = new PlainScreen();
        FragmentScreen screen = new FragmentScreen();
        Page page = new Page();

        assertTrue(plain.kitchenApi instanceof HomeApi);
        assertTrue(plain.chestApi instanceof ProductService);
        assertTrue(plain.leftMenuApi instanceof LeftMenuService);
        assertTrue(plain.accountApi instanceof AccountService);
        assertTrue(plain.personalCenterApi instanceof PersonalCenterService);
        assertTrue(plain.shareApi instanceof com.elroza.api.ShareService);
        // assertSame across different holders shows that each service is handed out as one shared
        // object, not built again for every screen or fragment.
        assertSame(plain.kitchenApi, page.kitchenApi);
        assertSame(plain.chestApi, page.chestApi);
        assertSame(plain.leftMenuApi, screen.leftMenuApi);
        assertSame(plain.accountApi, screen.accountApi);
        assertSame(plain.personalCenterApi, page.personalCenterApi);
        assertSame(plain.shareApi, ServiceLocator.getInstance().getShareApi());
        // The activity tracker held by a fragment screen is the same object that ServiceLocator
        // gives out.
        assertSame(screen.activityManager, ServiceLocator.getInstance().getActivityTracker());
    }

    @Test
    public void prefsStartFromTheirDefaults() {
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        assertTrue(prefs.isFirstOpen().get());
        assertFalse(prefs.isLogin().get());
        assertEquals("", prefs.tokenId().get());
        assertEquals(Integer.valueOf(0), prefs.likeNum().get());
        assertTrue(prefs.soundEnabled().get());
    }

    @Test
    public void everyNameSetReachesTheSameStoredValue() {
        PrefStore prefs = ServiceLocator.getInstance().getPrefStore();
        PlainScreen plain = new PlainScreen();
        FragmentScreen screen = new FragmentScreen();
        Page page = new Page();

        // A token set through one holder is read back through the other two and straight from the
        // store, so every holder goes to the one tokenId preference.
        screen.setToken("t-1");
        assertEquals("t-1", plain.getToken());
        assertEquals("t-1", page.getToken());
        assertEquals("t-1", prefs.tokenId().get());

        plain.setAvatarUrl("http://img.example/a.png");
        assertEquals("http://img.example/a.png", screen.getAvatarUrl());
        assertEquals("http://img.example/a.png", page.getAvatarUrl());

        // Setting the flag on the store directly is enough for isLoggedIn() on both screen types.
        prefs.isLogin().set(true);
        assertTrue(plain.isLoggedIn());
        assertTrue(screen.isLoggedIn());

        // The nickname written through a screen is read from the store. The screen's getter then
        // shows the default after null is stored.
        screen.setNickname("Lin");
        assertEquals("Lin", prefs.nickName().get());
        // A value set to null falls back to its default.
        prefs.nickName().set(null);
        assertEquals("", screen.getNickname());
    }
}
