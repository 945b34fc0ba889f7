/*
 * Exercises the DOM menu against one page, PAGE, which is loaded again before every test so edits
 * made by one test do not reach the next. Each check pairs a menu action run through Harness.act
 * or perform, with answers typed into its input dialogs in turn, against either what that action
 * printed or a script result read from the page. select sets up the selection that the Document
 * and Range items read, by building a DOM range in script. Elements are named by their ids in the
 * answers: box, para, bold, link and field.
 */
package tests.rich;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 23-30: the document, its elements and ranges, through the DOM menu. */
class DomTest {
    /**
     * Each part is read back by some test: the body colour attributes, the languages en and de,
     * the box placed at left 20 and top 10 with size 200 by 100, the 3000 px block that makes the
     * page scrollable, a named anchor, a link, a form, an image, an embed and an iframe showing
     * /framed.
     */
    static final String PAGE = "<!doctype html><html lang='en'><head><meta charset='utf-8'><title>Dom page</title>"
            + "</head><body bgcolor='#ffffff' text='#000000' link='#0000ff' alink='#ff0000' vlink='#800080'>"
            + "<div id='box' class='outer' lang='de' title='tip' style='position:absolute;left:20px;top:10px;"
            + "width:200px;height:100px'><p id='para' class='inner'>Hello <b id='bold'>bold</b> world</p></div>"
            + "<div style='height:3000px;width:3000px'></div><a name='mark'></a><a id='link' href='/next'>next</a>"
            + "<form name='f1' action='/send'><input id='field' value='typed'></form>"
            + "<img src='data:image/gif;base64,R0lGODlhAQABAAAAACw='><embed src='/movie' type='application/x-test'>"
            + "<iframe src='/framed'></iframe></body></html>";
    /**
     * Created by the first test that runs and then kept for the rest of the class.
     */
    static Harness window;

    @BeforeEach
    void open() throws Exception {
        if (window == null) {
            window = new Harness();
        }
        // Served before PAGE loads, because the iframe fetches it then; an unset path would get
        // the server's default page titled /framed instead of Framed.
        Harness.PAGES.put("/framed", "<title>Framed</title>");
        window.open("/dom", PAGE);
    }

    /**
     * Runs the script on the page and returns its result as a string.
     */
    private static String page(String script) {
        return window.canvas.executeScriptWithReturn(script);
    }

    /** Selects the text from the start offset in the first node to the end offset in the second. */
    private static void select(String start, int from, String end, int to) {
        // start and end are script expressions for DOM nodes; in a text node the offsets count
        // characters. Removing all ranges first leaves this range as the only selection.
        window.canvas.executeScript("var r = document.createRange(); r.setStart(" + start + ", " + from + ");"
                + " r.setEnd(" + end + ", " + to + "); getSelection().removeAllRanges(); getSelection().addRange(r);");
    }

    @Test
    void readsDocument() throws Exception {
        // Clicking the link navigates to /next, whose referrer is /dom; going back then restores
        // PAGE for the remaining checks.
        window.load(() -> window.canvas.executeScript("document.getElementById('link').click()"));
        assertEquals(Harness.url("/dom"), window.act("DOM/Document/Get referrer"));
        window.load(() -> window.canvas.goBack());
        // The cookie is set by script so Get cookies has a known value to find.
        window.canvas.executeScript("document.cookie = 'flavour=oat'");
        assertEquals("Dom page", window.act("DOM/Document/Get document title"));
        // Comes from the meta charset, printed in upper case.
        assertEquals("UTF-8", window.act("DOM/Document/Get character set"));
        assertTrue(window.act("DOM/Document/Get cookies").contains("flavour=oat"));
        // The domain is the host of the local page server.
        assertEquals("127.0.0.1", window.act("DOM/Document/Get domain"));
        assertTrue(window.act("DOM/Document/Get page source").contains("<title>Dom page</title>"));
        // Offsets 0 to 4 in the text node of b select the word bold.
        select("document.getElementById('bold').firstChild", 0, "document.getElementById('bold').firstChild", 4);
        assertEquals("bold", window.act("DOM/Document/Get selected text"));
        // The five values are joined in the order of the body's bgcolor, text, link, alink and
        // vlink attributes.
        assertEquals("#ffffff #000000 #0000ff #ff0000 #800080", String.join(" ",
                window.act("DOM/Document/Get background color"), window.act("DOM/Document/Get foreground color"),
                window.act("DOM/Document/Get link color"), window.act("DOM/Document/Get active link color"),
                window.act("DOM/Document/Get visited link color")));
    }

