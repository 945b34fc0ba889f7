/*
 * Stand-in for the browser library: it hands its work on to JavaFX WebView.
 */
package com.webrenderer.swing;

import java.awt.Color;
import java.util.Arrays;

/**
 * Find in the page of a canvas: every match is wrapped in a marked span with the highlight colour,
 * and the search (its marks and the selected one) lives in the page as window.__find.
 */
final class FindService implements IFindService {
    static final String MARK = "data-find-mark";
    private static final String SELECT = "var f = window.__find; if (!f || !f.marks.length) return;"
            + " f.index = (f.index + by + f.marks.length) % f.marks.length;"
            + " var range = document.createRange(); range.selectNodeContents(f.marks[f.index]);"
            + " var selection = window.getSelection(); selection.removeAllRanges(); selection.addRange(range);"
            + " f.marks[f.index].scrollIntoView();";
    private final MozillaBrowserCanvas canvas;

    FindService(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    public void findAndHighlight(String text, Color colour, FindFlag[] flags) {
        boolean ignoreCase = Arrays.asList(flags).contains(FindFlag.IGNORE_CASE);
        String css = "rgb(" + colour.getRed() + "," + colour.getGreen() + "," + colour.getBlue() + ")";
        canvas.script("(function (text, colour, ignoreCase) {"
                + " var f = window.__find = {marks: [], index: -1}; if (!text) return;"
                + " var needle = ignoreCase ? text.toLowerCase() : text;"
                + " var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT), nodes = [];"
                + " while (walker.nextNode()) if (!/^(SCRIPT|STYLE)$/.test(walker.currentNode.parentNode.nodeName))"
                + " nodes.push(walker.currentNode);"
                + " nodes.forEach(function (node) {"
                + "  for (var at; (at = (ignoreCase ? node.data.toLowerCase() : node.data).indexOf(needle)) >= 0;) {"
                + "   var match = node.splitText(at); node = match.splitText(needle.length);"
                + "   var mark = document.createElement('span'); mark.setAttribute('" + MARK + "', '');"
                + "   mark.style.backgroundColor = colour; match.parentNode.replaceChild(mark, match);"
                + "   mark.appendChild(match); f.marks.push(mark); } });"
                + " var by = 1; " + SELECT + " })", text, css, ignoreCase);
    }

    public void nextMatch() {
        canvas.script("(function (by) { " + SELECT + " })", 1);
    }

    public void previousMatch() {
        canvas.script("(function (by) { " + SELECT + " })", -1);
    }

    public void clearAllMatches() {
        canvas.script("(function () { document.querySelectorAll('span[" + MARK + "]').forEach(function (mark) {"
                + " var parent = mark.parentNode; while (mark.firstChild) parent.insertBefore(mark.firstChild, mark);"
                + " parent.removeChild(mark); parent.normalize(); }); })");
    }

    public void cancelAllSearches() {
        canvas.script("(function () { window.__find = null; })");
    }
}
