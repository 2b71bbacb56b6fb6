// Universal-Image-Loader 1.9.5 ImageScaleType (an enum there) under its obfuscated name; c_2.a_2 maps it by name.
package com.c.a.b.a;

public enum d {
    IN_SAMPLE_INT, EXACTLY
}
