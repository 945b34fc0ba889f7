/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

import java.util.EventObject;

public class NetworkEvent extends EventObject {
    public NetworkEvent(Object source) {
        super(source);
    }
}
