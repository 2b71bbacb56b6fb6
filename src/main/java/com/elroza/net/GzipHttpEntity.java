/*
 * Wraps an HTTP entity so that its content is read through gzip decompression, while every other
 * entity call still goes to the wrapped entity.
 */
package com.elroza.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class GzipHttpEntity extends HttpEntityWrapper {

    public GzipHttpEntity(HttpEntity wrapped) {
        super(wrapped);
    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        InputStream compressed = wrappedEntity.getContent();
        // Each call opens a new stream from the wrapped entity, so a non-repeatable entity can be
        // read only once.
        return new GZIPInputStream(compressed);
    }

    @Override
    public long getContentLength() {
        // Reports the length as unknown because the inflated size cannot be known from the
        // compressed length.
        return -1;
    }
}
