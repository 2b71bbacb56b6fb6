// Stands in for the share and sign-in SDK's per-platform share content.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {
    /** setShareContent */
    public void d(String content) {
    }

    /** setTitle */
    public void a(String title) {
    }

    /** setTargetUrl */
    public void b(String url) {
    }

    /** setShareMedia / setShareImage */
    public void a(UMediaObject media) {
    }
}
