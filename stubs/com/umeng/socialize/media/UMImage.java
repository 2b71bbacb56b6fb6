// Stands in for the share and sign-in SDK's shared image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    public UMImage(Context context, String url) {
    }

    public void setTargetUrl(String url) {
    }
}
