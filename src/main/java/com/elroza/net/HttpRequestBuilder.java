/*
 * Builds and runs one HTTP GET or POST through Apache HttpClient, with settings collected by
 * chained setters. Timeouts, user agent, keep-alive and the constructor's default proxy go
 * straight into the shared client's params, while url, params, signing, body, proxy, cookies and
 * the handler sit in fields until execute or post. Both calls check connectivity through
 * NetworkHelper, require a url and a priority, get a client from createClient, sign the params
 * with buildQuery, and pass only a 200 response to the ResponseHandler. Afterwards the client's
 * connection manager is shut down. Because execute and post change url and params, one builder
 * serves one request.
 */
package com.elroza.net;

import android.util.Log;

import com.elroza.util.DigestUtil;
import com.elroza.util.StringUtil;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * HTTP请求构造器。使用默认的设置，参照注释调用必要的设置方法来设置相应的参数，以便更好的获取数据
 * eg: new HttpRequestBuilder().setUrl(address).setPriority(ConnectPriority.Low).addParam("params1", "param1").execute()
 */
public class HttpRequestBuilder {
    /**
     * 默认端口
     */
    private static final int DEFAULT_PORT = 80;

    /**
     * 默认的代理IP
     */
    private final static String DEFAULT_PROXY_HOST = "10.0.0.200";

    public final static String TAG = HttpRequestBuilder.class.getName();


    /**
     * Http连接超时等级
     */
    public static enum ConnectPriority {
        /**
         * Each value pairs a connect timeout with a read timeout in milliseconds; Low, for
         * example, gives 5 s to connect and 6 s between reads.
         */
        Low(5000, 6000),
        Middle(15000, 50000),
        High(30000, 80000),
        SuperHigh_Low(30000, 120000),
        SuperHigh_Middle(40000, 300000);

        /**
         * @param connectTimeout TCP connect timeout
         * @param readTimeout    read(socket) timeout
         */
        private ConnectPriority(int connectTimeout, int readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }

        private int connectTimeout;
        private int readTimeout;
    }

