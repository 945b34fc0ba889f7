/*
 * Lists every element from the document's getAll collection, each formatted by TestBrowserUtils,
 * as one multi-line result.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetAllAction extends AbstractBrowserAction {

	public DocumentGetAllAction(final IBrowserCanvas browser) {
		super(browser, "Get all elements");
		setMnemonic(KeyEvent.VK_A);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection elements = getBrowser().getDocument().getAll();
		final StringBuilder sb = new StringBuilder();
		final int length = elements.length();
		for (int i = 0; i < length; i++) {
			// Elements are joined by spaces rather than newlines, so the output is one long line.
			// An empty collection prints an empty string.
			sb.append(TestBrowserUtils.formatElement(elements.item(i))).append(" ");
		}
		printMultiLineResult(sb.toString());
	}

}
