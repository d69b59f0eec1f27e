/*
 * Stand-in for the SSDP client library behind ssdp.Ssdp (not served by any registry): a small
 * working SSDP client. a(searchTarget) sends an M-SEARCH over UDP to the multicast group
 * 239.255.255.250:1900 and, until the timeout set by c(timeoutMs) runs out, hands each reply to
 * the listener as a Message whose a(name) returns a header (USN, LOCATION, ST, ...). d() stops a
 * running search. The members keep the short names the app calls them by.
 */
package ssdp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Ssdp {
    private static final String GROUP = "239.255.255.250";
    private static final int PORT = 1900;

    /** Gets each reply of a search, on the searching thread. */
    public interface Listener {
        void onMessage(Message message);
    }

    /** One SSDP reply: its status line and headers. */
    public static class Message {
        private final String startLine;
        private final Map<String, String> headers = new HashMap<>();

        Message(String text) {
            String[] lines = text.split("\r?\n");
            startLine = lines.length > 0 ? lines[0].trim() : "";
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
        }

        /** The value of header name (any case), or null when the reply has none. */
        public String a(String name) {
            return headers.get(name.toUpperCase(Locale.ROOT));
        }
    }

    private final Listener listener;
    private int timeoutMs = 3000;
    private volatile DatagramSocket socket;

    public Ssdp(Listener listener) {
        this.listener = listener;
    }

    /** Stops a running search; the search in a() then returns. */
    public void d() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) s.close();
    }

    /** How long a() listens for replies, in milliseconds. */
    public void c(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** Searches for searchTarget; blocks until the timeout or d(). */
    public void a(String searchTarget) throws IOException {
        String request = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + GROUP + ":" + PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 3\r\n"
                + "ST: " + searchTarget + "\r\n\r\n";
        byte[] out = request.getBytes(StandardCharsets.US_ASCII);
        MulticastSocket s = new MulticastSocket();
        // -Dssdp.ttl=0 keeps the search on this machine (the tests' setting).
        if (System.getProperty("ssdp.ttl") != null) s.setTimeToLive(Integer.getInteger("ssdp.ttl"));
        socket = s;
        try {
            s.send(new DatagramPacket(out, out.length, InetAddress.getByName(GROUP), PORT));
            long end = System.currentTimeMillis() + timeoutMs;
            byte[] in = new byte[8192];
            while (socket == s) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) break;
                s.setSoTimeout((int) left);
                DatagramPacket packet = new DatagramPacket(in, in.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Message message = new Message(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                if (message.startLine.startsWith("HTTP/1.1 200") && listener != null) {
                    listener.onMessage(message);
                }
            }
        } catch (SocketException e) {
            // closed by d(): the search ends quietly
            if (socket == s) throw e;
        } finally {
            if (socket == s) socket = null;
            s.close();
        }
    }
}
