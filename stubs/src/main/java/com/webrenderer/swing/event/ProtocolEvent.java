/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

/**
 * One request for a URL of a registered scheme. The listener answers it: what it hands in here is
 * what the page gets.
 */
public abstract class ProtocolEvent {
    private final String url;

    protected ProtocolEvent(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    public abstract void onStartRequest(String contentType);

    public abstract void onDataAvailable(byte[] data);

    public abstract void onStopRequest(int status);
}
