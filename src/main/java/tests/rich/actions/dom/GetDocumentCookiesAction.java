/*
 * Shows the cookie string of the canvas's current document through the inherited single-line
 * printResult each time the action fires.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentCookiesAction extends AbstractBrowserAction {
	public GetDocumentCookiesAction(IBrowserCanvas browser) {
		super(browser, "Get cookies");
		setMnemonic(KeyEvent.VK_K);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The document is fetched on every click, so the output follows whatever page the canvas
		// holds at that moment.
		printResult(getBrowser().getDocument().getCookie());
	}
}