    /**
     * @param client 可以自己设定
     */
    public HttpRequestBuilder(HttpClient client) {
        // The user agent and default proxy are written into the given client's params here, so
        // they stay on that client even after this builder is gone.
        this.client = client;

        setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_6_8) AppleWebKit/537.17 (KHTML, like Gecko) Chrome/24.0.1312.57 Safari/537.17");
        setProxyHost(new HttpHost(DEFAULT_PROXY_HOST, DEFAULT_PORT));
    }

    /**
     * Throws ClassCastException when the builder was given a client that is not a
     * DefaultHttpClient.
     */
    public DefaultHttpClient getClient() {
        return (DefaultHttpClient) this.client;
    }

    /**
     * 默认使用DefaultHttpClient
     */
    public HttpRequestBuilder() {
        this(new DefaultHttpClient());
    }

    /**
     * 设置url 必须
     */
    public HttpRequestBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置连接的服务端代理IP
     *
     * @param proxy 服务端代理IP
     */
    public HttpRequestBuilder setProxy(final HttpHost proxy) {
        this.proxy = proxy;
        return this;
    }

    /**
     * GET请求时添加Accept请求头
     */
    public HttpRequestBuilder acceptHtml() {
        this.accept = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8";
        return this;
    }

    /**
     * 设置Cookie
     */
    public HttpRequestBuilder setCookieStore(final CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        return this;
    }

    /**
     * 添加参数
     *
     * @param key   参数name
     * @param value 参数value
     */
    public HttpRequestBuilder addParam(final String key, final String value) {
        // A null value drops the pair silently; duplicate keys are all kept and sent.
        if (value != null) {
            params.add(new BasicNameValuePair(key, value));
        }
        return this;
    }


    /**
     * 是否启用拦截器
     *
     * @param interceptorsEnabled true：启用 false：关闭
     */
    public HttpRequestBuilder setInterceptorsEnabled(final boolean interceptorsEnabled) {
        this.interceptorsEnabled = interceptorsEnabled;
        return this;
    }

    /**
     * 设置Connection使用是否ssl连接
     */
    public HttpRequestBuilder setUseSslClient(final boolean useSslClient) {
        this.useSslClient = useSslClient;
        return this;
    }

    /**
     * 设置签名(这个主要用于参数列表的签名)
     *
     * @param key  签名的key
     * @param salt 签名的salt
     */
    public HttpRequestBuilder setSign(final String key, final String salt) {
        this.signKey = key;
        this.salt = salt;
        return this;
    }

    /**
     * (这里主要用于body的数据发送)
     */
    public HttpRequestBuilder setBody(final String body) {
        this.body = body;
        return this;
    }

    /**
     * 设置连接是否关闭
     *
     * @param keep 关闭或者保持连接
     */
    public HttpRequestBuilder setKeepAlive(final boolean keep) {
        // Takes effect at once on the client's params, not at execute time.
        setConnectionKeepAlive(keep);
        return this;
    }

    /**
     * 设置连接超时和读超时
     */
    public HttpRequestBuilder setPriority(final ConnectPriority priority) {
        // The priority is also kept in a field because execute and post reject a null priority and
        // createSslClient reads its timeouts from it.
        this.priority = priority;
        setConnectTimeout(this.priority.connectTimeout);
        setSocketTimeout(this.priority.readTimeout);
        return this;
    }

    public HttpRequestBuilder setParameter(final String key, final Object value) {
        // Writes any raw HttpClient parameter into the shared client's params.
        client.getParams().setParameter(key, value);
        return this;
    }


    /**
     * 需要实现自己解析的handler
     */
    public HttpRequestBuilder setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    /**
     * 拼接url和params参数
     *
     * @param containSign 处理签名
     */
    private String buildQuery(final boolean containSign) {
        // Example: params a=1, b=2 and salt s give "a=1&b=2&", trimmed to "a=1&b=2", digested as
        // "a=1&b=2s". Without a salt the text keeps its trailing "&" and nothing is signed. A
        // signed call adds a pair to params, so a later call also signs that earlier pair.
        final StringBuilder builder = new StringBuilder();
        if (params.size() > 0) {
            for (final NameValuePair nameValuePair : params) {
                builder.append(nameValuePair.getName()).append("=").append(nameValuePair.getValue()).append("&");
            }
            if (StringUtil.isNotEmpty(salt)) {
                builder.deleteCharAt(builder.length() - 1);
                final String sign = DigestUtil.digest(builder.toString() + salt);
                // With containSign (post and get) the upper-cased signature joins the params and the
                // lower-case digest is returned; otherwise it is appended to the text.
                if (containSign) {
                    params.add(new BasicNameValuePair(signKey, sign.toUpperCase()));
                    return sign;
                } else {
                    builder.append("&").append(signKey).append("=").append(sign.toUpperCase());
                }
            }
        }
        return builder.toString();
    }

    /**
     * 执行get请求
     */
    public HttpRequestBuilder execute() throws Exception {
        // The connectivity check runs before anything else, so a device with no active connection
        // fails here without touching the url or params.
        if (!NetworkHelper.getInstance().isConnected()) // 检测网络状态，无连接直接返回
            throw new RequestException("无可用的网络连接,请修改网络连接属性!");

        if (StringUtil.isEmpty(url)) {
            throw new RequestException("address can not null!");
        }

        if (priority == null) {
            throw new RequestException("have not choose connect priority!");
        }

        // Gets either this.client configured for the request or a separate TLS client, depending
        // on setUseSslClient.
        final HttpClient httpclient = createClient();
        try {
            if (params.size() > 0) {
                // url itself is rewritten to include the query. As for post, the signature is made
                // over the plain pairs and joins them, and the pairs are then encoded.
                url = url + (url.contains("?") ? "&" : "?");
                buildQuery(true);
                url = url + URLEncodedUtils.format(params, "UTF-8");
            }
            Log.v("@@execute http get url@@: ", "" + url);
            final HttpGet getMethod = new HttpGet(url);
            // The header is added only after acceptHtml has set the field.
            if (StringUtil.isNotEmpty(accept)) {
                getMethod.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            }
            final HttpResponse response = httpclient.execute(getMethod);
            final int responseCode = response.getStatusLine().getStatusCode();
            // Only status 200 reaches the handler, and the handler must consume the response here
            // because the connection manager is shut down in finally.
            if (responseCode == HttpStatus.SC_OK) {
                responseHandler.handleResponse(response);
            } else {
                throw new RequestException("current error status is:" + responseCode);
            }
        } catch (Exception e) {
            // Every failure is rethrown as a RequestException with the same message and without
            // the original cause. This includes a non-200 status, a handler exception and a null
            // handler.
            throw new RequestException("无可用的网络连接,请重新连接网络！");
        } finally {
            httpclient.getConnectionManager().closeExpiredConnections();
            // Shutting down the manager releases all connections of the client that was used; for
            // the plain path this is this.client itself.
            httpclient.getConnectionManager().shutdown();
        }
        return this;
    }

    /**
     * 执行post请求
     */
    public void post() throws Exception {
        if (!NetworkHelper.getInstance().isConnected()) // 检测网络状态，无连接直接返回
            throw new RequestException("无可用的网络连接,请修改网络连接属性!");

        if (StringUtil.isEmpty(url)) {
            throw new RequestException("address can not null!");
        }

        if (priority == null)
            throw new RequestException("have not choose connect priority!tt");

        final HttpClient httpclient = createClient();
        final HttpPost postMethod = new HttpPost(url);
        Log.v(TAG, "start post address:" + url);
        try {
            // When params exist they are signed first and then form-encoded as the body, and body
            // is ignored; body is sent only when there are no params.
            if (params.size() > 0) {
                buildQuery(true);
                postMethod.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            } else if (StringUtil.isNotBlank(body)) {
                postMethod.addHeader(HTTP.CONTENT_TYPE, "text/xml");
                // The body bytes use the platform default charset and are labelled text/xml.
                postMethod.setEntity(new ByteArrayEntity(body.getBytes()));
            }
            final HttpResponse response = httpclient.execute(postMethod);
            final int responseCode = response.getStatusLine().getStatusCode();
            if (responseCode == HttpStatus.SC_OK) {
                responseHandler.handleResponse(response);
            } else {
                throw new RequestException("server return status:" + responseCode);
            }
        } catch (Exception e) {
            // Unlike execute, post rethrows the original exception unchanged.
            throw e;
        } finally {
            httpclient.getConnectionManager().closeExpiredConnections();
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Applied only by createPlainClient, and only when the client is a DefaultHttpClient.
     */
    private CookieStore cookieStore;

    /**
     * 根据先前的设置选择产生普通的httpclient 或者 ssl安全的client
     */
    public HttpClient createClient() {
        // The SSL client is built separately: of the settings written into this.client's params
        // it takes only the priority's timeouts, and the proxy, cookie store and interceptors do
        // not reach it.
        return useSslClient ? createSslClient() : createPlainClient();
    }

    /**
     * 普通的Http请求
     *
     * @return 返回client
     */
    public HttpClient createPlainClient() {
        if (client instanceof DefaultHttpClient) {
            final DefaultHttpClient defaultClient = (DefaultHttpClient) client;
            // Removing the previous interceptors first means repeated calls on the same client do
            // not stack duplicates.
            defaultClient.removeRequestInterceptorByClass(RequestInterceptor.class);
            defaultClient.removeResponseInterceptorByClass(ResponseInterceptor.class);
            if (interceptorsEnabled) {
                defaultClient.addRequestInterceptor(RequestInterceptor.getInstance());
                defaultClient.addResponseInterceptor(ResponseInterceptor.getInstance());
            }
            if (cookieStore != null)
                defaultClient.setCookieStore(cookieStore);
        }
        // A proxy set through setProxy replaces the constructor's default proxy; without one the
        // default stays.
        if (proxy != null)
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        return client;
    }

    /**
     * 支持SSL的客户端
     */
    public HttpClient createSslClient() {
        HttpClient ret;
        try {
            final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store for the socket factory's
            // constructor.
            trustStore.load(null, null);

            final SSLSocketFactory sf = new TlsSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // A fresh params object is used, so only HTTP/1.1, UTF-8 and the priority timeouts
            // apply to this client.
            final HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            // A null priority throws here, and the catch below then returns a default client.
            params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, priority.connectTimeout);
            params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, priority.readTimeout);

            final SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // Both ports 80 and 443 are registered for https, using the same TLS socket factory.
            registry.register(new Scheme("https", sf, 80));
            registry.register(new Scheme("https", sf, 443));

            // The thread-safe manager lets this client serve connections from more than one
            // thread.
            final ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            ret = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            // Any failure while building the TLS client yields a plain DefaultHttpClient with none
            // of the settings above.
            ret = new DefaultHttpClient();
        }
        return ret;
    }

    /**
     * 设置UA
     *
     * @param value UA的取值
     */
    public void setUserAgent(String value) {
        client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, value);
    }

    /**
     * 设置连接的服务端代理IP
     *
     * @param proxy 服务端代理IP
     */
    public void setProxyHost(HttpHost proxy) {
        client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }

    /**
     * 设置连接时是否支持KeepAlive
     *
     * @param isKeepAlive 连接是否KeepAlive，true：支持
     */
    public void setConnectionKeepAlive(boolean isKeepAlive) {
        if (isKeepAlive) {
            // Sets the value of the Connection directive: "keep-alive" or "close".
            client.getParams().setParameter(HTTP.CONN_DIRECTIVE, "keep-alive");
        } else {
            client.getParams().setParameter(HTTP.CONN_DIRECTIVE, "close");
        }
    }

    /**
     * 设置连接超时时间
     *
     * @param connectTimeout 连接超时时间（单位：ms）
     */
    public void setConnectTimeout(int connectTimeout) {
        client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
    }

    /**
     * 设置读取超时时间
     *
     * @param timeout 接收超时时间（单位：ms）
     */
    public void setSocketTimeout(int timeout) {
        client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
    }

    /**
     * 默认使用系统的DefaultHttpClient
     */
    private HttpClient client;
    /**
     * 服务器地址
     */
    private String url;

    /**
     * The signature is produced only when salt is non-empty; signKey then names the added pair.
     */
    private String signKey;
    private String salt;
    private String body;
    /**
     * http的参数列表
     */
    private List<NameValuePair> params = new ArrayList<NameValuePair>();

    private ConnectPriority priority;

    /**
     * Enabled by default, so the singleton request and response interceptors are attached unless
     * this is turned off.
     */
    private boolean interceptorsEnabled = true;

    private String accept;

    /**
     * False by default, which makes createClient return the plain client.
     */
    private boolean useSslClient;

    /**
     * Must be set before execute or post; otherwise a 200 response fails when the handler is
     * called.
     */
    private ResponseHandler responseHandler;
    /**
     * 连接的代理地址
     */
    private HttpHost proxy;
}
