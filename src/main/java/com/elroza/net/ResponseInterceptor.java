/*
 * One shared instance with no state, applied to each response, swaps in a decompressing entity
 * when the body is gzip-encoded.
 */
package com.elroza.net;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Wraps a gzip-encoded body in GzipHttpEntity, so handlers read plain bytes.
 */
public class ResponseInterceptor implements HttpResponseInterceptor {

    private static final ResponseInterceptor instance = new ResponseInterceptor();

    public static ResponseInterceptor getInstance() {
        return instance;
    }

    @Override
    public void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        // A response without an entity has no encoding to read, so the null check avoids a
        // NullPointerException.
        Header encoding = entity != null ? entity.getContentEncoding() : null;
        // Compared ignoring case, so "GZIP" also matches; any other encoding, or none, leaves the
        // entity unchanged.
        if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
            response.setEntity(new GzipHttpEntity(entity));
        }
    }
}
