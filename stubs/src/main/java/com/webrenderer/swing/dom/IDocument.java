/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.dom;

import com.webrenderer.swing.event.ScrollPositionListener;

/** The document of a page. */
public interface IDocument {
    IElementCollection getAll();

    IElementCollection getAnchors();

    IElementCollection getApplets();

    IElementCollection getEmbeds();

    IElementCollection getForms();

    IElementCollection getImages();

    IElementCollection getLinks();

    IElement getActiveElement();

    IElement getBody();

    IElement getElementById(String id);

    IElement elementFromPoint(int x, int y);

    IElement createElement(String tagName);

    IRange createRange();

    /** The live range of the selection, null without one. */
    IRange getSelectionAsRange();

    /** The documents of the page's frames and iframes. */
    IDocument[] getChildFrames();

    String getDomain();

    String getTitle();

    String getCharSet();

    String getCookie();

    String getReferrer();

    String getDocumentSource();

    String getSelectedText();

    String getBgColour();

    String getFgColour();

    String getLinkColour();

    String getAlinkColour();

    String getVlinkColour();

    void putTitle(String title);

    void putCookie(String cookie);

    void putBgColour(String colour);

    void putFgColour(String colour);

    void putLinkColour(String colour);

    void putAlinkColour(String colour);

    void putVlinkColour(String colour);

    void addScrollPositionListener(ScrollPositionListener listener);

    void scrollTo(long x, long y);

    void deleteSelectedText();

    void execCommand(String command, boolean showUI, String value);
}
