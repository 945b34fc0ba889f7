/*
 * Drives one shared browser window through its File, Go, View and Extra menus and checks what the
 * canvas, the served pages and the printed output show afterwards. Each test serves pages through
 * Harness, clicks menu items on the Swing event thread and waits for the page load, the printed
 * result or a window of a known title. The history and destroy tests change the canvas in ways the
 * others would see, so they build their own Harness and dispose its frame at the end. The
 * clipboard and file-chooser steps go through the real system clipboard and real Swing windows.
 */
package tests.rich;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javafx.embed.swing.JFXPanel;

/** Jobs 6-12: navigation, history, clipboard pages, page reads, page output, printing and destroy. */
class CanvasTest {
    /**
     * Built once for the class and shared, so its history grows across tests; the navigation
     * assertions only rely on pages each test loads itself.
     */
    static Harness window;

    @BeforeAll
    static void open() throws Exception {
        window = new Harness();
    }

    @Test
    void goMenuAndToolbarNavigate() throws Exception {
        window.open("/one", "<title>One</title>");
        window.open("/two", "<title>Two</title>");
        // The click is queued with invokeLater rather than run here, so load can go on to wait on
        // its latch while the event thread performs the navigation.
        window.load(() -> SwingUtilities.invokeLater(window.item("Go/Back")::doClick));
        assertEquals(Harness.url("/one"), window.canvas.getURL());
        // act returns the text the action printed, here a boolean written as "true" or "false".
        assertEquals("true", window.act("Extra/Can go forward?"));
        // The first JButton in the content pane acts as Back: after going forward to /two,
        // clicking it is expected to land on /one again.
        JButton forward = Harness.find(window.frame.getContentPane(), JButton.class);
        window.load(() -> SwingUtilities.invokeLater(window.item("Go/Forward")::doClick));
        assertEquals(Harness.url("/two"), window.canvas.getURL());
        assertEquals("false", window.act("Extra/Can go forward?"));
        assertEquals("true", window.act("Extra/Can go back?"));
        window.load(() -> SwingUtilities.invokeLater(forward::doClick));
        assertEquals(Harness.url("/one"), window.canvas.getURL());

        // Changing the served body before Reload lets the new title prove the page was fetched
        // again; the title is polled because it may change after the load event.
        Harness.PAGES.put("/one", "<title>One again</title>");
        window.load(() -> SwingUtilities.invokeLater(window.item("Go/Reload")::doClick));
        Harness.waitFor(() -> "One again".equals(window.canvas.getTitle()));

        // The server holds /slow for 1500 ms; Stop is performed right after loadURL, and the 2500
        // ms sleep outlasts that delay, so an unstopped load would have shown the title Slow by
        // then.
        Harness.PAGES.put("/slow", "<title>Slow</title>");
        window.canvas.loadURL(Harness.url("/slow"));
        window.perform("Go/Stop");
        Thread.sleep(2500);
        assertNotEquals("Slow", window.canvas.getTitle());
    }

    @Test
    void historyListsSetsMaxLengthAndClears() throws Exception {
        // A fresh window starts with empty history, so the entry counts in the expected text are
        // exact.
        Harness fresh = new Harness();
        for (String page : new String[] {"/h1", "/h2", "/h3"}) {
            fresh.open(page, "<title>" + page.substring(1).toUpperCase() + "</title>");
        }
        // Back then Forward leaves all three entries kept and H3 current, which the listing marks
        // with <CURRENT>.
        fresh.load(fresh.canvas::goBack);
        fresh.load(fresh.canvas::goForward);
        Harness.waitFor(() -> "H3".equals(fresh.canvas.getTitle()));
        assertEquals("[0] title={H1} url={" + Harness.url("/h1") + "}\n"
                + "[1] title={H2} url={" + Harness.url("/h2") + "}\n"
                + "[2] <CURRENT> title={H3} url={" + Harness.url("/h3") + "}\n"
                + "3/100 page(s) total.", fresh.act("Go/History/Get history"));

        // The answer "2" is typed into the action's input dialog; the action prints the old,
        // requested and resulting maximum.
        assertEquals("Was: {100}\nSet to: {2}\nNow: {2}", fresh.act("Go/History/Set max length...", "2"));
        // Five entries are asked for with only two kept; the expected text and the listing below
        // show one entry left, the current H3.
        assertEquals("was 2, cleared 5, now 1", fresh.act("Go/History/Clear entries...", "5"));
        assertEquals("[0] <CURRENT> title={H3} url={" + Harness.url("/h3") + "}\n1/2 page(s) total.",
                fresh.act("Go/History/Get history"));
        // Disposed so this extra window is no longer found by dialog or window searches in later
        // tests.
        Harness.onEdt(() -> {
            fresh.frame.dispose();
            return null;
        });
    }

