/*
 * Creates a new range from the current document and prints it, as formatted by
 * TestBrowserUtils.formatRange, as multi-line output.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentCreateRangeAction extends AbstractBrowserAction {

	public DocumentCreateRangeAction(final IBrowserCanvas browser) {
		super(browser, "Create range");
		setMnemonic(KeyEvent.VK_C);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The range is not kept after printing, so each click builds a fresh one.
		final String result = TestBrowserUtils.formatRange(getBrowser().getDocument().createRange());
		printMultiLineResult(result);
	}

}
