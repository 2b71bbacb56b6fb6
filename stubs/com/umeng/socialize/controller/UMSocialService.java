// Stands in for the share and sign-in SDK's service: signs in as a fixed test user per platform and reports every share as done; nothing leaves the machine.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only the share text, which becomes the panel's title; setTargetUrl, setShareImage and
 * setShareMedia ignore their arguments.
 */
public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setTargetUrl(String url) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setShareMedia(UMediaObject media) {
    }

    /** The share panel: the configured platforms; picking one shares at once. */
    public void openShare(final Activity activity, boolean forceLogin) {
        // Picking a platform only shows a success toast and tells no listener, unlike the SDK's
        // panel, which shares to that platform.
        final SHARE_MEDIA[] platforms = config.platforms;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(activity).setTitle(shareContent)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, 200, new SocializeEntity());
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        listener.onComplete(200, new SocializeEntity());
    }

    /** Sign-in: the platform's test user, whose id is under "uid". */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        // The uid is fixed per platform, for WEIXIN weixin-tester-uid, where the SDK returns the
        // signed-in account's id.
        Bundle value = new Bundle();
        value.putString("uid", testUser(platform) + "-uid");
        listener.onComplete(value, platform);
    }

    /** The test user's profile, under each platform's keys. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        String name = testUser(platform);
        String image = "http://www.app-service.example/img/avatar/" + name + ".png";
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("uid", name + "-uid");
        info.put("unionid", name + "-uid");
        info.put("screen_name", name);
        info.put("nickname", name);
        info.put("profile_image_url", image);
        info.put("headimgurl", image);
        listener.onStart();
        listener.onComplete(200, info);
    }

    private static String testUser(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "-tester";
    }
}
