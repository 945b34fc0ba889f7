/*
 * Drives the browser window's View and Extra menus against small pages and checks the results in
 * the page's DOM, in pixels of a snapshot and in printed output. The features covered are zoom,
 * find, popups, editing, scroll bars, scripts, key presses, a registered protocol, image and
 * plugin settings and mouse listening. One Harness window is built before the first test and
 * shared by all of them, so each test opens its own page first. Tests that toggle the popup,
 * editing, scroll bar or image setting switch it back before they end. The page helper returns a
 * script's result as text, and the number helper rounds that text to an int.
 */
package tests.rich;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 13-22: zoom, find, popups, editing, scroll bars, scripts, keys, protocols, settings and mouse events. */
class PageToolsTest {
    static Harness window;

    @BeforeAll
    static void open() throws Exception {
        window = new Harness();
    }

    /**
     * The result comes back as a string, so assertions compare texts such as "3", "true" or "null"
     * rather than typed values.
     */
    private static String page(String script) {
        return window.canvas.executeScriptWithReturn(script);
    }

    /**
     * Parses as a double and rounds, so a fractional layout value such as "714.5" becomes 715; a
     * result that is not numeric, such as "null", throws NumberFormatException.
     */
    private static int number(String script) {
        return (int) Math.round(Double.parseDouble(page(script)));
    }

    @Test
    void zoomsPageAndText() throws Exception {
        window.open("/zoom", "<span id='t'>text</span>");
        int width = number("window.innerWidth");
        window.perform("View/Increase full-page zoom");
        window.perform("View/Increase full-page zoom");
        // Two increases must leave a zoom factor of 1.4, so the CSS width shrinks to width/1.4: a
        // 1000-pixel view reads 714, with 1 pixel of tolerance for rounding; one decrease then
        // gives factor 1.2 and 833.
        assertEquals(Math.round(width / 1.4), number("window.innerWidth"), 1);
        window.perform("View/Decrease full-page zoom");
        assertEquals(Math.round(width / 1.2), number("window.innerWidth"), 1);
        window.perform("View/Reset full-page zoom");
        // Reset must restore the exact width, with no tolerance.
        assertEquals(width, number("window.innerWidth"));

        // The span's height measures text size alone, so text zoom is checked apart from page
        // zoom; one decrease after one increase must give back the exact height.
        int height = number("document.getElementById('t').offsetHeight");
        window.perform("View/Increase Text Size");
        assertTrue(number("document.getElementById('t').offsetHeight") > height);
        window.perform("View/Decrease Text Size");
        assertEquals(height, number("document.getElementById('t').offsetHeight"));
    }

    @Test
    void findsHighlightsStepsClearsAndCancels() throws Exception {
        window.open("/find", "<p>Apple apple APPLE pear</p>");
        window.perform("View/Find and highlight...", "apple");
        // The search ignores case, so "Apple", "apple" and "APPLE" all get a mark element, while
        // "pear" does not.
        assertEquals("3", page("document.querySelectorAll('span[data-find-mark]').length"));
        // A highlight must have a solid colour: an unstyled span computes to "rgba(0, 0, 0, 0)",
        // which does not start with "rgb(".
        assertTrue(page("getComputedStyle(document.querySelector('span[data-find-mark]')).backgroundColor").startsWith("rgb("));
        // Highlighting selects the first match in document order.
        assertEquals("Apple", window.act("Extra/Get selected text"));
        window.perform("View/Find next");
        assertEquals("apple", window.act("Extra/Get selected text"));
        // Stepping wraps at both ends: from "Apple" next gives "apple", two previous steps go back
        // to "Apple" and then wrap to the last match "APPLE", and next from there wraps to
        // "Apple".
        window.perform("View/Find previous");
        window.perform("View/Find previous");
        assertEquals("APPLE", window.act("Extra/Get selected text"));
        window.perform("View/Find next");
        assertEquals("Apple", window.act("Extra/Get selected text"));

        window.perform("View/Cancel all searches");
        // After cancelling, find next must leave the selection where it was, still on "Apple".
        window.perform("View/Find next");
        assertEquals("Apple", window.act("Extra/Get selected text"));
        window.perform("View/Clear all matches");
        assertEquals("0", page("document.querySelectorAll('span[data-find-mark]').length"));
        // Clearing must remove the marks and merge the text back into a single text node of the
        // paragraph.
        assertEquals("1", page("document.querySelector('p').childNodes.length"));

        window.perform("View/Find in page...", "pear");
        assertEquals("pear", window.act("Extra/Get selected text"));
    }

