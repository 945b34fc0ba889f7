/*
 * Fetches the body element of the current document and prints it on one line via
 * TestBrowserUtils.formatElement.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetBodyAction extends AbstractBrowserAction {

	public DocumentGetBodyAction(final IBrowserCanvas browser) {
		super(browser, "Get body");
		setMnemonic(KeyEvent.VK_B);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Unlike the multi-line listings, this single element goes through printResult.
		final IElement body = getBrowser().getDocument().getBody();
		final String result = TestBrowserUtils.formatElement(body);
		printResult(result);
	}

}
