/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

/**
 * Spawns canvases behind the licence check. This stand-in holds no key, so it refuses every
 * licence.
 */
public class BrowserFactory {
    private static String user;
    private static String serial;

    private BrowserFactory() {
    }

    public static void setLicenseData(String user, String serial) {
        BrowserFactory.user = user;
        BrowserFactory.serial = serial;
    }

    public static IMozillaBrowserCanvas spawnMozilla() {
        throw new IllegalStateException("The licence was refused for user " + user + ": this stand-in of the"
                + " browser library holds no key");
    }

    /** The canvas stops loading and its web view is taken off its component, which goes blank. */
    public static void destroyBrowser(IBrowserCanvas browser) {
        ((MozillaBrowserCanvas) browser).destroy();
    }
}
