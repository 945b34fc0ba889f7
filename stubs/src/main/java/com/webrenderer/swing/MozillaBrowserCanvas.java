/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.event.BrowserEvent;
import com.webrenderer.swing.event.BrowserListener;
import com.webrenderer.swing.event.MouseListener;
import com.webrenderer.swing.event.NetworkEvent;
import com.webrenderer.swing.event.NetworkListener;
import com.webrenderer.swing.event.ProtocolListener;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

/** The browser canvas: a JavaFX WebView in a JFXPanel. */
public class MozillaBrowserCanvas implements IMozillaBrowserCanvas {
    private final JFXPanel panel;
    private final WebView view;
    private final WebEngine engine;
    private final List<BrowserListener> browserListeners = new CopyOnWriteArrayList<>();
    private final List<NetworkListener> networkListeners = new CopyOnWriteArrayList<>();
    private int appletMode;
    private String link = "";

    public MozillaBrowserCanvas() {
        panel = new JFXPanel();
        Platform.setImplicitExit(false);
        view = Fx.call(WebView::new);
        engine = view.getEngine();
        Fx.run(() -> {
            panel.setScene(new Scene(view));
            engine.titleProperty().addListener((o, was, title) -> {
                if (title != null) {
                    fireBrowserEvent(BrowserListener::onTitleChange, null);
                }
            });
            engine.locationProperty().addListener((o, was, url) -> fireBrowserEvent(BrowserListener::onURLChange, null));
            view.addEventFilter(javafx.scene.input.MouseEvent.MOUSE_MOVED, e -> hover(e.getX(), e.getY()));
            engine.getLoadWorker().stateProperty().addListener((o, was, state) -> {
                if (state == Worker.State.SCHEDULED) {
                    fireNetworkEvent(NetworkListener::onDocumentLoad);
                } else if (state == Worker.State.SUCCEEDED) {
                    fireNetworkEvent(NetworkListener::onDocumentComplete);
                } else if (state == Worker.State.FAILED) {
                    fireNetworkEvent(NetworkListener::onNetworkError);
                }
            });
        });
    }

    /** Tells the browser listeners when the pointer enters or leaves a link. */
    private void hover(double x, double y) {
        String script = "(function(e){for(;e;e=e.parentElement)if(e.href)return String(e.href);return ''})"
                + "(document.elementFromPoint(" + x / view.getZoom() + "," + y / view.getZoom() + "))";
        String href = String.valueOf(engine.executeScript(script));
        if (!href.equals(link)) {
            link = href;
            fireBrowserEvent(BrowserListener::onLinkChange, href);
        }
    }

    private void fireBrowserEvent(BiConsumer<BrowserListener, BrowserEvent> call, String link) {
        BrowserEvent event = new BrowserEvent(this, engine.getTitle(), engine.getLocation(), link);
        SwingUtilities.invokeLater(() -> browserListeners.forEach(l -> call.accept(l, event)));
    }

    private void fireNetworkEvent(BiConsumer<NetworkListener, NetworkEvent> call) {
        NetworkEvent event = new NetworkEvent(this);
        SwingUtilities.invokeLater(() -> networkListeners.forEach(l -> call.accept(l, event)));
    }

    void destroy() {
        Fx.run(() -> {
            engine.getLoadWorker().cancel();
            panel.setScene(null);
        });
        panel.repaint();
    }

    public Component getComponent() {
        return panel;
    }

    public void addBrowserListener(BrowserListener listener) {
        browserListeners.add(listener);
    }

    public void addNetworkListener(NetworkListener listener) {
        networkListeners.add(listener);
    }

    public void addMouseListener(MouseListener listener) {
        throw new UnsupportedOperationException();
    }

    public void removeMouseListener(MouseListener listener) {
        throw new UnsupportedOperationException();
    }

    public void loadURL(String url) {
        Fx.run(() -> engine.load(url));
    }

    public void loadHTML(String html, String baseURL) {
        Fx.run(() -> engine.loadContent(html));
    }

