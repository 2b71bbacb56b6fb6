// Stands in for xUtils 2.x HttpUtils (obfuscated name): sends RequestParams off the main thread, answers on it.
package com.a.a;

import android.os.AsyncTask;

import com.a.a.d.c;
import com.a.a.e.b.c_2;
import com.a.a.e.d;
import com.a.a.e.e;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class d_2 {

    public <T> void a(c_2.a_2 method, String url, d params, com.a.a.e.a.d<T> callBack) {
        new SendTask<T>(method, url, params, callBack).execute();
    }

    /**
     * Any reply below 300 is a success carrying the body; any other status or an IOException is a
     * failure whose message is the reason.
     */
    static class SendTask<T> extends AsyncTask<Void, Void, Object> {
        final c_2.a_2 method;
        final String url;
        final d params;
        final com.a.a.e.a.d<T> callBack;

        SendTask(c_2.a_2 method, String url, d params, com.a.a.e.a.d<T> callBack) {
            this.method = method;
            this.url = url;
            this.params = params;
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
            callBack.d();
        }

        @Override
        protected Object doInBackground(Void... unused) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method.name());
                connection.setDoOutput(true);
                HttpEntity entity = params.entity();
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                OutputStream out = connection.getOutputStream();
                entity.writeTo(out);
                out.close();
                if (connection.getResponseCode() >= 300) {
                    return new c(connection.getResponseMessage(), null);
                }
                InputStream in = connection.getInputStream();
                String body = new String(in.readAllBytes(), "UTF-8");
                in.close();
                return body;
            } catch (IOException ex) {
                return new c(ex.getMessage(), ex);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            if (result instanceof c) {
                callBack.a((c) result, ((c) result).getMessage());
            } else {
                callBack.a(new e<T>((T) result));
            }
        }
    }
}
