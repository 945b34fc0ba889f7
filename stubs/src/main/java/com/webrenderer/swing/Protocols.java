/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.event.ProtocolEvent;
import com.webrenderer.swing.event.ProtocolListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The URL schemes that this stand-in answers for every canvas: wrimage, whose URLs load the images
 * made by makeImageUrl, and each scheme registered with a protocol listener. The JVM allows one
 * URL stream handler factory, so this one serves them all.
 */
final class Protocols {
    static final String IMAGE_SCHEME = "wrimage";
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    static final Map<String, ProtocolListener> LISTENERS = new ConcurrentHashMap<>();

    private Protocols() {
    }

    /** Installs the URL stream handler factory; the JVM takes it once. */
    static void install() {
        URL.setURLStreamHandlerFactory(scheme -> scheme.equals(IMAGE_SCHEME) || LISTENERS.containsKey(scheme)
                ? new URLStreamHandler() {
                    protected URLConnection openConnection(URL url) {
                        return new Connection(url);
                    }
                }
                : null);
    }

    private static final class Connection extends URLConnection {
        private final ByteArrayOutputStream data = new ByteArrayOutputStream();
        private String contentType;

        Connection(URL url) {
            super(url);
        }

        public synchronized void connect() throws FileNotFoundException {
            if (connected) {
                return;
            }
            connected = true;
            String scheme = url.getProtocol();
            if (scheme.equals(IMAGE_SCHEME)) {
                byte[] image = IMAGES.get(url.getHost());
                if (image == null) {
                    throw new FileNotFoundException(url.toString());
                }
                contentType = "image/png";
                data.writeBytes(image);
                return;
            }
            LISTENERS.get(scheme).onOpen(new ProtocolEvent(url.toString()) {
                public void onStartRequest(String type) {
                    contentType = type;
                }

                public void onDataAvailable(byte[] bytes) {
                    data.writeBytes(bytes);
                }

                public void onStopRequest(int status) {
                }
            });
        }

        public InputStream getInputStream() throws FileNotFoundException {
            connect();
            return new ByteArrayInputStream(data.toByteArray());
        }

        public String getContentType() {
            try {
                connect();
            } catch (FileNotFoundException e) {
                return null;
            }
            return contentType;
        }
    }
}
