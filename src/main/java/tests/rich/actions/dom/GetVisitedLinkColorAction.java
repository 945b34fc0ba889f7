/*
 * Shows the visited link color of the canvas's current document, as returned by getVlinkColour,
 * through the inherited single-line printResult when triggered.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetVisitedLinkColorAction extends AbstractBrowserAction {
	public GetVisitedLinkColorAction(IBrowserCanvas browser) {
		super(browser, "Get visited link color");
		setMnemonic(KeyEvent.VK_V);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click reads straight from the current document, so it shows any value set by the
		// visited link color put action.
		printResult(getBrowser().getDocument().getVlinkColour());
	}
}
