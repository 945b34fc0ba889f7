/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.dom;

public interface IElementCollection {
    int length();

    IElement item(int index);
}
