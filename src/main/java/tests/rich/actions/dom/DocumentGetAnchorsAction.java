/*
 * Prints the document's anchor elements, one per line, each formatted with its href attribute
 * through TestBrowserUtils.formatElement.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetAnchorsAction extends AbstractBrowserAction {

	public DocumentGetAnchorsAction(final IBrowserCanvas browser) {
		super(browser, "Get anchors");
		setMnemonic(KeyEvent.VK_H);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection anchors = getBrowser().getDocument().getAnchors();
		final StringBuilder b = new StringBuilder();
		final int length = anchors.length();
		for (int i = 0; i < length; i++) {
			// The name "href" is passed so that formatElement includes that attribute. Every line,
			// the last included, ends with a newline, and a page with no anchors prints an empty
			// result.
			b.append(TestBrowserUtils.formatElement(anchors.item(i), "href")).append("\n");
		}
		printMultiLineResult(b.toString());
	}

}
