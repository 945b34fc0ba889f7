/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public abstract class BrowserAdapter implements BrowserListener {
    public void onTitleChange(BrowserEvent e) {
    }

    public void onURLChange(BrowserEvent e) {
    }

    public void onLinkChange(BrowserEvent e) {
    }
}
