/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

public interface IHistoryPage {
    String getTitle();

    String getURL();
}
