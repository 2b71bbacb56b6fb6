// Stands in for xUtils 2.x ResponseInfo: result holds the reply body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
