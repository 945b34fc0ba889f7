/*
 * Prints the referrer that the current document reports, as a single-line result with no prompt.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetReferrerAction extends AbstractBrowserAction {

	public DocumentGetReferrerAction(final IBrowserCanvas browser) {
		super(browser, "Get referrer");
		setMnemonic(KeyEvent.VK_R);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The value goes to printResult as returned, without any formatting.
		printResult(getBrowser().getDocument().getReferrer());
	}

}
