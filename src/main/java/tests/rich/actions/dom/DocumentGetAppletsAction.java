/*
 * Collects the applet elements of the current document and prints one line per applet, formatted
 * with its code attribute.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetAppletsAction extends AbstractBrowserAction {

	public DocumentGetAppletsAction(final IBrowserCanvas browser) {
		super(browser, "Get applets");
		setMnemonic(KeyEvent.VK_P);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection applets = getBrowser().getDocument().getApplets();

		final StringBuilder sb = new StringBuilder();
		final int length = applets.length();
		for (int i = 0; i < length; i++) {
			final IElement el = applets.item(i);
			// The attribute name "code" is handed to formatElement. The loop runs applets.length()
			// times, so a page with no applets prints an empty string.
			sb.append(TestBrowserUtils.formatElement(el, "code")).append("\n");
		}
		printMultiLineResult(sb.toString());
	}

}
