// Universal-Image-Loader 1.9.5 FadeInBitmapDisplayer under its obfuscated name; hands on to the served jar.
package com.c.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b {
    public static void a(View imageView, int durationMillis) {
        FadeInBitmapDisplayer.animate(imageView, durationMillis);
    }
}
