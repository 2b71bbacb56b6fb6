package com.elroza.core;

import com.elroza.core.PrefHelper.Pref;

/**
 * The stored user settings; every screen reads and writes them through these names.
 */
public interface PrefStore {

    Pref<Boolean> isFirstOpen();

    Pref<Boolean> isLogin();

    Pref<String> tokenId();

    Pref<String> nickName();

    Pref<String> iconUrl();

    Pref<String> loginPlatform();

    Pref<String> loginInfo();

    Pref<Integer> shareNum();

    Pref<Integer> commentNum();

    Pref<Integer> likeNum();

    Pref<String> userId();

    Pref<String> userName();

    Pref<Boolean> soundEnabled();

    Pref<Integer> lastTab();

    Pref<Integer> versionCode();

    Pref<Integer> cacheLimit();
}