    @Test
    void loadsHtmlFromClipboardOrTellsWhyNot() throws Exception {
        // Plain text with a String representation is what the action loads as HTML; the title Clip
        // shows it was loaded.
        clip(new DataFlavor("text/plain;class=java.lang.String"), "<title>Clip</title>x");
        window.load(() -> SwingUtilities.invokeLater(window.item("Go/Load HTML from clipboard")::doClick));
        Harness.waitFor(() -> "Clip".equals(window.canvas.getTitle()));

        // Only an image flavour is offered, with null data, so the action must refuse and explain
        // in a message dialog.
        clip(DataFlavor.imageFlavor, null);
        // Not wrapped in load, because no page load happens and the latch would never count down.
        SwingUtilities.invokeLater(window.item("Go/Load HTML from clipboard")::doClick);
        assertEquals("Clipboard does not contain plain text, so it cannot be loaded as HTML.",
                Harness.dialog().getMessage());
        // Setting a value closes the message box and stops dialog() from returning this pane
        // again, as it only takes panes still unanswered.
        Harness.onEdt(() -> {
            Harness.dialog().setValue(0);
            return null;
        });
    }

    /** Puts data of that one flavour on the system clipboard, as another program would. */
    private static void clip(DataFlavor flavor, Object data) {
        // The anonymous Transferable offers exactly one flavour; owner is null, so nothing is told
        // when the contents are replaced.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {flavor};
            }

            public boolean isDataFlavorSupported(DataFlavor asked) {
                return flavor.equals(asked);
            }

