/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

import java.util.EventObject;

/** The page scroll position after a scroll. */
public class ScrollEvent extends EventObject {
    private final int x;
    private final int y;

    public ScrollEvent(Object source, int x, int y) {
        super(source);
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
