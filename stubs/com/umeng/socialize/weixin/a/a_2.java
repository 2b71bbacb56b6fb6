// Stands in for the share and sign-in SDK's WeChat handler (obfuscated name).
package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.sso.v;

public class a_2 extends v {
    public a_2(Context context, String appId, String appSecret) {
    }

    /** setToCircle */
    public void d(boolean toCircle) {
    }
}
