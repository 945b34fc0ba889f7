/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import java.awt.Color;

public interface IFindService {
    /** Marks every match with that background colour and selects the first. */
    void findAndHighlight(String text, Color colour, FindFlag[] flags);

    void nextMatch();

    void previousMatch();

    void clearAllMatches();

    void cancelAllSearches();
}
