/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;
import com.webrenderer.swing.dom.IRange;
import com.webrenderer.swing.event.ScrollEvent;
import com.webrenderer.swing.event.ScrollPositionListener;

import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

/** The document of a page, or of one of its frames. */
final class DomDocument implements IDocument {
    private final JSObject document;
    private final MozillaBrowserCanvas canvas;

    DomDocument(JSObject document, MozillaBrowserCanvas canvas) {
        this.document = document;
        this.canvas = canvas;
    }

    /** A node list or collection of the page. */
    static IElementCollection collection(Object list, MozillaBrowserCanvas canvas) {
        JSObject nodes = (JSObject) list;
        return new IElementCollection() {
            public int length() {
                return (int) DomElement.number(DomElement.get(nodes, "length"));
            }

            public IElement item(int index) {
                return DomElement.wrap(Fx.call(() -> nodes.getSlot(index)), canvas);
            }
        };
    }

    private IElementCollection collection(String member) {
        return collection(DomElement.get(document, member), canvas);
    }

    private IElement element(String member) {
        return DomElement.wrap(DomElement.get(document, member), canvas);
    }

    private Object call(String method, Object... args) {
        return DomElement.call(document, method, args);
    }

    private String string(String member) {
        return DomElement.text(DomElement.get(document, member));
    }

    private void put(String member, String value) {
        DomElement.set(document, member, value);
    }

    public IElementCollection getAll() {
        return collection(call("getElementsByTagName", "*"), canvas);
    }

    public IElementCollection getAnchors() {
        return collection("anchors");
    }

    public IElementCollection getApplets() {
        return collection("applets");
    }

    public IElementCollection getEmbeds() {
        return collection("embeds");
    }

    public IElementCollection getForms() {
        return collection("forms");
    }

    public IElementCollection getImages() {
        return collection("images");
    }

    public IElementCollection getLinks() {
        return collection("links");
    }

    public IElement getActiveElement() {
        return element("activeElement");
    }

    public IElement getBody() {
        return element("body");
    }

    public IElement getElementById(String id) {
        return DomElement.wrap(call("getElementById", id), canvas);
    }

    public IElement elementFromPoint(int x, int y) {
        return DomElement.wrap(call("elementFromPoint", x, y), canvas);
    }

    public IElement createElement(String tagName) {
        return DomElement.wrap(call("createElement", tagName), canvas);
    }

    public IRange createRange() {
        return new DomRange((JSObject) call("createRange"), canvas);
    }

    public IRange getSelectionAsRange() {
        Object range = canvas.script("(function (document) { var selection = document.defaultView.getSelection();"
                + " return selection.rangeCount ? selection.getRangeAt(0) : null; })", document);
        return range == null ? null : new DomRange((JSObject) range, canvas);
    }

    public IDocument[] getChildFrames() {
        JSObject frames = (JSObject) canvas.script("(function (document) {"
                + " return Array.prototype.map.call(document.querySelectorAll('frame, iframe'), function (frame) {"
                + " return frame.contentDocument; }).filter(Boolean); })", document);
        IDocument[] documents = new IDocument[(int) DomElement.number(DomElement.get(frames, "length"))];
        for (int i = 0; i < documents.length; i++) {
            int index = i;
            documents[i] = new DomDocument((JSObject) Fx.call(() -> frames.getSlot(index)), canvas);
        }
        return documents;
    }

    public String getDomain() {
        return string("domain");
    }

    public String getTitle() {
        return string("title");
    }

    public String getCharSet() {
        return string("characterSet");
    }

    public String getCookie() {
        return string("cookie");
    }

    public String getReferrer() {
        return string("referrer");
    }

    public String getDocumentSource() {
        return DomElement.text(DomElement.get((JSObject) DomElement.get(document, "documentElement"), "outerHTML"));
    }

    public String getSelectedText() {
        return DomElement.text(canvas.script("(function (document) {"
                + " return document.defaultView.getSelection().toString(); })", document));
    }

    public String getBgColour() {
        return string("bgColor");
    }

    public String getFgColour() {
        return string("fgColor");
    }

    public String getLinkColour() {
        return string("linkColor");
    }

    public String getAlinkColour() {
        return string("alinkColor");
    }

    public String getVlinkColour() {
        return string("vlinkColor");
    }

    public void putTitle(String title) {
        put("title", title);
    }

    public void putCookie(String cookie) {
        put("cookie", cookie);
    }

    public void putBgColour(String colour) {
        put("bgColor", colour);
    }

    public void putFgColour(String colour) {
        put("fgColor", colour);
    }

    public void putLinkColour(String colour) {
        put("linkColor", colour);
    }

    public void putAlinkColour(String colour) {
        put("alinkColor", colour);
    }

    public void putVlinkColour(String colour) {
        put("vlinkColor", colour);
    }

    public void addScrollPositionListener(ScrollPositionListener listener) {
        ScrollBridge bridge = new ScrollBridge(listener, this);
        canvas.keep(bridge);
        canvas.script("(function (document, bridge) { var view = document.defaultView;"
                + " view.addEventListener('scroll', function () { bridge.scrolled(view.scrollX, view.scrollY); }); })",
                document, bridge);
    }

    public void scrollTo(long x, long y) {
        canvas.script("(function (document, x, y) { document.defaultView.scrollTo(x, y); })", document, x, y);
    }

    public void deleteSelectedText() {
        canvas.script("(function (document) { document.defaultView.getSelection().deleteFromDocument(); })", document);
    }

    public void execCommand(String command, boolean showUI, String value) {
        call("execCommand", command, showUI, value);
    }

    /** What the page's scroll handler calls; WebView calls only public members of public classes. */
    public static final class ScrollBridge {
        private final ScrollPositionListener listener;
        private final Object source;

        ScrollBridge(ScrollPositionListener listener, Object source) {
            this.listener = listener;
            this.source = source;
        }

        public void scrolled(Number x, Number y) {
            ScrollEvent event = new ScrollEvent(source, x.intValue(), y.intValue());
            SwingUtilities.invokeLater(() -> listener.onScrollPositionChange(event));
        }
    }
}
