/*
 * Reads the current selection from the document as a range object and prints it, formatted by
 * TestBrowserUtils.formatRange.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetSelectionAsRangeAction extends AbstractBrowserAction {

	public DocumentGetSelectionAsRangeAction(final IBrowserCanvas browser) {
		super(browser, "Get selection as range");
		setMnemonic(KeyEvent.VK_L);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// This shares formatRange with DocumentCreateRangeAction, so a fresh range and a selection
		// range print in the same layout.
		final String result = TestBrowserUtils.formatRange(getBrowser().getDocument().getSelectionAsRange());
		printMultiLineResult(result);
	}

}
