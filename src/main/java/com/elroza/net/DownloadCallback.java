/*
 * Declares the notifications a download reports: start, connection (a value plus the open
 * HttpURLConnection), progress as a total and a current length, then success or failure. The
 * nested adapter implements every method with an empty body.
 */
package com.elroza.net;

import java.net.HttpURLConnection;

public interface DownloadCallback {
    void onStart();

    void onProgress(long totalLength, long currentLength);

    void onConnect(long t, HttpURLConnection con);

    void onSuccess();

    void onFailure();

    /**
     * Subclass this adapter to override only the callbacks a listener needs; each method here does
     * nothing.
     */
    static class DownloadCallbackAdapter implements DownloadCallback {
        @Override
        public void onProgress(final long totalLength, final long currentCnt) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onConnect(final long t, final HttpURLConnection con) {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure() {
        }
    }
}
