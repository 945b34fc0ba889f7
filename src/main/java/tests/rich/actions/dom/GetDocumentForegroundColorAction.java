/*
 * Shows the foreground color of the canvas's current document, as returned by getFgColour, through
 * the inherited single-line printResult when triggered.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentForegroundColorAction extends AbstractBrowserAction {
	public GetDocumentForegroundColorAction(IBrowserCanvas browser) {
		super(browser, "Get foreground color");
		setMnemonic(KeyEvent.VK_F);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each click reads the value straight from the current document, so it shows any change
		// made by the matching put action.
		printResult(getBrowser().getDocument().getFgColour());
	}
}
