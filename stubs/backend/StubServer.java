// Backend stand-in: the app's server for every host in stubs/hosts, on 127.0.0.1:80 (http) and :443 (https).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Reads each request (form or multipart POST, or a GET of an image or page) and hands it to
 * Backend, which keeps the data. Every api call is answered with HTTP 200 and a JSON body.
 *
 * System properties: stub.data names the data file (default stubs/backend/data.json), stub.keystore
 * the PKCS12 key store of the https certificate (default target/server.p12, password changeit),
 * stub.reply.API (API as in "ClientPublic/myLike") a body that a test has that api answer with.
 */
public class StubServer implements HttpHandler {
    static final String STARTED = "stub.started";
    static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)");

    volatile Backend backend;

    StubServer(Backend backend) {
        this.backend = backend;
    }

    static Backend load() throws Exception {
        String data = System.getProperty("stub.data", "stubs/backend/data.json");
        return new Backend(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
    }

    /**
     * Binds once per JVM. The flag is a system property, because Robolectric may load this class
     * in several class loaders; a port that is already bound also counts as started.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        StubServer handler = new StubServer(load());
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.createContext("/", handler);
            https.createContext("/", handler);
            http.start();
            https.start();
        } catch (BindException e) {
            // another class loader of this JVM started it already
        }
        System.setProperty(STARTED, "true");
    }

    /**
     * Back to the data file's state, for a test that counts rows. It goes through the running
     * server, which may belong to another class loader.
     */
    public static void reset() throws Exception {
        start();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1/stub/reset").openConnection();
        connection.getResponseCode();
        connection.disconnect();
    }

    /** The last SMS code sent to this number: a test's stand-in for reading the phone. */
    public static String lastCode(String mobile) {
        return System.getProperty("stub.sms." + mobile);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("/stub/reset")) {
                backend = load();
                out = new byte[0];
            } else if (path.startsWith("/img/")) {
                out = backend.image(path);
                type = path.endsWith(".png") || !backend.uploaded(path) ? "image/png" : "image/jpeg";
            } else if (path.startsWith("/a/api.php/Api/")) {
                Map<String, String> params = new HashMap<String, String>();
                Map<String, byte[]> files = new HashMap<String, byte[]>();
                readForm(exchange.getRequestURI().getRawQuery(), params);
                String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (contentType.startsWith("multipart/")) {
                    readParts(contentType, body, params, files);
                } else {
                    readForm(new String(body, StandardCharsets.UTF_8), params);
                }
                String api = path.substring("/a/api.php/Api/".length());
                String reply = System.getProperty("stub.reply." + api);
                out = (reply != null ? reply : backend.call(api, params, files)).getBytes(StandardCharsets.UTF_8);
            } else {
                String html = backend.page(path);
                out = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"error\":\"1\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void readForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts go to params, parts with a filename to files. */
    static void readParts(String contentType, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = contentType.replaceFirst("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(start < 0 ? "" : part.substring(0, start));
            if (!name.find()) {
                continue;
            }
            String head = part.substring(0, start);
            byte[] value = part.substring(start + 4, Math.max(start + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                Matcher charset = CHARSET.matcher(head);
                params.put(name.group(1), new String(value, charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8));
            }
        }
    }
}
