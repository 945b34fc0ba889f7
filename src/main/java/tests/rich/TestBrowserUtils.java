/*
 * Turns ranges, elements and documents from the WebRenderer DOM into short one-line or multi-line
 * strings for display. Each formatter returns null for null input, and formatRange uses
 * formatElement without attributes for its three containers.
 */
package tests.rich;

import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IRange;

public class TestBrowserUtils {
    private TestBrowserUtils() {
    }

    /**
     * The containers go through String.format, so a null container prints as "null". The last line
     * is the range's own toString.
     */
    public static String formatRange(IRange range) {
        if (range == null) {
            return null;
        }

        return String.format(
                "Ancestor: %s\nStart: %d@%s\nEnd: %d@%s\n%s",
                formatElement(range.getCommonAncestorContainer()),
                range.getStartOffset(),
                formatElement(range.getStartContainer()),
                range.getEndOffset(),
                formatElement(range.getEndContainer()),
                range.toString()
        );
    }

    /**
     * Each named attribute is read from the element and printed in braces after the tag. For
     * example, tag "DIV" with attribute "id" set to "main" gives "Element(DIV id={main})", and a
     * text node also gets " [TEXT]={...}" appended.
     */
    public static String formatElement(IElement element, String ... attributes) {
        if (element == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Element(");
        builder.append(element.getTagName());
        for (String attribute : attributes) {
            builder.append(" ");
            builder.append(attribute);
            builder.append("={");
            builder.append(element.getAttribute(attribute, 0L));
            builder.append("}");
        }
        if (element.isTextNode()) {
            builder.append(" [TEXT]={");
            builder.append(element.getTextNodeText());
            builder.append("}");
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Null values for domain or title print as "null" inside the braces.
     */
    public static String formatDocument(IDocument document) {
        if (document == null) {
            return null;
        }

        return String.format(
                "Document(domain={%s} title={%s})",
                document.getDomain(),
                document.getTitle()
        );
    }
}