    @Test
    void popupsOpenInThisCanvasOrAreRefused() throws Exception {
        window.open("/opener", "<title>Opener</title>");
        // The page's canvas starts out as popup parent, so window.open loads the popup into this
        // same canvas.
        assertEquals("true", window.act("Extra/Is popup parent window?"));
        window.load(() -> window.canvas.executeScript("window.open('" + Harness.url("/popup") + "')"));
        assertEquals(Harness.url("/popup"), window.canvas.getURL());

        assertEquals("{was true, now false}", window.act("Extra/Toggle popup parent window"));
        // With popup parent off, window.open must return null in the page.
        assertEquals("null", page("String(window.open('" + Harness.url("/refused") + "'))"));
        // The pause gives any late navigation time to happen before the test checks that the URL
        // is unchanged.
        Thread.sleep(500);
        assertEquals(Harness.url("/popup"), window.canvas.getURL());
        // Restores popup parent for the later tests that share the window.
        window.act("Extra/Toggle popup parent window");
    }

    @Test
    void editsThePage() throws Exception {
        window.open("/edit", "<p id='p'>plain</p>");
        assertEquals("false", window.act("Extra/Is in editing mode?"));
        assertEquals("{was false, now true}", window.act("Extra/Toggle editing mode"));
        // Nothing has been edited yet, so undo must not be available.
        assertEquals("false", window.act("Extra/Can do undo on focused? (Z)"));
        // Offset 5 is the end of "plain", so the inserted HTML follows the text.
        window.canvas.executeScript("getSelection().collapse(document.getElementById('p').firstChild, 5)");
        window.perform("Extra/Insert HTML...", "<b id='b'>bold</b>");
        // innerHTML serialises attributes with double quotes, whatever quotes the inserted HTML
        // used.
        assertEquals("plain<b id=\"b\">bold</b>", page("document.getElementById('p').innerHTML"));
        assertEquals("true", window.act("Extra/Can do undo on focused? (Z)"));
        assertEquals("false", window.act("Extra/Can do redo on focused? (Y)"));
        // Undoing the insert is what makes redo available.
        window.canvas.executeScript("document.execCommand('undo')");
        assertEquals("true", window.act("Extra/Can do redo on focused? (Y)"));
        assertEquals("{was true, now false}", window.act("Extra/Toggle editing mode"));
    }

    /** Whether the page snapshot shows a vertical scroll bar at its right edge on a white page. */
    private static boolean scrollBarShown() {
        // Reads the pixel 5 pixels in from the right edge at height 100; on a white page any other
        // colour there is taken to be a scroll bar.
        BufferedImage image = window.canvas.saveToBufferedImage(false, false);
        return image.getRGB(image.getWidth() - 5, 100) != Color.WHITE.getRGB();
    }

    @Test
    void scrollsAndHidesScrollBars() throws Exception {
        // Margin 0 and a 3000 by 4000 block give both scroll directions a range, and the white
        // background is what scrollBarShown compares against.
        String tall = "<body style='margin:0;background:white'><div style='width:3000px;height:4000px'></div></body>";
        window.open("/tall", tall);
        window.perform("Extra/Scroll bars/Scroll to Y...", "500");
        window.perform("Extra/Scroll bars/Scroll to X...", "70");
        String printed = window.act("Extra/Scroll bars/Get scroll bar info");
        // The X part must end in "/3000@70" and the Y part in "/4000@500", for example "X:
        // 784/3000@70 | Y: 561/4000@500"; only the Y number before the slash is checked further,
        // against the visible height.
        Matcher info = Pattern.compile("X: (\\d+)/3000@70 \\| Y: (\\d+)/4000@500").matcher(printed);
        assertTrue(info.matches(), printed);
        assertEquals(page("window.innerHeight"), info.group(2));

        assertEquals("true", window.act("Extra/Scroll bars/Are scroll bars visible?"));
        assertTrue(scrollBarShown());
        assertEquals("{was true, now false}", window.act("Extra/Scroll bars/Toggle scroll bar visibility"));
        // Hiding is waited for rather than asserted at once, because the snapshot may still show
        // the bar just after the toggle.
        Harness.waitFor(() -> !scrollBarShown());
        window.open("/tall2", tall);
        // The hidden setting must carry over to a page opened afterwards.
        Harness.waitFor(() -> !scrollBarShown());
        window.perform("Extra/Scroll bars/Scroll to Y...", "300");
        // Scrolling still works while the bars are hidden.
        assertEquals(300, number("window.scrollY"));
        window.act("Extra/Scroll bars/Toggle scroll bar visibility");
        Harness.waitFor(PageToolsTest::scrollBarShown);
    }

