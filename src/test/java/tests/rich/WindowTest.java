/*
 * Checks the browser's main window: the layout of toolbar, menu bar, canvas and status bar, the
 * address bar and search box, the status labels, the bookmarks menu and the start and exit of the
 * program. The helper methods find Swing components by type and by BorderLayout region, so the
 * checks depend on layout and order rather than on component names. The exit and start tests
 * launch a second JVM with the test class path in a temporary folder, then check its exit code and
 * its combined output. All other tests share one Harness window built before the first test.
 */
package tests.rich;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tests.rich.actions.ExitAction;
import tests.rich.components.BookmarksMenu;

/** Jobs 1-5 and 31: the window, address bar, search box, status bar, bookmarks and start. */
class WindowTest {
    static Harness window;

    @BeforeAll
    static void open() throws Exception {
        window = new Harness();
    }

    /**
     * Looks only at direct children of the container, in their component order, so nested
     * components are not found; returns an empty list when none match.
     */
    private static <T extends Component> List<T> parts(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    private static Component region(String name) {
        // Throws ClassCastException if the content pane does not use a BorderLayout, and gives
        // null for an empty region.
        return ((BorderLayout) window.frame.getContentPane().getLayout()).getLayoutComponent(name);
    }

    private static JTextField field(int index) {
        // Index 0 is the address bar and index 1 the search box, by their order in the toolbar.
        return parts((JToolBar) region(BorderLayout.NORTH), JTextField.class).get(index);
    }

    @Test
    void windowHasToolbarMenusStatusBarAndPageTitle() throws Exception {
        List<String> buttons = new ArrayList<>();
        parts((JToolBar) region(BorderLayout.NORTH), JButton.class).forEach(b -> buttons.add(b.getText()));
        // Only Back and Forward may be buttons; the two text fields checked next are the address
        // bar and the search box.
        assertEquals(List.of("Back", "Forward"), buttons);
        assertEquals(2, parts((JToolBar) region(BorderLayout.NORTH), JTextField.class).size());
        List<String> menus = new ArrayList<>();
        parts(window.frame.getJMenuBar(), JMenu.class).forEach(m -> menus.add(m.getText()));
        assertEquals(List.of("File", "View", "Go", "Extra", "DOM", "Bookmarks"), menus);
        // The canvas's component must fill the CENTER region of the content pane.
        assertEquals(window.canvas.getComponent(), region(BorderLayout.CENTER));
        // Four labels: the hovered link, the Java version, the CPU architecture and the engine
        // version, in that order.
        assertEquals(4, parts((Container) region(BorderLayout.SOUTH), JLabel.class).size());

        window.open("/alpha", "<title>Alpha</title>A");
        // The frame title is "[Rich Test Browser] " followed by the page title, and it is set only
        // after a wait.
        Harness.waitFor(() -> "[Rich Test Browser] Alpha".equals(window.frame.getTitle()));
        assertTrue(window.item("File/Exit").getAction() instanceof ExitAction);
    }

    /** Run in a JVM of its own: builds the window and chooses File > Exit. */
    public static void main(String[] args) throws Exception {
        Harness child = new Harness();
        SwingUtilities.invokeLater(child.item("File/Exit")::doClick);
        Thread.sleep(20000);
        System.exit(3);
    }

    private static Process java(File dir, String mainClass) throws Exception {
        // Under Maven Surefire the test class path sits in surefire.test.class.path; otherwise the
        // current JVM's class path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + "/bin/java";
        // The working directory is the given folder, so files the program reads, such as
        // license.txt, are looked up there; stderr is merged into stdout so that finish captures
        // both.
        return new ProcessBuilder(java, "-cp", classPath, mainClass).directory(dir).redirectErrorStream(true).start();
    }

    private static String finish(Process process, int exitCode) throws Exception {
        // Fails if the child has not ended within 60 seconds, longer than the 20 seconds main
        // waits before exiting with 3.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The child's output is the failure message, so a wrong exit code shows what the child
        // printed.
        assertEquals(exitCode, process.exitValue(), output);
        return output;
    }

    @Test
    void exitEndsTheProgram(@TempDir Path dir) throws Exception {
        // Code 0 means the Exit item ended the JVM; 3 would mean main's fallback ran.
        finish(java(dir.toFile(), WindowTest.class.getName()), 0);
    }

    @Test
    void addressBarLoadsTypedUrlAndShowsLoadState() throws Exception {
        JTextField address = field(0);
        // Registers the page for the served path before the address bar asks for it.
        Harness.PAGES.put("/slow", "<title>Slow</title>slow");
        Harness.onEdt(() -> {
            address.setText(Harness.url("/slow"));
            address.postActionEvent();
            return null;
        });
        // The background must turn yellow while the page loads and white once it has loaded.
        Harness.waitFor(() -> Color.YELLOW.equals(address.getBackground()));
        Harness.waitFor(() -> Color.WHITE.equals(address.getBackground()));
        assertEquals(Harness.url("/slow"), address.getText());

        window.open("/other", "<title>Other</title>");
        // The address bar must follow navigations that were not started from it.
        assertEquals(Harness.url("/other"), address.getText());

        int closedPort;
        // Binding port 0 on loopback picks a free port; closing the socket right away leaves
        // nothing listening, so the load fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        window.load(() -> window.canvas.loadURL("http://127.0.0.1:" + closedPort + "/"));
        // A failed load must turn the address bar red.
        assertEquals(Color.RED, address.getBackground());
    }

    @Test
    void searchBoxLoadsSearchUrl() throws Exception {
        JTextField search = field(1);
        window.load(() -> {
            search.setText("kittens");
            search.postActionEvent();
        });
        // The search box must request the search URL and show it in the address bar.
        assertTrue(Harness.REQUESTS.contains(URI.create("http://www.google.com/search?q=kittens")));
        assertEquals("http://www.google.com/search?q=kittens", field(0).getText());
        window.load(() -> {
            search.setText("cats & dogs #1");
            search.postActionEvent();
        });
        // The query is form-encoded: spaces become "+", "&" becomes "%26" and "#" becomes "%23".
        assertTrue(Harness.REQUESTS.contains(URI.create("http://www.google.com/search?q=cats+%26+dogs+%231")));
    }

    @Test
    void statusBarShowsHoveredLinkAndVersions() throws Exception {
        List<JLabel> labels = parts((Container) region(BorderLayout.SOUTH), JLabel.class);
        assertEquals("Java " + System.getProperty("java.version"), labels.get(1).getText());
        assertEquals("CPU " + System.getProperty("os.arch"), labels.get(2).getText());
        // The engine label must read "WR AppleWebKit/" followed by a dotted version.
        assertTrue(labels.get(3).getText().matches("WR AppleWebKit/[0-9.]+"), labels.get(3).getText());

        // The link is a block 300 pixels high at the very top, followed by a 300-pixel paragraph,
        // so y=50 is over the link and y=450 is over the paragraph.
        window.open("/links", "<body style='margin:0'><a href='/target' style='display:block;height:300px'>go</a>"
                + "<p style='height:300px'>none</p></body>");
        Point at = window.front();
        Robot robot = new Robot();
        robot.mouseMove(at.x + 50, at.y + 50);
        Harness.waitFor(() -> Harness.url("/target").equals(labels.get(0).getText()));
        robot.mouseMove(at.x + 50, at.y + 450);
        // Leaving the link must clear the hover label.
        Harness.waitFor(() -> labels.get(0).getText().isEmpty());
    }

    @Test
    void bookmarksLoadTheirUrls() throws Exception {
        JMenu menu = (JMenu) window.item("Bookmarks");
        // bookmarks.txt is read from the working directory; the menu's first item must be its
        // first line that is neither blank nor starts with "#".
        List<String> file = Files.readAllLines(Path.of("bookmarks.txt"));
        String fileUrl = file.stream().filter(l -> !l.isBlank() && !l.startsWith("#")).findFirst().get();
        assertEquals(fileUrl, menu.getItem(0).getText());
        assertTrue(menu.getMenuComponent(1) instanceof JPopupMenu.Separator);
        // Three components: the item from the file, a separator and one more item at index 2.
        assertEquals(3, menu.getMenuComponentCount());

        // The click is queued on the Swing thread inside window.load, as the other navigations of
        // these tests are.
        window.load(() -> SwingUtilities.invokeLater(menu.getItem(0)::doClick));
        assertEquals(fileUrl, window.canvas.getURL());
        String fixed = menu.getItem(2).getText();
        window.load(() -> SwingUtilities.invokeLater(menu.getItem(2)::doClick));
        assertFalse(fixed.isEmpty());
        // The fixed bookmark at index 2 must load a URL ending in ".com".
        assertTrue(window.canvas.getURL().endsWith(".com"), window.canvas.getURL());
    }

    @Test
    void bookmarksFileSkipsBlankAndCommentLines(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("marks.txt");
        // The file holds a blank line, an indented comment, one URL and a bare comment; the menu
        // must end up with two components, and its first item must load that URL.
        Files.write(file, List.of("", "  # note", Harness.url("/marked"), "#x"));
        BookmarksMenu bookmarks = new BookmarksMenu(window.canvas);
        bookmarks.addBookmarksFromFile(file.toString());
        assertEquals(2, bookmarks.getJMenu().getMenuComponentCount());
        Files.write(file, List.of("# only a comment"));
        // Reading a file with only a comment, and then a missing file, must add nothing and must
        // not throw, so the count stays 2.
        bookmarks.addBookmarksFromFile(file.toString());
        bookmarks.addBookmarksFromFile(dir.resolve("missing.txt").toString());
        assertEquals(2, bookmarks.getJMenu().getMenuComponentCount());

        window.load(() -> SwingUtilities.invokeLater(bookmarks.getJMenu().getItem(0)::doClick));
        assertEquals(Harness.url("/marked"), window.canvas.getURL());
    }

    @Test
    void mainStopsWithoutLicenceFileAndIsRefusedWithOne(@TempDir Path dir) throws Exception {
        // Without license.txt in the working directory the program must exit with 1 and report
        // FileNotFoundException.
        String missing = finish(java(dir.toFile(), RichTestBrowser.class.getName()), 1);
        assertTrue(missing.contains("FileNotFoundException: license.txt"), missing);

        // A licence file holds a user line and a serial line; this one must be refused, again with
        // exit code 1.
        Files.write(dir.resolve("license.txt"), List.of("someone", "SERIAL-1234"));
        String refused = finish(java(dir.toFile(), RichTestBrowser.class.getName()), 1);
        assertTrue(refused.contains("licence was refused"), refused);
    }
}
