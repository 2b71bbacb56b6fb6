// Stands in for the share and sign-in SDK's listener types.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.Map;

public interface SocializeListeners {
    /** A share's outcome; 200 is success. */
    interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }

    /** A signed-in user's profile; 200 is success. */
    interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> info);
    }

    /** A sign-in's outcome: the account id under "uid". */
    interface UMAuthListener {
        void onComplete(Bundle value, SHARE_MEDIA platform);
    }

    /** A sign-out's outcome; 200 is success. */
    interface SocializeClientListener {
        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }
}
