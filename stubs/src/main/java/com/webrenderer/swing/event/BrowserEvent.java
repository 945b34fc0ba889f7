/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing.event;

import java.util.EventObject;

/** The canvas state that a browser event reports: its title, its URL and the hovered link. */
public class BrowserEvent extends EventObject {
    private final String title;
    private final String url;
    private final String link;

    public BrowserEvent(Object source, String title, String url, String link) {
        super(source);
        this.title = title;
        this.url = url;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
