// Stands in for the share and sign-in SDK's platform sign-in handler; registers nothing here.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void addToSocialSDK() {
    }
}
