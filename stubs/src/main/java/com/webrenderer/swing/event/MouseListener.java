/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

public interface MouseListener {
    void onMouseDown(MouseEvent e);

    void onMouseUp(MouseEvent e);

    void onClick(MouseEvent e);

    void onDoubleClick(MouseEvent e);
}
