/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

import java.util.EventObject;

/** A mouse event in page view coordinates; the modifiers are java.awt.event.InputEvent extended masks. */
public class MouseEvent extends EventObject {
    private final int modifiers;
    private final int x;
    private final int y;

    public MouseEvent(Object source, int modifiers, int x, int y) {
        super(source);
        this.modifiers = modifiers;
        this.x = x;
        this.y = y;
    }

    public int getModifiers() {
        return modifiers;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
