/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import netscape.javascript.JSObject;
import org.w3c.dom.Node;

/** A node of the page's DOM, as WebView hands it out. */
final class DomElement implements IElement {
    final JSObject node;
    private final MozillaBrowserCanvas canvas;

    private DomElement(JSObject node, MozillaBrowserCanvas canvas) {
        this.node = node;
        this.canvas = canvas;
    }

    static DomElement wrap(Object node, MozillaBrowserCanvas canvas) {
        return node instanceof JSObject ? new DomElement((JSObject) node, canvas) : null;
    }

    static Object get(JSObject object, String member) {
        return Fx.call(() -> Fx.defined(object.getMember(member)));
    }

    static String text(Object value) {
        return value == null ? null : value.toString();
    }

    static long number(Object value) {
        return value == null ? 0 : ((Number) value).longValue();
    }

    static Object call(JSObject object, String method, Object... args) {
        return Fx.call(() -> Fx.defined(object.call(method, args)));
    }

    private Object call(String method, Object... args) {
        return call(node, method, args);
    }

    static void set(JSObject object, String member, Object value) {
        Fx.run(() -> object.setMember(member, value));
    }

    private void put(String member, Object value) {
        set(node, member, value);
    }

    private String string(String member) {
        return text(get(node, member));
    }

    public String getTagName() {
        return string("tagName");
    }

    public String getAttribute(String name, long flags) {
        return text(canvas.script("(function (node, name) { return node.nodeType == 1 ? node.getAttribute(name) : null; })",
                node, name));
    }

    public void setAttribute(String name, String value, long flags) {
        call("setAttribute", name, value);
    }

    public boolean removeAttribute(String name, long flags) {
        return Boolean.TRUE.equals(canvas.script("(function (node, name) { var had = node.hasAttribute(name);"
                + " node.removeAttribute(name); return had; })", node, name));
    }

    public boolean isTextNode() {
        return number(get(node, "nodeType")) == Node.TEXT_NODE;
    }

    public String getTextNodeText() {
        return isTextNode() ? string("data") : null;
    }

    public String getClassName() {
        return string("className");
    }

    public void putClassName(String className) {
        put("className", className);
    }

    public String getId() {
        return string("id");
    }

    public void putId(String id) {
        put("id", id);
    }

    public String getLang() {
        return string("lang");
    }

    public void putLang(String lang) {
        put("lang", lang);
    }

    public void putTitle(String title) {
        put("title", title);
    }

    public String getValue() {
        return string("value");
    }

    public void setValue(String value) {
        put("value", value);
    }

    public String getInnerHTML() {
        return string("innerHTML");
    }

    public void putInnerHTML(String html) {
        put("innerHTML", html);
    }

    public String getOuterHTML() {
        return string("outerHTML");
    }

    public void putOuterHTML(String html) {
        put("outerHTML", html);
    }

    public void insertAdjacentHTML(String where, String html) {
        call("insertAdjacentHTML", where, html);
    }

    public long getSourceIndex() {
        return number(canvas.script("(function (node) {"
                + " return Array.prototype.indexOf.call(node.ownerDocument.getElementsByTagName('*'), node); })", node));
    }

    public long getOffsetTop() {
        return number(get(node, "offsetTop"));
    }

    public long getOffsetLeft() {
        return number(get(node, "offsetLeft"));
    }

    public long getOffsetHeight() {
        return number(get(node, "offsetHeight"));
    }

    public long getOffsetWidth() {
        return number(get(node, "offsetWidth"));
    }

    public IElement getOffsetParent() {
        return wrap(get(node, "offsetParent"), canvas);
    }

    public IElement getParentElement() {
        return wrap(get(node, "parentElement"), canvas);
    }

    public IElementCollection getChildElements() {
        return DomDocument.collection(get(node, "childNodes"), canvas);
    }

    public boolean contains(IElement element) {
        return Boolean.TRUE.equals(call("contains", element == null ? null : ((DomElement) element).node));
    }

    public void click() {
        call("click");
    }

    /** The node as a W3C DOM node whose calls, like all calls on WebView's DOM, run on the JavaFX thread. */
    public Node convertToW3CNode() {
        return (Node) onFxThread(node);
    }

    private static Object onFxThread(Object node) {
        if (!(node instanceof Node)) {
            return node;
        }
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> type = node.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> face : type.getInterfaces()) {
                if (face.getName().startsWith("org.w3c.dom.")) {
                    types.add(face);
                }
            }
        }
        return Proxy.newProxyInstance(DomElement.class.getClassLoader(), types.toArray(new Class<?>[0]), (proxy, method, args) -> {
            try {
                return onFxThread(Fx.call(() -> method.invoke(node, args)));
            } catch (IllegalStateException e) {
                throw e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e;
            }
        });
    }
}