    @Test
    void runsScripts() throws Exception {
        window.open("/script", "<title>Before</title>");
        window.perform("Extra/Execute script...", "document.title = 'After'");
        // The new title reaches getTitle only after a wait.
        Harness.waitFor(() -> "After".equals(window.canvas.getTitle()));
        assertEquals("42", window.act("Extra/Execute script with return...", "6 * 7"));
        // A script returning undefined is reported as "null".
        assertEquals("null", window.act("Extra/Execute script with return...", "undefined"));
    }

    @Test
    void sendsKeyPressToFocusedElement() throws Exception {
        window.open("/keys", "<input id='in' onkeydown='window.code = event.keyCode'>");
        window.canvas.executeScript("document.getElementById('in').focus()");
        // Key code 66 must reach the focused input as a keydown with keyCode 66 and type a
        // lowercase "b", so no Shift is applied.
        window.perform("Extra/Send key press to element...", "66");
        assertEquals("66", page("window.code"));
        assertEquals("b", page("document.getElementById('in').value"));
    }

    @Test
    void registeredProtocolAnswersItsUrls() throws Exception {
        window.perform("Extra/Register protocol...", "hello");
        window.load(() -> window.canvas.loadURL("hello://world/page"));
        // The registered handler must answer with three lines: a greeting, the scheme name and the
        // full URL; trim drops any whitespace around the body text.
        assertEquals("Hello, World!\nhello\nhello://world/page", page("document.body.innerText").trim());
    }

    @Test
    void imageAndPluginSettings() throws Exception {
        // An inline data URL keeps the image independent of the served pages.
        String image = "<img id='i' src='data:image/gif;base64,R0lGODlhAQABAAAAACw=' width='10' height='10'>";
        window.open("/image", image);
        // The computed visibility of the image shows whether images are allowed: it must read
        // "hidden" while loading is disabled.
        String shown = "getComputedStyle(document.getElementById('i')).visibility";
        assertEquals("visible", page(shown));
        window.perform("Extra/Image loading/Disable image loading");
        assertEquals("hidden", page(shown));
        // The disabled setting must carry over to a newly opened page.
        window.open("/image2", image);
        assertEquals("hidden", page(shown));
        // Enabling must show the image on the current page without reloading it.
        window.perform("Extra/Image loading/Enable image loading");
        assertEquals("visible", page(shown));

        // Plugins must start out disabled.
        assertEquals("false", window.act("Extra/Plugin loading/Are plugins enabled?"));
        assertEquals("{was false, now true}", window.act("Extra/Plugin loading/Toggle plugins"));
        assertEquals("true", window.act("Extra/Plugin loading/Are plugins enabled?"));
    }

    @Test
    void mouseListenerPrintsEvents() throws Exception {
        window.open("/mouse", "<p>click</p>");
        window.perform("Extra/Events/Add mouse listener");
        // Only output printed after this point belongs to this test.
        int from = Harness.OUT.length();
        // The expected locations of 40,30 equal the robot's offsets, so front() must give the
        // screen point of the page's top-left corner.
        Point at = window.front();
        Robot robot = new Robot();
        robot.mouseMove(at.x + 40, at.y + 30);
        // Two quick clicks, so a double-click event follows the single-click events.
        for (int i = 0; i < 2; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        String prefix = "AddMouseListenerAction: {#";
        // The double-click is the last expected event, so waiting for it leaves the earlier lines
        // already printed.
        Harness.waitFor(() -> Harness.OUT.substring(from).contains(prefix + "onDoubleClick modifiers=0x0 location=40,30}"));
        String printed = Harness.OUT.substring(from);
        // 0x400 is BUTTON1_DOWN_MASK, so only mouse down must report the left button as held; up,
        // click and double-click report 0.
        assertTrue(printed.contains(prefix + "onMouseDown modifiers=0x400 location=40,30}"), printed);
        assertTrue(printed.contains(prefix + "onMouseUp modifiers=0x0 location=40,30}"), printed);
        assertTrue(printed.contains(prefix + "onClick modifiers=0x0 location=40,30}"), printed);
    }
}
