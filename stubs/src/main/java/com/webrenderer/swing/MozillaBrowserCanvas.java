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
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.embed.swing.SwingFXUtils;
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
    private final History history = new History();
    private int appletMode;
    private String link = "";

    static {
        Protocols.install();
    }

    public MozillaBrowserCanvas() {
        panel = new JFXPanel();
        Platform.setImplicitExit(false);
        view = Fx.call(WebView::new);
        engine = view.getEngine();
        Fx.run(() -> {
            panel.setScene(new Scene(view));
            engine.titleProperty().addListener((o, was, title) -> {
                if (title != null) {
                    history.titled(String.valueOf(engine.executeScript("document.URL")), title);
                    fireBrowserEvent(BrowserListener::onTitleChange, null);
                }
            });
            engine.locationProperty().addListener((o, was, url) -> {
                history.visit(url);
                fireBrowserEvent(BrowserListener::onURLChange, null);
            });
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

    private <W extends Window & RootPaneContainer> void showPreview(W preview) {
        preview.getContentPane().add(new JScrollPane(new JLabel(new ImageIcon(saveToBufferedImage(false, false)))));
        preview.pack();
        preview.setVisible(true);
    }

    private void travel(int by) {
        String url = history.step(by);
        if (url != null) {
            loadURL(url);
        }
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
        Fx.run(() -> engine.getLoadWorker().cancel());
    }

    public void reload(int flags) {
        Fx.run(engine::reload);
    }

    public void goBack() {
        travel(-1);
    }

    public void goForward() {
        travel(1);
    }

    public boolean canGoBack() {
        return history.getIndex() > 0;
    }

    public boolean canGoForward() {
        return history.getIndex() < history.getCount() - 1;
    }

    public IHistory getHistory() {
        return history;
    }

    public String getTitle() {
        return Fx.call(engine::getTitle);
    }

    public String getURL() {
        return Fx.call(engine::getLocation);
    }

    public String getSelectedText() {
        return executeScriptWithReturn("window.getSelection().toString()");
    }

    public void selectAll() {
        executeScript("document.execCommand('selectAll')");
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
        Fx.run(() -> engine.executeScript(script));
    }

    public String executeScriptWithReturn(String script) {
        Object result = Fx.defined(Fx.call(() -> engine.executeScript(script)));
        return result == null ? null : result.toString();
    }

    public void sendKeyPressToElement(int keyCode, int modifiers) {
        throw new UnsupportedOperationException();
    }

    public BufferedImage saveToBufferedImage(boolean wholePage, boolean scaled) {
        return Fx.call(() -> SwingFXUtils.fromFXImage(view.snapshot(null, null), null));
    }

    public String makeImageUrl(BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Protocols.IMAGES.put(token, png.toByteArray());
        return token;
    }

    public void saveToFile(String path) {
        try {
            Files.writeString(Path.of(path), executeScriptWithReturn("document.documentElement.outerHTML"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void print(int flags) {
        BufferedImage image = saveToBufferedImage(false, false);
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable((graphics, format, page) -> {
            if (page > 0) {
                return Printable.NO_SUCH_PAGE;
            }
            double scale = Math.min(1, Math.min(format.getImageableWidth() / image.getWidth(),
                    format.getImageableHeight() / image.getHeight()));
            ((Graphics2D) graphics).translate(format.getImageableX(), format.getImageableY());
            ((Graphics2D) graphics).scale(scale, scale);
            graphics.drawImage(image, 0, 0, null);
            return Printable.PAGE_EXISTS;
        });
        try {
            if (PrintServiceLookup.lookupDefaultPrintService() != null) {
                job.print();
                return;
            }
            try (OutputStream file = new FileOutputStream("print.ps")) {
                job.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                        DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(file));
                job.print();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (PrinterException e) {
            throw new IllegalStateException(e);
        }
    }

    public void printPreview() {
        JDialog preview = new JDialog(SwingUtilities.getWindowAncestor(panel), "Print preview",
                Dialog.ModalityType.APPLICATION_MODAL);
        preview.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        showPreview(preview);
    }

    public void printPreviewInNewWindow(boolean newWindow) {
        JFrame preview = new JFrame("Print preview");
        preview.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        showPreview(preview);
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