    public void stopLoad() {
        throw new UnsupportedOperationException();
    }

    public void reload(int flags) {
        throw new UnsupportedOperationException();
    }

    public void goBack() {
        throw new UnsupportedOperationException();
    }

    public void goForward() {
        throw new UnsupportedOperationException();
    }

    public boolean canGoBack() {
        throw new UnsupportedOperationException();
    }

    public boolean canGoForward() {
        throw new UnsupportedOperationException();
    }

    public IHistory getHistory() {
        throw new UnsupportedOperationException();
    }

    public String getTitle() {
        return Fx.call(engine::getTitle);
    }

    public String getURL() {
        return Fx.call(engine::getLocation);
    }

    public String getSelectedText() {
        throw new UnsupportedOperationException();
    }

    public void selectAll() {
        throw new UnsupportedOperationException();
    }

    /** The engine part of the web view's user agent, such as "AppleWebKit/619.1". */
    public String getVersion() {
        Matcher engineName = Pattern.compile("AppleWebKit/\\S+").matcher(Fx.call(engine::getUserAgent));
        return engineName.find() ? engineName.group() : null;
    }

    public IDocument getDocument() {
        throw new UnsupportedOperationException();
    }

    public IZoomService getZoomService() {
        throw new UnsupportedOperationException();
    }

    public void increaseTextZoom() {
        throw new UnsupportedOperationException();
    }

    public void decreaseTextZoom() {
        throw new UnsupportedOperationException();
    }

    public boolean getHTMLEditingMode() {
        throw new UnsupportedOperationException();
    }

    public void setHTMLEditingMode(boolean on) {
        throw new UnsupportedOperationException();
    }

    public void insertHTML(String html) {
        throw new UnsupportedOperationException();
    }

    public boolean canUndo() {
        throw new UnsupportedOperationException();
    }

    public boolean canRedo() {
        throw new UnsupportedOperationException();
    }

    public void executeScript(String script) {
        throw new UnsupportedOperationException();
    }

    public String executeScriptWithReturn(String script) {
        throw new UnsupportedOperationException();
    }

    public void sendKeyPressToElement(int keyCode, int modifiers) {
        throw new UnsupportedOperationException();
    }

    public BufferedImage saveToBufferedImage(boolean wholePage, boolean scaled) {
        throw new UnsupportedOperationException();
    }

    public String makeImageUrl(BufferedImage image) {
        throw new UnsupportedOperationException();
    }

    public void saveToFile(String path) {
        throw new UnsupportedOperationException();
    }

    public void print(int flags) {
        throw new UnsupportedOperationException();
    }

    public void printPreview() {
        throw new UnsupportedOperationException();
    }

    public void printPreviewInNewWindow(boolean newWindow) {
        throw new UnsupportedOperationException();
    }

    public boolean isScrollBarsVisible() {
        throw new UnsupportedOperationException();
    }

    public void showScrollBars(boolean show) {
        throw new UnsupportedOperationException();
    }

    public boolean isPluginsEnabled() {
        throw new UnsupportedOperationException();
    }

    public void enablePlugins(boolean enable) {
        throw new UnsupportedOperationException();
    }

    public void enableImageLoading(boolean enable) {
        throw new UnsupportedOperationException();
    }

    public boolean getPopupParentWindow() {
        throw new UnsupportedOperationException();
    }

    public void setPopupParentWindow(boolean on) {
        throw new UnsupportedOperationException();
    }

    public void setAppletMode(int mode) {
        appletMode = mode;
    }

    public IFindService getFindService() {
        throw new UnsupportedOperationException();
    }

    public void launchFindInPageDialog() {
        throw new UnsupportedOperationException();
    }

    public void scrollToX(int x) {
        throw new UnsupportedOperationException();
    }

    public void scrollToY(int y) {
        throw new UnsupportedOperationException();
    }

    public ScrollBarInfo getScrollBarInfo() {
        throw new UnsupportedOperationException();
    }

    public void registerProtocol(String scheme, ProtocolListener listener) {
        throw new UnsupportedOperationException();
    }
}
