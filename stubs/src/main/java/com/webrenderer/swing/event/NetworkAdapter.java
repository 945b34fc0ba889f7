/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public abstract class NetworkAdapter implements NetworkListener {
    public void onDocumentLoad(NetworkEvent e) {
    }

    public void onDocumentComplete(NetworkEvent e) {
    }

    public void onNetworkError(NetworkEvent e) {
    }
}
