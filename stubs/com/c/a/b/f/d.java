// Universal-Image-Loader 1.9.5 SimpleImageLoadingListener under its obfuscated name; a(...) is its onLoadingComplete.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d extends SimpleImageLoadingListener implements a_2 {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
