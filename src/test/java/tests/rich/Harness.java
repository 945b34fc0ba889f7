package tests.rich;

import com.sun.net.httpserver.HttpServer;
import com.webrenderer.swing.IMozillaBrowserCanvas;
import com.webrenderer.swing.MozillaBrowserCanvas;
import com.webrenderer.swing.event.NetworkAdapter;
import com.webrenderer.swing.event.NetworkEvent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: the window that RichTestBrowser builds around a canvas, its menus and dialogs, what
 * its actions print, and a page server on 127.0.0.1 through which every other host is proxied, so
 * nothing leaves this machine.
 */
final class Harness {
    /**
     * Appended to by any thread that prints and read by the test thread; it only grows, so callers
     * note its length first and read what comes after.
     */
    static final StringBuffer OUT = new StringBuffer();
    /**
     * Path to body; a path with no entry gets a default page whose title and text are the path
     * itself.
     */
    static final Map<String, String> PAGES = new ConcurrentHashMap<>();
    /**
     * Every request URI the server receives, in order.
     */
    static final List<URI> REQUESTS = new CopyOnWriteArrayList<>();
    static final int PORT;

    static {
        PrintStream console = System.out;
        // Each write still goes to the original console and is also added to OUT as UTF-8 text.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                // Single bytes take the array path so both kinds of write end up the same.
                write(new byte[] {(byte) b}, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                OUT.append(new String(b, off, len, StandardCharsets.UTF_8));
            }
        }, true));
        try {
            // Port 0 lets the system choose a free port; a backlog of 0 uses the server's default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                REQUESTS.add(exchange.getRequestURI());
                String path = exchange.getRequestURI().getPath();
                // The delay gives tests time to stop or destroy a load of /slow before it
                // finishes.
                if (path.equals("/slow")) {
                    sleep(1500);
                }
                // For example an unset /framed answers with "<title>/framed</title>/framed".
                byte[] body = PAGES.getOrDefault(path, "<title>" + path + "</title>" + path)
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                // The length sent is the byte count, not the character count.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            // The chosen port, used by url() and by the proxy below.
            PORT = server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Local hosts connect directly; any other host goes through the page server as an
                // HTTP proxy.
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return List.of(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", PORT)));
            }

            // Failed connections are ignored.
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    final MozillaBrowserCanvas canvas = new MozillaBrowserCanvas();
    final JFrame frame;
    /**
     * Volatile because the network listener counts it down on another thread while load replaces
     * it for each new load.
     */
    private volatile CountDownLatch loaded = new CountDownLatch(1);

    Harness() throws Exception {
        // The constructor and the frame field are not public and are reached by reflection; the
        // window is built on the event thread.
        Constructor<RichTestBrowser> make = RichTestBrowser.class.getDeclaredConstructor(IMozillaBrowserCanvas.class);
        make.setAccessible(true);
        RichTestBrowser browser = onEdt(() -> make.newInstance(canvas));
        Field frameField = RichTestBrowser.class.getDeclaredField("frame");
        frameField.setAccessible(true);
        frame = (JFrame) frameField.get(browser);
        canvas.addNetworkListener(new NetworkAdapter() {
            // Completion and network errors both count down, so a failed load ends the wait early
            // instead of running into the timeout.
            public void onDocumentComplete(NetworkEvent e) {
                loaded.countDown();
            }

            public void onNetworkError(NetworkEvent e) {
                loaded.countDown();
            }
        });
        // Shown on the event thread, as Swing needs.
        onEdt(() -> {
            browser.show();
            return null;
        });
    }

    /** Raises the window above the others and gives where its canvas is on the screen. */
    Point front() throws Exception {
        return onEdt(() -> {
            frame.toFront();
            return canvas.getComponent().getLocationOnScreen();
        });
    }

    static String url(String path) {
        return "http://127.0.0.1:" + PORT + path;
    }

    /** Serves the page at that path, loads it and waits until it is done. */
    void open(String path, String html) throws Exception {
        PAGES.put(path, html);
        load(() -> canvas.loadURL(url(path)));
    }

    /** Runs something that loads a page and waits until the load is done. */
    void load(Runnable start) throws Exception {
        // A new latch is armed before start runs, so the countdown left from the previous load
        // does not end this wait.
        loaded = new CountDownLatch(1);
        start.run();
        // After 20 seconds without a load event the test fails.
        if (!loaded.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("no page loaded");
        }
        // Lets Swing events queued by the load run before the caller checks anything.
        flush();
    }

    /**
     * Each segment is matched exactly against the current level's items, the last match winning;
     * for "Go/History/Get history" that is the Go menu, then its History submenu, then the item. A
     * plain item in the middle leaves no children, so the next segment fails.
     */
    JMenuItem item(String path) {
        Component[] items = frame.getJMenuBar().getComponents();
        JMenuItem found = null;
        for (String name : path.split("/")) {
            found = null;
            for (Component c : items) {
                if (c instanceof JMenuItem && name.equals(((JMenuItem) c).getText())) {
                    found = (JMenuItem) c;
                }
            }
            if (found == null) {
                throw new AssertionError("no menu item " + name + " in " + path);
            }
            items = found instanceof JMenu ? ((JMenu) found).getMenuComponents() : new Component[0];
        }
        return found;
    }

    /** Clicks the menu item, answers its input dialogs in turn and waits until it is done. */
    void perform(String path, String... answers) throws Exception {
        JMenuItem item = item(path);
        // Queued rather than clicked here, so a modal dialog opened by the action cannot block the
        // test thread.
        SwingUtilities.invokeLater(item::doClick);
        for (String answer : answers) {
            // Each answer waits for the next unanswered input pane, then fills it in and presses
            // OK on the event thread.
            JOptionPane pane = dialog();
            onEdt(() -> {
                pane.setInputValue(answer);
                pane.setValue(JOptionPane.OK_OPTION);
                return null;
            });
        }
        flush();
    }

    /** Like perform, then returns what the item's action printed. */
    String act(String path, String... answers) throws Exception {
        // The simple name of the item's action class is the prefix the action prints with; the
        // item must have an Action set.
        String name = item(path).getAction().getClass().getSimpleName();
        // Taken before the click, so only this run's output is searched.
        int from = OUT.length();
        perform(path, answers);
        return printed(from, name);
    }

    /** Waits for what the named action prints after that position of the output. */
    static String printed(int from, String name) {
        // Matches either "Name: {value}" on one line, or "Name: [BEGIN]" then lines then "Name:
        // [END]"; the lazy match stops at the first END after BEGIN.
        Pattern result = Pattern.compile(Pattern.quote(name) + ": (?:\\{([^\n]*)\\}|\\[BEGIN\\]\n((?s:.*?))\n"
                + Pattern.quote(name) + ": \\[END\\])\n");
        String[] found = new String[1];
        waitFor(() -> {
            // Only output after from is searched and the first match wins; a single-line result is
            // taken from group 1, a multi-line one from group 2.
            Matcher m = result.matcher(OUT.substring(from));
            if (!m.find()) {
                return false;
            }
            found[0] = m.group(1) != null ? m.group(1) : m.group(2);
            return true;
        });
        return found[0];
    }

    /** The input or message dialog that shows next. */
    static JOptionPane dialog() {
        // Among showing dialogs the last one holding a JOptionPane wins.
        JOptionPane[] pane = new JOptionPane[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    pane[0] = find(w, JOptionPane.class);
                }
            }
            // A pane whose value is set has been answered and may still be closing, so only one
            // with the uninitialized value counts.
            return pane[0] != null && pane[0].getValue() == JOptionPane.UNINITIALIZED_VALUE;
        });
        return pane[0];
    }

    /**
     * Depth-first search that checks the component itself before its children; null when nothing
     * of that type is found.
     */
    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls every 50 ms and fails after 20 seconds.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(50);
        }
    }

    /**
     * Runs the work on the event thread and waits for it, rethrowing any exception from the work
     * on the caller's thread; must not be called from the event thread, where invokeAndWait
     * throws.
     */
    static <T> T onEdt(Callable<T> work) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** Lets the Swing events queued so far run. */
    static void flush() throws Exception {
        // Each empty round-trip waits for everything queued before it, so events that queue
        // further events get up to three rounds to run.
        for (int i = 0; i < 3; i++) {
            onEdt(() -> null);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
