/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.event.ProtocolListener;

public interface IMozillaBrowserCanvas extends IBrowserCanvas {
    void setAppletMode(int mode);

    IFindService getFindService();

    void launchFindInPageDialog();

    void scrollToX(int x);

    void scrollToY(int y);

    ScrollBarInfo getScrollBarInfo();

    /** From then on every URL of that scheme, in any canvas, is answered by the listener. */
    void registerProtocol(String scheme, ProtocolListener listener);
}
