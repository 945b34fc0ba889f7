/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.event.BrowserListener;
import com.webrenderer.swing.event.MouseListener;
import com.webrenderer.swing.event.NetworkListener;

import java.awt.Component;
import java.awt.image.BufferedImage;

/** One browser canvas. Its listeners are called on the Swing event thread. */
public interface IBrowserCanvas {
    Component getComponent();

    void addBrowserListener(BrowserListener listener);

    void addNetworkListener(NetworkListener listener);

    void addMouseListener(MouseListener listener);

    void removeMouseListener(MouseListener listener);

    void loadURL(String url);

    void loadHTML(String html, String baseURL);

    void stopLoad();

    void reload(int flags);

    void goBack();

    void goForward();

    boolean canGoBack();

    boolean canGoForward();

    IHistory getHistory();

    String getTitle();

    String getURL();

    String getSelectedText();

    void selectAll();

    String getVersion();

    IDocument getDocument();

    IZoomService getZoomService();

    void increaseTextZoom();

    void decreaseTextZoom();

    boolean getHTMLEditingMode();

    void setHTMLEditingMode(boolean on);

    void insertHTML(String html);

    boolean canUndo();

    boolean canRedo();

    void executeScript(String script);

    String executeScriptWithReturn(String script);

    void sendKeyPressToElement(int keyCode, int modifiers);

    BufferedImage saveToBufferedImage(boolean wholePage, boolean scaled);

    String makeImageUrl(BufferedImage image);

    void saveToFile(String path);

    void print(int flags);

    void printPreview();

    void printPreviewInNewWindow(boolean newWindow);

    boolean isScrollBarsVisible();

    void showScrollBars(boolean show);

    boolean isPluginsEnabled();

    void enablePlugins(boolean enable);

    void enableImageLoading(boolean enable);

    boolean getPopupParentWindow();

    void setPopupParentWindow(boolean on);
}
