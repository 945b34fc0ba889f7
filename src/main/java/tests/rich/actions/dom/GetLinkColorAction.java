/*
 * Shows the link color of the canvas's current document, as returned by getLinkColour, through the
 * inherited single-line printResult when triggered.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetLinkColorAction extends AbstractBrowserAction {
	public GetLinkColorAction(IBrowserCanvas browser) {
		super(browser, "Get link color");
		setMnemonic(KeyEvent.VK_L);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click reads straight from the current document, so it shows any value set by the
		// link color put action.
		printResult(getBrowser().getDocument().getLinkColour());
	}
}
