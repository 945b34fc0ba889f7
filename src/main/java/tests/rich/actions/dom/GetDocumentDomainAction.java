/*
 * Shows the domain of the canvas's current document through the inherited single-line printResult
 * each time the action fires.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentDomainAction extends AbstractBrowserAction {
	public GetDocumentDomainAction(IBrowserCanvas browser) {
		super(browser, "Get domain");
		setMnemonic(KeyEvent.VK_M);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The document is looked up again on each click instead of being kept from construction,
		// so it tracks navigation.
		printResult(getBrowser().getDocument().getDomain());
	}
}
