/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IRange;

import netscape.javascript.JSObject;

/** A DOM range of the page; the selection's range is live. */
final class DomRange implements IRange {
    private final JSObject range;
    private final MozillaBrowserCanvas canvas;

    DomRange(JSObject range, MozillaBrowserCanvas canvas) {
        this.range = range;
        this.canvas = canvas;
    }

    private Object call(String method, Object... args) {
        return DomElement.call(range, method, args);
    }

    private static JSObject node(IElement element) {
        return element == null ? null : ((DomElement) element).node;
    }

    public IElement getCommonAncestorContainer() {
        return DomElement.wrap(DomElement.get(range, "commonAncestorContainer"), canvas);
    }

    public IElement getStartContainer() {
        return DomElement.wrap(DomElement.get(range, "startContainer"), canvas);
    }

    public IElement getEndContainer() {
        return DomElement.wrap(DomElement.get(range, "endContainer"), canvas);
    }

    public int getStartOffset() {
        return (int) DomElement.number(DomElement.get(range, "startOffset"));
    }

    public int getEndOffset() {
        return (int) DomElement.number(DomElement.get(range, "endOffset"));
    }

    public void setStart(IElement node, int offset) {
        call("setStart", node(node), offset);
    }

    public void setEnd(IElement node, int offset) {
        call("setEnd", node(node), offset);
    }

    public void setStartBefore(IElement node) {
        call("setStartBefore", node(node));
    }

    public void setStartAfter(IElement node) {
        call("setStartAfter", node(node));
    }

    public void setEndBefore(IElement node) {
        call("setEndBefore", node(node));
    }

    public void setEndAfter(IElement node) {
        call("setEndAfter", node(node));
    }

    public void collapse(boolean toStart) {
        call("collapse", toStart);
    }

    public void deleteContents() {
        call("deleteContents");
    }

    public void surroundContents(IElement element) {
        call("surroundContents", node(element));
    }

    /** The range's text. */
    public String toString() {
        return DomElement.text(call("toString"));
    }
}
