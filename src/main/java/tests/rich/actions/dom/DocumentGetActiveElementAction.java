/*
 * Prints the element that the current document reports as active, in the shared element format
 * from TestBrowserUtils.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetActiveElementAction extends AbstractBrowserAction {

	public DocumentGetActiveElementAction(final IBrowserCanvas browser) {
		super(browser, "Get active element");
		setMnemonic(KeyEvent.VK_V);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The lookup runs each time the action fires. The element goes to formatElement as
		// returned, with no null check here.
		final IElement element = getBrowser().getDocument().getActiveElement();
		final String result = TestBrowserUtils.formatElement(element);
		printResult(result);
	}

}
