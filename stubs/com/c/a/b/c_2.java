// Universal-Image-Loader 1.9.5 DisplayImageOptions (final there) and its Builder under obfuscated names; wrap the served ones.
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 extends DisplayImageOptions.Builder {
        public a_2 b(int imageRes) {
            showImageOnLoading(imageRes);
            return this;
        }

        public a_2 c(int imageRes) {
            showImageForEmptyUri(imageRes);
            return this;
        }

        public a_2 b(boolean cacheInMemory) {
            cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 d(boolean cacheOnDisk) {
            cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            bitmapConfig(config);
            return this;
        }

        public a_2 a(com.c.a.b.a.d scaleType) {
            imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public c_2 d() {
            return new c_2(build());
        }
    }
}
