/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

public interface IZoomService {
    double getFullZoom();

    void setFullZoom(double zoom);
}
