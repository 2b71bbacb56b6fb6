// Stands in for the share and sign-in SDK's QQ handler (obfuscated name).
package com.umeng.socialize.sso;

import android.app.Activity;

public class l extends v {
    public l(Activity activity, String appId, String appKey) {
    }

    /** setTargetUrl */
    public void d(String url) {
    }
}
