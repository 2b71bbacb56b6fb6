// Stands in for xUtils 2.x RequestCallBack (obfuscated name): d() onStart, a(long, long, boolean) onLoading, a(e) onSuccess, a(c, String) onFailure.
package com.a.a.e.a;

public abstract class d<T> {
    public void d() {
    }

    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(com.a.a.e.e<T> responseInfo);

    public abstract void a(com.a.a.d.c error, String msg);
}
