/*
 * SSLSocketFactory wrapper: a delegate factory creates every socket, and when the result is an
 * SSLSocket its enabled protocols are limited to TLSv1.2. Cipher suite queries go straight to the
 * delegate.
 */
package vn.com.quadeno.vcloudcam.utils.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory  extends SSLSocketFactory {
    final SSLSocketFactory delegate;
    /**
     * The only protocol enabled on each socket; setEnabledProtocols throws
     * IllegalArgumentException if the delegate's sockets do not support it.
     */
    private static final String[] TLS_PROTOCOLS = { "TLSv1.2" };

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    private Socket enableTls12(Socket socket) {
        // Sockets that are not SSL sockets come back untouched, so the restriction applies only
        // where the delegate produced TLS sockets.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // new socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost,
                localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate
                .createSocket(address, port, localAddress, localPort));
    }
}
