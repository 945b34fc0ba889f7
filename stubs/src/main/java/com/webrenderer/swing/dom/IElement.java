/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.dom;

import org.w3c.dom.Node;

/** An element or a text node of a page. Attribute reads on a text node give null. */
public interface IElement {
    String getTagName();

    String getAttribute(String name, long flags);

    void setAttribute(String name, String value, long flags);

    /** True where the attribute was there. */
    boolean removeAttribute(String name, long flags);

    boolean isTextNode();

    String getTextNodeText();

    String getClassName();

    void putClassName(String className);

    String getId();

    void putId(String id);

    String getLang();

    void putLang(String lang);

    void putTitle(String title);

    String getValue();

    void setValue(String value);

    String getInnerHTML();

    void putInnerHTML(String html);

    String getOuterHTML();

    void putOuterHTML(String html);

    void insertAdjacentHTML(String where, String html);

    /** Its index among all elements of the document. */
    long getSourceIndex();

    long getOffsetTop();

    long getOffsetLeft();

    long getOffsetHeight();

    long getOffsetWidth();

    IElement getOffsetParent();

    IElement getParentElement();

    /** Its child nodes, text nodes included. */
    IElementCollection getChildElements();

    boolean contains(IElement element);

    void click();

    Node convertToW3CNode();
}
