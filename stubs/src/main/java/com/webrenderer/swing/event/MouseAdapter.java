/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public abstract class MouseAdapter implements MouseListener {
    public void onMouseDown(MouseEvent e) {
    }

    public void onMouseUp(MouseEvent e) {
    }

    public void onClick(MouseEvent e) {
    }

    public void onDoubleClick(MouseEvent e) {
    }
}
