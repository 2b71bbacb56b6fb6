// Universal-Image-Loader 1.9.5 PauseOnScrollListener under its obfuscated name; hands on to the served jar.
package com.c.a.b.f;

import com.c.a.b.d_2;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class c extends PauseOnScrollListener {
    public c(d_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
    }
}
