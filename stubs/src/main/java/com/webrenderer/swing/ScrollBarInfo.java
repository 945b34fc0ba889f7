/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

/** Viewport size, page size and scroll position of a page. */
public class ScrollBarInfo {
    private final int[] values;

    ScrollBarInfo(int[] values) {
        this.values = values;
    }

    public int getCurrentWidth() {
        return values[0];
    }

    public int getTotalWidth() {
        return values[1];
    }

    public int getXPos() {
        return values[2];
    }

    public int getCurrentHeight() {
        return values[3];
    }

    public int getTotalHeight() {
        return values[4];
    }

    public int getYPos() {
        return values[5];
    }
}
