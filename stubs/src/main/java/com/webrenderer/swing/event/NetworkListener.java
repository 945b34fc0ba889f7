/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public interface NetworkListener {
    void onDocumentLoad(NetworkEvent e);

    void onDocumentComplete(NetworkEvent e);

    void onNetworkError(NetworkEvent e);
}
