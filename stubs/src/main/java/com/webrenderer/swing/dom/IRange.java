/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.dom;

/** A range of a page; toString gives its text. */
public interface IRange {
    IElement getCommonAncestorContainer();

    IElement getStartContainer();

    IElement getEndContainer();

    int getStartOffset();

    int getEndOffset();

    void setStart(IElement node, int offset);

    void setEnd(IElement node, int offset);

    void setStartBefore(IElement node);

    void setStartAfter(IElement node);

    void setEndBefore(IElement node);

    void setEndAfter(IElement node);

    void collapse(boolean toStart);

    void deleteContents();

    void surroundContents(IElement element);
}
