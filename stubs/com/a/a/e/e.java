// Stands in for xUtils 2.x ResponseInfo (obfuscated name): a holds the reply body.
package com.a.a.e;

public class e<T> {
    public final T a;

    public e(T result) {
        this.a = result;
    }
}
