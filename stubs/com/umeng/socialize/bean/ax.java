// Stands in for the share and sign-in SDK's settings (obfuscated name): the share panel's platforms and the sign-in handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.v;

public class ax {
    private static final ax global = new ax();

    public SHARE_MEDIA[] platforms = SHARE_MEDIA.values();

    /** The SDK-wide settings. */
    public static ax b() {
        return global;
    }

    /** The handler waiting for this request code's result: none, since no handler opens a screen here. */
    public v a(int requestCode) {
        return null;
    }

    /** setSsoHandler */
    public void a(v handler) {
    }

    public void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
    }

    /** Drops the listeners. */
    public void a() {
    }
}
