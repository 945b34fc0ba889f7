/*
 * Prints the link elements of the current document, one line per link, each formatted with its
 * href attribute.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetLinksAction extends AbstractBrowserAction {

	public DocumentGetLinksAction(final IBrowserCanvas browser) {
		super(browser, "Get links");
		setMnemonic(KeyEvent.VK_L);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection links = getBrowser().getDocument().getLinks();
		final StringBuilder b = new StringBuilder();
		final int length = links.length();
		for (int i = 0; i < length; i++) {
			final IElement link = links.item(i);
			// This has the same shape as the anchors listing but runs over getLinks. Every line
			// ends with a newline, so the text ends with a line break whenever any link exists.
			b.append(TestBrowserUtils.formatElement(link, "href")).append("\n");
		}
		printMultiLineResult(b.toString());
	}

}
