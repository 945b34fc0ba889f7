/*
 * Shows the title of the canvas's current document through the inherited single-line printResult
 * each time the action fires.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentTitleAction extends AbstractBrowserAction {
	public GetDocumentTitleAction(IBrowserCanvas browser) {
		super(browser, "Get document title");
		setMnemonic(KeyEvent.VK_U);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The document is fetched on every click, so the title shown belongs to the page loaded at
		// that moment.
		printResult(getBrowser().getDocument().getTitle());
	}
}
