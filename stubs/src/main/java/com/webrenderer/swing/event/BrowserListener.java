/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public interface BrowserListener {
    void onTitleChange(BrowserEvent e);

    void onURLChange(BrowserEvent e);

    void onLinkChange(BrowserEvent e);
}
