/*
 * Supplies TLS sockets to Apache HttpClient by extending its SSLSocketFactory and creating sockets
 * from a separate SSLContext. The superclass still handles hostname verification. Layered sockets
 * are checked against the host name before they are returned.
 */
package com.elroza.net;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 支持ssl TLS connection.
 *
 */
public class TlsSocketFactory extends SSLSocketFactory {
    final SSLContext sslContext;

    public TlsSocketFactory(final KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
                                                              UnrecoverableKeyException {
        super(truststore);
        sslContext = SSLContext.getInstance("TLS");
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source, not the key store given to the superclass.
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
            throws IOException, UnknownHostException {
        final SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // The verifier throws an SSLException on a host name mismatch, so a mismatched socket is
        // never returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket from the TLS context, which the caller connects later.
        return sslContext.getSocketFactory().createSocket();
    }
}
