/*
 * Adds the gzip Accept-Encoding header to outgoing requests through one shared instance that holds
 * no state.
 */
package com.elroza.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks the server for gzip bodies; ResponseInterceptor unpacks them.
 */
public class RequestInterceptor implements HttpRequestInterceptor {

    private static final RequestInterceptor instance = new RequestInterceptor();

    public static RequestInterceptor getInstance() {
        return instance;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        // Added only when the header is absent, so a request that already sets its own encoding
        // keeps it and gets no duplicate.
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
    }
}
