/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

public interface IHistory {
    int getIndex();

    int getCount();

    IHistoryPage getPageAtIndex(int index, boolean unused);

    int getMaxLength();

    /** Drops the oldest pages past the new length. */
    void setMaxLength(int maxLength);

    /** Drops the n oldest pages, never the current one. */
    void clearHistory(int n);
}
