/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public interface ScrollPositionListener {
    void onScrollPositionChange(ScrollEvent e);
}
