/*
 * Runs HttpRequestBuilder against a local HttpServer. The server records the raw query and body of
 * each request and answers with a fixed JSON body and a status the test can change. The tests
 * check the form order and signature of a POST, the encoding of GET parameters, and that a status
 * other than 200 becomes a RequestException.
 */
package com.elroza.net;

import static org.junit.Assert.assertEquals;

import com.elroza.util.DigestUtil;
import com.elroza.util.io.StreamUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestBuilderTest {

    private HttpServer server;
    private String received;
    private String query;
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and request() reads that port back from the
        // server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "{\"error\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private HttpRequestBuilder request() {
        return new HttpRequestBuilder()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/a/api.php/Api/ClientPublic/search")
                .setPriority(HttpRequestBuilder.ConnectPriority.Low)
                .setUseSslClient(true);
    }

    @Test
    public void postSendsTheFormInOrderWithItsSignature() throws Exception {
        final String[] handled = new String[1];
        // The null token_id is left out of both the body and the signed text.
        request().addParam("page", "1").addParam("token_id", null).addParam("keyword", "汤")
                .setSign("sign", "salt")
                .setResponseHandler(response -> handled[0] = StreamUtils.readString(response.getEntity().getContent()))
                .post();

        // The MD5 test vector for "abc" pins DigestUtil.digest as lowercase hex MD5.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.digest("abc"));
        // The signature covers the parameters joined unencoded with the salt appended, and is then
        // uppercased. The body carries the parameters URL-encoded, in insertion order, with sign
        // last.
        String sign = DigestUtil.digest("page=1&keyword=汤salt").toUpperCase();
        assertEquals("page=1&keyword=" + URLEncoder.encode("汤", "UTF-8") + "&sign=" + sign, received);
        assertEquals("{\"error\":\"0\"}", handled[0]);
    }

    @Test
    public void getSendsItsParamsEncoded() throws Exception {
        request().addParam("keyword", "a b&c=汤").setResponseHandler(response -> { }).execute();
        // URLEncoder turns the space into + and escapes & and =, so the whole value arrives as one
        // parameter.
        assertEquals("keyword=" + URLEncoder.encode("a b&c=汤", "UTF-8"), query);
    }

    @Test(expected = RequestException.class)
    public void statusOtherThan200IsAnError() throws Exception {
        // Set before the call, because the handler reads it when it sends its reply.
        status = 500;
        request().addParam("page", "1").setResponseHandler(response -> { }).post();
    }
}
