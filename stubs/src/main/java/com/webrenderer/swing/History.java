/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas' one history list: the pages its web view visited, oldest first, each with the title
 * it had. Back and forward move the current index and load that page again.
 */
final class History implements IHistory {
    private final List<Page> pages = new ArrayList<>();
    private int index = -1;
    private int maxLength = 100;

    /** A location change: a page that is not the current one becomes the newest. */
    synchronized void visit(String url) {
        if (url.isEmpty() || index >= 0 && pages.get(index).url.equals(url)) {
            return;
        }
        pages.subList(index + 1, pages.size()).clear();
        pages.add(new Page(url));
        index = pages.size() - 1;
        drop(pages.size() - maxLength);
    }

    /** A title for the document at that URL: a late one may come while the next page loads. */
    synchronized void titled(String url, String title) {
        for (int i = index; i >= 0; i--) {
            if (pages.get(i).url.equals(url)) {
                pages.get(i).title = title;
                return;
            }
        }
    }

    /** Moves the current index by that many pages and gives the URL to load, or null past either end. */
    synchronized String step(int by) {
        int to = index + by;
        if (to < 0 || to >= pages.size()) {
            return null;
        }
        index = to;
        return pages.get(to).url;
    }

    private void drop(int oldest) {
        for (int i = 0; i < oldest; i++) {
            pages.remove(0);
            index--;
        }
        index = Math.max(index, pages.isEmpty() ? -1 : 0);
    }

    public synchronized int getIndex() {
        return index;
    }

    public synchronized int getCount() {
        return pages.size();
    }

    public synchronized IHistoryPage getPageAtIndex(int index, boolean unused) {
        return pages.get(index);
    }

    public synchronized int getMaxLength() {
        return maxLength;
    }

    public synchronized void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        drop(pages.size() - maxLength);
    }

    public synchronized void clearHistory(int n) {
        drop(Math.min(n, index));
    }

    private static final class Page implements IHistoryPage {
        private final String url;
        private volatile String title;

        Page(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getURL() {
            return url;
        }
    }
}
