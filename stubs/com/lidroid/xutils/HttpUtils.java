// Stands in for xUtils 2.x HttpUtils: sends RequestParams off the main thread, answers on it.
package com.lidroid.xutils;

import android.os.AsyncTask;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each send runs one AsyncTask: onStart first, then the request in the background, then onSuccess
 * or onFailure; onLoading is never called, unlike the library, which reports progress through it.
 */
public class HttpUtils {

    /**
     * Returns nothing, where the library returns a handler that can cancel the request; params
     * must not be null here.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        new SendTask<T>(method, url, params, callBack).execute();
    }

    /**
     * Any reply below 300 is a success carrying the body; any other status or an IOException is a
     * failure whose message is the reason.
     */
    static class SendTask<T> extends AsyncTask<Void, Void, Object> {
        final HttpRequest.HttpMethod method;
        final String url;
        final RequestParams params;
        final RequestCallBack<T> callBack;

        SendTask(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
            callBack.onStart();
        }

        @Override
        protected Object doInBackground(Void... unused) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method.name());
                connection.setDoOutput(true);
                HttpEntity entity = params.getEntity();
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                OutputStream out = connection.getOutputStream();
                entity.writeTo(out);
                out.close();
                if (connection.getResponseCode() >= 300) {
                    return new HttpException(connection.getResponseMessage(), null);
                }
                InputStream in = connection.getInputStream();
                String body = new String(in.readAllBytes(), "UTF-8");
                in.close();
                return body;
            } catch (IOException ex) {
                return new HttpException(ex.getMessage(), ex);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            if (result instanceof HttpException) {
                callBack.onFailure((HttpException) result, ((HttpException) result).getMessage());
            } else {
                callBack.onSuccess(new ResponseInfo<T>((T) result));
            }
        }
    }
}
