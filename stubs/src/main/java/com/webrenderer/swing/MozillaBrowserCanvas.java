/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.event.BrowserEvent;
import com.webrenderer.swing.event.BrowserListener;
import com.webrenderer.swing.event.MouseEvent;
import com.webrenderer.swing.event.MouseListener;
import com.webrenderer.swing.event.NetworkEvent;
import com.webrenderer.swing.event.NetworkListener;
import com.webrenderer.swing.event.ProtocolListener;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import netscape.javascript.JSObject;

/** The browser canvas: a JavaFX WebView in a JFXPanel. */
public class MozillaBrowserCanvas implements IMozillaBrowserCanvas {
    private final JFXPanel panel;
    private final WebView view;
    private final WebEngine engine;
    private final List<BrowserListener> browserListeners = new CopyOnWriteArrayList<>();
    private final List<NetworkListener> networkListeners = new CopyOnWriteArrayList<>();
    private static final double TEXT_ZOOM_STEP = 0.1;
    private static final String SCROLL_BAR_STYLE = "__hidden-scroll-bars";
    private final List<MouseListener> mouseListeners = new CopyOnWriteArrayList<>();
    private final List<Object> callbacks = new CopyOnWriteArrayList<>();
    private final History history = new History();
    private final FindService findService = new FindService(this);
    private volatile boolean popupParentWindow = true;
    private volatile boolean scrollBarsVisible = true;
    private volatile boolean imagesShown = true;
    private volatile boolean pluginsEnabled;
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
            view.addEventFilter(javafx.scene.input.MouseEvent.MOUSE_PRESSED, e -> fireMouseEvent(MouseListener::onMouseDown, e));
            view.addEventFilter(javafx.scene.input.MouseEvent.MOUSE_RELEASED, e -> fireMouseEvent(MouseListener::onMouseUp, e));
            view.addEventFilter(javafx.scene.input.MouseEvent.MOUSE_CLICKED, e -> fireMouseEvent(
                    e.getClickCount() == 2 ? MouseListener::onDoubleClick : MouseListener::onClick, e));
            engine.setCreatePopupHandler(features -> popupParentWindow ? engine : null);
            engine.getLoadWorker().stateProperty().addListener((o, was, state) -> {
                if (state == Worker.State.SCHEDULED) {
                    fireNetworkEvent(NetworkListener::onDocumentLoad);
                } else if (state == Worker.State.SUCCEEDED) {
                    if (!scrollBarsVisible) {
                        applyScrollBarStyle();
                    }
                    fireNetworkEvent(NetworkListener::onDocumentComplete);
                } else if (state == Worker.State.FAILED) {
                    fireNetworkEvent(NetworkListener::onNetworkError);
                }
            });
        });
    }

    /** Tells the browser listeners when the pointer enters or leaves a link. */
    private void hover(double x, double y) {
        String href = String.valueOf(script("(function (x, y) { for (var e = document.elementFromPoint(x, y); e;"
                + " e = e.parentElement) if (e.href) return String(e.href); return ''; })", x / view.getZoom(),
                y / view.getZoom()));
        if (!href.equals(link)) {
            link = href;
            fireBrowserEvent(BrowserListener::onLinkChange, href);
        }
    }

    /** Calls the listeners on the Swing event thread; a listener may remove itself meanwhile. */
    private static <L, E> void fire(List<L> listeners, BiConsumer<L, E> call, E event) {
        SwingUtilities.invokeLater(() -> listeners.forEach(l -> call.accept(l, event)));
    }

    private void fireBrowserEvent(BiConsumer<BrowserListener, BrowserEvent> call, String link) {
        fire(browserListeners, call, new BrowserEvent(this, engine.getTitle(), engine.getLocation(), link));
    }

    private void fireMouseEvent(BiConsumer<MouseListener, MouseEvent> call, javafx.scene.input.MouseEvent e) {
        int modifiers = (e.isShiftDown() ? InputEvent.SHIFT_DOWN_MASK : 0) | (e.isControlDown() ? InputEvent.CTRL_DOWN_MASK : 0)
                | (e.isAltDown() ? InputEvent.ALT_DOWN_MASK : 0) | (e.isMetaDown() ? InputEvent.META_DOWN_MASK : 0)
                | (e.isPrimaryButtonDown() ? InputEvent.BUTTON1_DOWN_MASK : 0)
                | (e.isMiddleButtonDown() ? InputEvent.BUTTON2_DOWN_MASK : 0)
                | (e.isSecondaryButtonDown() ? InputEvent.BUTTON3_DOWN_MASK : 0);
        fire(mouseListeners, call, new MouseEvent(this, modifiers, (int) e.getX(), (int) e.getY()));
    }

    /** Hidden images, as a user style sheet on this and later pages. */
    private void applyImageStyle() {
        String css = imagesShown ? null : "img { visibility: hidden !important; }";
        Fx.run(() -> engine.setUserStyleSheetLocation(css == null ? null : "data:text/css;charset=utf-8;base64,"
                + Base64.getEncoder().encodeToString(css.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * Hidden scroll bars, as a style element in the page: WebView takes the scroll bar style from
     * the page's own style sheets only, and when the bars are made anew. Added again to each page
     * that loads.
     */
    private void applyScrollBarStyle() {
        script("(function (hide) { var style = document.getElementById('" + SCROLL_BAR_STYLE + "');"
                + " if (hide && !style) { style = document.createElement('style'); style.id = '" + SCROLL_BAR_STYLE + "';"
                + " style.textContent = '::-webkit-scrollbar { display: none; }';"
                + " (document.head || document.documentElement).appendChild(style); }"
                + " if (!hide && style) style.parentNode.removeChild(style);"
                + " var page = document.documentElement, overflow = page.style.overflow;"
                + " page.style.overflow = 'hidden'; page.offsetWidth; page.style.overflow = overflow; })", !scrollBarsVisible);
    }

    /** Keeps an object that the page calls back, since WebView holds it weakly. */
    void keep(Object callback) {
        callbacks.add(callback);
    }

    /** Calls that JavaScript function expression in the page with those arguments; undefined gives null. */
    Object script(String function, Object... args) {
        Object[] thisAndArgs = new Object[args.length + 1];
        System.arraycopy(args, 0, thisAndArgs, 1, args.length);
        return Fx.call(() -> Fx.defined(((JSObject) engine.executeScript(function)).call("call", thisAndArgs)));
    }

    private void fireNetworkEvent(BiConsumer<NetworkListener, NetworkEvent> call) {
        fire(networkListeners, call, new NetworkEvent(this));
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
        mouseListeners.add(listener);
    }

    public void removeMouseListener(MouseListener listener) {
        mouseListeners.remove(listener);
    }

    public void loadURL(String url) {
        Fx.run(() -> engine.load(url));
    }

    public void loadHTML(String html, String baseURL) {
        // This stub ignores baseURL: WebView's loadContent is given only the HTML, so relative
        // links and images in it are not resolved against baseURL as the library's canvas resolves
        // them.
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
        return getDocument().getSelectedText();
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
        return new DomDocument((JSObject) Fx.call(() -> engine.executeScript("document")), this);
    }

    public IZoomService getZoomService() {
        return new IZoomService() {
            public double getFullZoom() {
                return Fx.call(view::getZoom);
            }

            public void setFullZoom(double zoom) {
                Fx.run(() -> view.setZoom(zoom));
            }
        };
    }

    public void increaseTextZoom() {
        Fx.run(() -> view.setFontScale(view.getFontScale() + TEXT_ZOOM_STEP));
    }

    public void decreaseTextZoom() {
        Fx.run(() -> view.setFontScale(view.getFontScale() - TEXT_ZOOM_STEP));
    }

    public boolean getHTMLEditingMode() {
        return "on".equals(executeScriptWithReturn("document.designMode"));
    }

    public void setHTMLEditingMode(boolean on) {
        script("(function (on) { document.designMode = on ? 'on' : 'off'; })", on);
    }

    public void insertHTML(String html) {
        script("(function (html) { document.execCommand('insertHTML', false, html); })", html);
    }

    public boolean canUndo() {
        return "true".equals(executeScriptWithReturn("document.queryCommandEnabled('undo')"));
    }

    public boolean canRedo() {
        return "true".equals(executeScriptWithReturn("document.queryCommandEnabled('redo')"));
    }

    public void executeScript(String script) {
        Fx.run(() -> engine.executeScript(script));
    }

    public String executeScriptWithReturn(String script) {
        Object result = Fx.defined(Fx.call(() -> engine.executeScript(script)));
        return result == null ? null : result.toString();
    }

    public void sendKeyPressToElement(int keyCode, int modifiers) {
        KeyCode key = Arrays.stream(KeyCode.values()).filter(k -> k.getCode() == keyCode).findFirst()
                .orElse(KeyCode.UNDEFINED);
        boolean shift = (modifiers & InputEvent.SHIFT_DOWN_MASK) != 0;
        boolean control = (modifiers & InputEvent.CTRL_DOWN_MASK) != 0;
        boolean alt = (modifiers & InputEvent.ALT_DOWN_MASK) != 0;
        boolean meta = (modifiers & InputEvent.META_DOWN_MASK) != 0;
        String typed = shift ? key.getChar() : key.getChar().toLowerCase();
        Fx.run(() -> {
            view.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, KeyEvent.CHAR_UNDEFINED, "", key, shift, control, alt, meta));
            if (typed.length() == 1 && !Character.isISOControl(typed.charAt(0)) && (key.isLetterKey()
                    || key.isDigitKey() || key.isWhitespaceKey())) {
                view.fireEvent(new KeyEvent(KeyEvent.KEY_TYPED, typed, "", KeyCode.UNDEFINED, shift, control, alt, meta));
            }
            view.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, KeyEvent.CHAR_UNDEFINED, "", key, shift, control, alt, meta));
        });
    }

    public BufferedImage saveToBufferedImage(boolean wholePage, boolean scaled) {
        // Both flags are ignored in this stub, which always snapshots just the visible web view at
        // its current size; in the library, wholePage asks for the whole page rather than the
        // visible part.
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
            Files.writeString(Path.of(path), getDocument().getDocumentSource());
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
        return scrollBarsVisible;
    }

    public void showScrollBars(boolean show) {
        scrollBarsVisible = show;
        applyScrollBarStyle();
    }

    public boolean isPluginsEnabled() {
        return pluginsEnabled;
    }

    public void enablePlugins(boolean enable) {
        // Only the flag is stored in this stub; WebView runs no plugins, so enabling them changes
        // nothing in the page.
        pluginsEnabled = enable;
    }

    public void enableImageLoading(boolean enable) {
        imagesShown = enable;
        applyImageStyle();
    }

    public boolean getPopupParentWindow() {
        return popupParentWindow;
    }

    public void setPopupParentWindow(boolean on) {
        popupParentWindow = on;
    }

    public void setAppletMode(int mode) {
        // The mode is only stored in this stub and nothing reads it, so the page does not change
        // with it.
        appletMode = mode;
    }

    public IFindService getFindService() {
        return findService;
    }

    public void launchFindInPageDialog() {
        String text = JOptionPane.showInputDialog(panel, "Find in page:");
        if (text != null) {
            script("(function (text) { window.getSelection().removeAllRanges(); window.find(text, false, false, true); })",
                    text);
        }
    }

    public void scrollToX(int x) {
        script("(function (x) { window.scrollTo(x, window.scrollY); })", x);
    }

    public void scrollToY(int y) {
        script("(function (y) { window.scrollTo(window.scrollX, y); })", y);
    }

    public ScrollBarInfo getScrollBarInfo() {
        JSObject values = (JSObject) script("(function () { var page = document.documentElement;"
                + " return [window.innerWidth, page.scrollWidth, window.scrollX,"
                + " window.innerHeight, page.scrollHeight, window.scrollY]; })");
        return new ScrollBarInfo(Fx.call(() -> IntStream.range(0, 6)
                .map(i -> ((Number) values.getSlot(i)).intValue()).toArray()));
    }

    public void registerProtocol(String scheme, ProtocolListener listener) {
        Protocols.LISTENERS.put(scheme, listener);
    }
}
