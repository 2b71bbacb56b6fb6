/*
 * Declares the stored user settings as typed preferences. Each accessor asks the inherited getPref
 * for one entry by a fixed key, passing a second argument typed like the value, and returns the
 * Pref it gets back. Boolean entries cover first launch, login and sound; string entries hold the
 * login token and profile fields; integer entries hold counters, the last tab, a version code and
 * a cache limit.
 */
package com.elroza.api;

import com.elroza.core.PrefHelper;
import com.elroza.core.PrefStore;

/**
 * Holding user preferences.
 */
public class AppPrefs extends PrefHelper implements PrefStore {

    /**
     * The key string is what ties each accessor to its entry, so changing a key points the
     * accessor at a different entry.
     */
    @Override
    public Pref<Boolean> isFirstOpen() {
        return getPref("IS_FIRST_OPEN", true);
    }

    @Override
    public Pref<Boolean> isLogin() {
        return getPref("IS_LOGIN", false);
    }

    @Override
    public Pref<String> tokenId() {
        return getPref("TOKEN_ID", "");
    }

    @Override
    public Pref<String> nickName() {
        return getPref("NICK_NAME", "");
    }

    @Override
    public Pref<String> iconUrl() {
        return getPref("ICON_URL", "");
    }

    @Override
    public Pref<String> loginPlatform() {
        return getPref("LOGIN_PLATFORM", "");
    }

    @Override
    public Pref<String> loginInfo() {
        return getPref("LOGIN_INFO", "");
    }

    @Override
    public Pref<Integer> shareNum() {
        return getPref("SHARE_NUM", 0);
    }

    @Override
    public Pref<Integer> commentNum() {
        return getPref("COMMENT_NUM", 0);
    }

    @Override
    public Pref<Integer> likeNum() {
        return getPref("LIKE_NUM", 0);
    }

    @Override
    public Pref<String> userId() {
        return getPref("USER_ID", "");
    }

    @Override
    public Pref<String> userName() {
        return getPref("USER_NAME", "");
    }

    @Override
    public Pref<Boolean> soundEnabled() {
        return getPref("SOUND_ENABLED", true);
    }

    @Override
    public Pref<Integer> lastTab() {
        return getPref("LAST_TAB", 0);
    }

    @Override
    public Pref<Integer> versionCode() {
        return getPref("VERSION_CODE", 0);
    }

    @Override
    public Pref<Integer> cacheLimit() {
        return getPref("CACHE_LIMIT", 0);
    }
}