            public Object getTransferData(DataFlavor asked) throws UnsupportedFlavorException {
                // Asking for any other flavour throws, as the Transferable contract requires.
                if (!flavor.equals(asked)) {
                    throw new UnsupportedFlavorException(asked);
                }
                return data;
            }
        }, null);
    }

    @Test
    void readsTitleUrlAndSelection() throws Exception {
        window.open("/read", "<title>Read me</title><p>first words</p>");
        assertEquals("Read me", window.act("Extra/Get title"));
        assertEquals(Harness.url("/read"), window.act("Extra/Get URL"));
        // Nothing is selected yet, so the printed selection is empty.
        assertEquals("", window.act("Extra/Get selected text"));
        window.perform("View/Select all");
        // Trimmed, as Select all may take whitespace around the paragraph text with it.
        assertEquals("first words", window.act("Extra/Get selected text").trim());
    }

    @Test
    void savesPageImageAndImageUrl(@TempDir Path dir) throws Exception {
        // The served page uses single quotes but the expected file text has double quotes, so the
        // check expects the page re-serialized from its DOM with the inline style kept.
        window.open("/save", "<title>Saved</title><p style='background:red'>kept text</p>");
        Path file = dir.resolve("page.html");
        SwingUtilities.invokeLater(window.item("File/Save page as...")::doClick);
        // The save dialog is found as the showing window titled Save; its chooser is driven on the
        // event thread like a user would.
        JFileChooser chooser = waitForWindow("Save", JFileChooser.class);
        Harness.onEdt(() -> {
            chooser.setSelectedFile(file.toFile());
            chooser.approveSelection();
            return null;
        });
        // Writing may finish after the chooser closes, so the file is polled for.
        Harness.waitFor(() -> Files.exists(file));
        assertTrue(Files.readString(file).contains("<p style=\"background:red\">kept text</p>"));

        SwingUtilities.invokeLater(window.item("File/Save to buffered image")::doClick);
        JLabel image = waitForWindow("Buffered Image", JLabel.class);
        // The image shown is expected to be exactly as wide as the canvas component.
        assertEquals(window.canvas.getComponent().getWidth(), image.getIcon().getIconWidth());
        Harness.onEdt(() -> {
            SwingUtilities.getWindowAncestor(image).dispose();
            return null;
        });

        // The action prints a word and then a wrimage URL built from it; matches() needs the whole
        // printed value to fit, and both captured words must be equal.
        Matcher token = Pattern.compile("(\\w+) wrimage://(\\w+)").matcher(window.act("Extra/Make image URL"));
        assertTrue(token.matches());
        assertEquals(token.group(1), token.group(2));
        // Loading that URL shows an image whose natural width equals the canvas width, so the URL
        // serves the picture of the page; the script result comes back as a string.
        window.load(() -> window.canvas.loadURL("wrimage://" + token.group(1)));
        assertEquals(String.valueOf(window.canvas.getComponent().getWidth()),
                window.canvas.executeScriptWithReturn("document.images[0].naturalWidth"));
    }

    /** The first component of that type in the showing window of that title. */
    private static <T> T waitForWindow(String title, Class<T> type) {
        // One-element array because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        Harness.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only Frame and Dialog carry titles; any other window counts as untitled and
                // never matches.
                String shown = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
                if (w.isShowing() && title.equals(shown)) {
                    // A later matching window overwrites an earlier one, and find may give null,
                    // in which case waitFor keeps polling until the type shows up or 20 seconds
                    // pass.
                    found[0] = Harness.find(w, type);
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    void previewsAndPrintsThePage() throws Exception {
        window.open("/print", "<title>Print</title><h1>printed</h1>");
        // Both preview items are expected to open a window titled Print preview whose label icon
        // is as wide as the canvas.
        for (String item : new String[] {"File/Print preview", "File/Print preview in new window"}) {
            SwingUtilities.invokeLater(window.item(item)::doClick);
            JLabel page = waitForWindow("Print preview", JLabel.class);
            assertEquals(window.canvas.getComponent().getWidth(), ((ImageIcon) page.getIcon()).getIconWidth());
            Harness.onEdt(() -> {
                SwingUtilities.getWindowAncestor(page).dispose();
                return null;
            });
        }
        // Print... is expected to write PostScript to print.ps in the working directory; the file
        // is deleted first so a left-over copy cannot pass the check, and again afterwards.
        Path printed = Path.of("print.ps");
        Files.deleteIfExists(printed);
        window.perform("File/Print...");
        // Read straight after perform, so the file must be complete once perform's flush of the
        // event queue returns.
        assertTrue(Files.readString(printed).startsWith("%!PS"));
        Files.delete(printed);
    }

    @Test
    void destroyBlanksAndStopsTheCanvas() throws Exception {
        // A fresh window, since destroying the shared canvas would break every later test.
        Harness fresh = new Harness();
        fresh.open("/kept", "<title>Kept</title>");
        Harness.PAGES.put("/slow", "<title>Slow</title>");
        fresh.canvas.loadURL(Harness.url("/slow"));
        fresh.perform("File/Destroy browser");
        // After destroy the canvas component, a JFXPanel here, holds no scene.
        assertNull(((JFXPanel) fresh.canvas.getComponent()).getScene());
        // As in the Stop check, 2500 ms outlasts the 1500 ms delay on /slow, so a load that kept
        // running would have set the title Slow.
        Thread.sleep(2500);
        assertNotEquals("Slow", fresh.canvas.getTitle());
        Harness.onEdt(() -> {
            fresh.frame.dispose();
            return null;
        });
    }
}
