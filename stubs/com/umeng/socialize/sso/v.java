// Stands in for the share and sign-in SDK's platform sign-in handler (obfuscated name); registers nothing here.
package com.umeng.socialize.sso;

import android.content.Intent;

public class v {
    /** authorizeCallBack */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** addToSocialSDK */
    public void i() {
    }
}
