// Universal-Image-Loader 1.9.5 ImageDownloader.Scheme under its obfuscated name; hands on to the served jar.
package com.c.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public interface b {
    enum a_2 {
        FILE;

        public String b(String path) {
            return ImageDownloader.Scheme.valueOf(name()).wrap(path);
        }
    }
}