    @Test
    void putsDocumentValues() throws Exception {
        // Renamed is typed into the item's input dialog.
        window.perform("DOM/Document/Put/Put document title", "Renamed");
        assertEquals("Renamed", window.act("DOM/Document/Get document title"));
        window.perform("DOM/Document/Put/Put cookie...", "kind=rye");
        assertTrue(window.act("DOM/Document/Get cookies").contains("kind=rye"));
        String[] colours = {"background color", "foreground color", "link color", "active link color", "visited link color"};
        for (String colour : colours) {
            // The foreground and visited items have no trailing "..." in their text; item()
            // compares text exactly, so the path must match.
            String put = "DOM/Document/Put/Put " + colour + (colour.startsWith("foreground") || colour.startsWith("visited") ? "" : "...");
            window.perform(put, "#123456");
            // The colour name is the failure message, so a failing assertion says which item went
            // wrong.
            assertEquals("#123456", window.act("DOM/Document/Get " + colour), colour);
        }
    }

    @Test
    void listsElements() throws Exception {
        String elements = "DOM/Document/Get elements/";
        // Elements are listed in document order; only the first eight are fixed, as the rest
        // depend on the whole body.
        assertTrue(window.act(elements + "Get all elements").startsWith("Element(HTML) Element(HEAD) Element(META) Element(TITLE) Element(BODY) Element(DIV) Element(P) Element(B) "));
        // Only the named anchor counts as an anchor and has no href, printed as null, while the
        // link with an href counts under Get links.
        assertEquals("Element(A href={null})\n", window.act(elements + "Get anchors"));
        // The page has no applets, so nothing is printed between the markers.
        assertEquals("", window.act(elements + "Get applets"));
        assertEquals("src={/movie} type={application/x-test}\n", window.act(elements + "Get embed elements"));
        assertEquals("Element(FORM name={f1} action={/send})\n", window.act(elements + "Get forms"));
        assertEquals("Element(IMG src={data:image/gif;base64,R0lGODlhAQABAAAAACw=})\n", window.act(elements + "Get images"));
        assertEquals("Element(A href={/next})\n", window.act(elements + "Get links"));
        window.canvas.executeScript("document.getElementById('field').focus()");
        assertEquals("Element(INPUT)", window.act(elements + "Get active element"));
        assertEquals("Element(BODY)", window.act(elements + "Get body"));
        assertEquals("Element(P id={para})", window.act(elements + "Get element by ID...", "para"));
        assertEquals("null", window.act(elements + "Get element by ID...", "nope"));
        // The iframe's document is listed with the title of the /framed page, followed by a "~"
        // line.
        assertEquals("Document(domain={127.0.0.1} title={Framed})\n~", window.act("DOM/Document/Get child frames"));

        // This item waits for a click on the page; the Robot makes one 100 px right and down from
        // the canvas corner.
        window.perform(elements + "Get element from point...");
        // The output position is taken before the click, so printed only matches what the click
        // makes the action print.
        int from = Harness.OUT.length();
        // Raised first so the Robot's click lands on the canvas and not on another window.
        Point at = window.front();
        Robot robot = new Robot();
        robot.mouseMove(at.x + 100, at.y + 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The point 100,100 falls inside the box, which spans x 20 to 220 and y 10 to 110, so the
        // hit is that DIV.
        assertEquals("Element(DIV)", Harness.printed(from, "DocumentGetElementFromPointAction"));
    }

    @Test
    void createsScrollsDeletesAndExecutes() throws Exception {
        // The element is created but never inserted, so querySelector finds nothing and
        // String(null) gives "null".
        assertEquals("Element(SECTION)", window.act("DOM/Document/Create element...", "section"));
        assertEquals("null", page("String(document.querySelector('section'))"));

        // The listener prints the scroll position on each scroll, which the next step reads.
        window.perform("DOM/Document/Scroll/Add scroll bar listener");
        int from = Harness.OUT.length();
        // The answer "10, 300" scrolls to x 10 and y 300, printed as {x=10 y=300}.
        window.perform("DOM/Document/Scroll/Scroll to...", "10, 300");
        assertEquals("{x=10 y=300}", Harness.printed(from, "DocumentAddScrollBarListenerAction"));
        // With a single number the page ends at x 0 and y 40.
        window.perform("DOM/Document/Scroll/Scroll to...", "40");
        assertEquals("0 40", page("scrollX + ' ' + scrollY"));

        // The text after b is " world"; offsets 1 to 6 select "world", so deleting it leaves
        // "Hello bold ".
        select("document.getElementById('bold').nextSibling", 1, "document.getElementById('bold').nextSibling", 6);
        window.perform("DOM/Document/Delete selected text");
        assertEquals("Hello bold ", page("document.getElementById('para').textContent"));

        // Editing commands act only on editable content, so the paragraph is made editable first.
        window.canvas.executeScript("document.getElementById('para').contentEditable = 'true'");
        select("document.getElementById('bold').firstChild", 0, "document.getElementById('bold').firstChild", 4);
        // The answer is split at its first '=' into command insertText and value "big=bad", which
        // keeps its own '=' and replaces the selected word bold.
        window.perform("DOM/Document/Execute command...", "insertText=big=bad");
        assertEquals("Hello big=bad ", page("document.getElementById('para').textContent"));
    }

    @Test
    void rangesFollowTheSelection() throws Exception {
        // With no selection set up, the new range's ancestor, start and end are all printed as
        // Element(null) at offset 0.
        assertEquals("Ancestor: Element(null)\nStart: 0@Element(null)\nEnd: 0@Element(null)\n",
                window.act("DOM/Range/Create range"));
        window.canvas.executeScript("getSelection().removeAllRanges()");
        // After all ranges are removed there is no selection to turn into a range, so "null" is
        // printed.
        assertEquals("null", window.act("DOM/Range/Get selection as range"));
        String hello = "document.getElementById('para').firstChild";
        // Offsets 1 to 5 in "Hello " select "ello", the last line of the expected text.
        select(hello, 1, hello, 5);
        String text = "Element(null [TEXT]={Hello })";
        String selection = "Ancestor: " + text + "\nStart: 1@" + text + "\nEnd: 5@" + text + "\nello";
        assertEquals(selection, window.act("DOM/Range/Get selection as range"));
        // The clone is printed under the original with a separator, and both sides must read the
        // same.
        assertEquals(selection + "\n==== ^^ SELECTION \\ CLONE vv ====\n" + selection, window.act("DOM/Range/Clone range object"));
        String expanded = window.act("DOM/Range/Expand range");
        // Expanding moves the ends to the paragraph, offsets 0 to 1, which covers the whole text
        // node "Hello ".
        assertTrue(expanded.endsWith("Start: 0@Element(P)\nEnd: 1@Element(P)\nHello "), expanded);
        assertEquals("Hello ", window.act("DOM/Document/Get selected text"));
        // Contracting leaves an empty selection, read back as empty text.
        window.act("DOM/Range/Contract range");
        assertEquals("", window.act("DOM/Document/Get selected text"));

        select(hello, 1, hello, 5);
        // Collapsing to the end moves the start onto the end, offset 5 in the same text node.
        assertTrue(window.act("DOM/Range/Collapse to end").endsWith("Start: 5@" + text + "\nEnd: 5@" + text + "\n"));
        assertEquals("true", page("getSelection().isCollapsed"));

        String bold = "document.getElementById('bold').firstChild";
        select(bold, 0, bold, 4);
        // Wraps the selected word in em, which ends up inside b.
        window.perform("DOM/Range/Surround range contents...", "em");
        assertEquals("<em>bold</em>", page("document.getElementById('bold').innerHTML"));
        // Offsets 0 to 6 cover all of "Hello ", so deleting leaves the b element first in the
        // paragraph.
        select(hello, 0, hello, 6);
        window.perform("DOM/Range/Delete range contents");
        assertEquals("<b id=\"bold\"><em>bold</em></b> world", page("document.getElementById('para').innerHTML"));
    }

    @Test
    void listsElementPropertiesWithHitsAndMisses() throws Exception {
        // The total element count gives the expected misses: every element without the property is
        // a miss, so two class names give all minus 2.
        int all = Integer.parseInt(page("document.getElementsByTagName('*').length"));
        String classes = window.act("DOM/Element/Get class name");
        assertEquals("Element(DIV) {outer}\nElement(P) {inner}\n~~ HITS: 2\n~~ MISSES: " + (all - 2), classes);
        // Five elements carry ids: box, para, bold, link and field.
        assertTrue(window.act("DOM/Element/Get ID").endsWith("~~ HITS: 5\n~~ MISSES: " + (all - 5)));
        // Only the box has a title attribute.
        assertEquals("Element(DIV title={tip})\n~~ HITS: 1\n~~ MISSES: " + (all - 1),
                window.act("DOM/Element/Get attribute...", "title"));
        // The source index counts elements in document order: HTML 0, HEAD 1, META 2, TITLE 3,
        // BODY 4, DIV 5, P 6.
        assertTrue(window.act("DOM/Element/Get source index").contains("Element(P) {6}\n"));
        assertTrue(window.act("DOM/Element/Get language").startsWith("Element(HTML) {en}\nElement(DIV) {de}\n~~ HITS: 2"));
        assertTrue(window.act("DOM/Element/Get value").startsWith("Element(INPUT) {typed}\n~~ HITS: 1"));
        assertTrue(window.act("DOM/Element/Get W3C node").contains("Element(BODY) {[object HTMLBodyElement]}\n"));
    }

    @Test
    void readsElementsById() throws Exception {
        // Each answer is the id of the element to read.
        assertEquals("bold", window.act("DOM/Element/Get inner HTML...", "bold"));
        assertEquals("<b id=\"bold\">bold</b>", window.act("DOM/Element/Get outer HTML...", "bold"));
        // Printed as top,left then [height/width] for the box, 10,20 and [100/200] from its style,
        // followed by its offset parent, the body.
        assertEquals("10,20 [100/200]\nElement(BODY id={null} class={null})", window.act("DOM/Element/Get offsets...", "box"));
        // One line per child node of the paragraph: the node, whether it is text, and its text or
        // null.
        assertEquals("Element(null [TEXT]={Hello }) {true} {Hello }\nElement(B) {false} {null}\n"
                + "Element(null [TEXT]={ world}) {true} { world}\n", window.act("DOM/Element/Is text node...", "para"));
        // The first answer is the container and the second the element tested for inside it, so
        // swapping them gives false.
        assertEquals("true", window.act("DOM/Element/Contains...", "box", "bold"));
        assertEquals("false", window.act("DOM/Element/Contains...", "bold", "box"));
        assertEquals("Element(DIV id={box} class={outer})", window.act("DOM/Element/Get parent element...", "para"));
        assertEquals("Element(P id={para} class={inner})\n", window.act("DOM/Element/Get children...", "box"));
        // Wrapped in load because clicking the link navigates; perform throws checked exceptions,
        // which a Runnable cannot, so they are rethrown unchecked.
        window.load(() -> {
            try {
                window.perform("DOM/Element/Click...", "link");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(Harness.url("/next"), window.canvas.getURL());
    }

    @Test
    void putsElementValues() throws Exception {
        String put = "DOM/Element/Put/";
        assertEquals("Was: {bold}\nSet to: {<i>strong</i>}\nNow: {<i>strong</i>}",
                window.act(put + "Put inner HTML...", "bold", "<i>strong</i>"));
        // Outer HTML replaces the b element itself, not only its content, as the paragraph's inner
        // HTML shows.
        window.act(put + "Put outer HTML...", "bold", "<u id='under'>u</u>");
        assertEquals("Hello <u id=\"under\">u</u> world", page("document.getElementById('para').innerHTML"));
        // afterbegin inserts the markup as the paragraph's first child.
        window.perform(put + "Insert adjacent HTML...", "para", "afterbegin", "<s>first</s>");
        assertTrue(page("document.getElementById('para').innerHTML").startsWith("<s>first</s>Hello"));
        assertEquals("Was: {outer}\nSet to: {wide}\nNow: {wide}", window.act(put + "Put class name...", "box", "wide"));
        assertEquals("Was: {de}\nSet to: {fr}\nNow: {fr}", window.act(put + "Put language...", "box", "fr"));
        assertEquals("Was: {tip}\nSet to: {hint}\nNow: {hint}", window.act(put + "Put title...", "box", "hint"));
        // Split at the first '=' into name data-x and value "1=2"; the attribute did not exist
        // before, so Was is null.
        assertEquals("Attribute: {data-x}\nWas: {null}\nSet to: {1=2}\nNow: {1=2}",
                window.act(put + "Put attribute...", "box", "data-x=1=2"));
        // Removal prints whether it worked and then null as the new value.
        assertEquals("Attribute: {title}\nWas: {hint}\nRemoved?: {true}\nNow: {null}",
                window.act(put + "Remove attribute...", "box", "title"));
        assertEquals("Was: {typed}\nSet to: {new}\nNow: {new}", window.act(put + "Put value...", "field", "new"));
        // The box is renamed crate, so the id box no longer exists for the loop below.
        assertEquals("Was: {box}\nSet to: {crate}\nNow: {crate}", window.act(put + "Put ID...", "box", "crate"));

        // The failures of these actions reach the default uncaught handler from another thread; it
        // is swapped for one that records messages and restored in finally so later tests keep the
        // usual one.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        StringBuffer failures = new StringBuffer();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.append(e.getMessage()).append('\n'));
        try {
            for (String item : new String[] {"Put ID...", "Put attribute...", "Remove attribute...", "Insert adjacent HTML..."}) {
                // Each item gets only the id as answer and must fail at once on the missing
                // element, leaving no dialog open for the next item.
                window.perform(put + item, "box");
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // One message from each of the four items.
        assertEquals("No such element: box\n".repeat(4), failures.toString());
    }
}
