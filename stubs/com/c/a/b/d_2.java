// Universal-Image-Loader 1.9.5 ImageLoader under its obfuscated name; hands on to the served jar.
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 extends ImageLoader {
    private static d_2 instance;

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void a(e_2 configuration) {
        init(configuration.configuration);
    }

    public void a(String uri, ImageView imageView, c_2 options) {
        displayImage(uri, imageView, options.options);
    }

    public void a(String uri, ImageView imageView, c_2 options, ImageLoadingListener listener) {
        displayImage(uri, imageView, options.options, listener);
    }

    public void d() {
        clearMemoryCache();
    }
}
