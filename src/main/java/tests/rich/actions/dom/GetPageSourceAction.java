/*
 * Dumps the full source text of the canvas's current document when triggered, using the inherited
 * multi-line printer.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetPageSourceAction extends AbstractBrowserAction {
	public GetPageSourceAction(IBrowserCanvas browser) {
		super(browser, "Get page source");
		setMnemonic(KeyEvent.VK_S);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Unlike the single-value getters, this uses printMultiLineResult, since the source spans
		// many lines.
		printMultiLineResult(getBrowser().getDocument().getDocumentSource());
	}
}
