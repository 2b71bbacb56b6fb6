// Stands in for the share and sign-in SDK's settings: the share panel's platforms and the sign-in handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    private static final SocializeConfig global = new SocializeConfig();

    public SHARE_MEDIA[] platforms = SHARE_MEDIA.values();

    /** The SDK-wide settings. */
    public static SocializeConfig getSocializeConfig() {
        return global;
    }

    /** The handler waiting for this request code's result: none, since no handler opens a screen here. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public void setSsoHandler(UMSsoHandler handler) {
    }

    public void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
    }

    /** Drops the listeners. */
    public void cleanListeners() {
    }
}
