// Stands in for the share and sign-in SDK's QZone handler (obfuscated name).
package com.umeng.socialize.sso;

import android.app.Activity;

public class c extends v {
    public c(Activity activity, String appId, String appKey) {
    }
}
