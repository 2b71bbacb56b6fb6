// Stands in for the share and sign-in SDK's per-platform share content.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {
    public void setShareContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareMedia(UMediaObject media) {
    }

    public void setShareImage(UMImage image) {
    }
}
