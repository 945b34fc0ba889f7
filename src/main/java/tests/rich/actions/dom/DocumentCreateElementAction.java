/*
 * Prompts for a tag name, asks the current document to create an element with it, and prints that
 * element in the shared element format.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentCreateElementAction extends AbstractBrowserAction {

	public DocumentCreateElementAction(final IBrowserCanvas browser) {
		super(browser, "Create element...");
		setMnemonic(KeyEvent.VK_N);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String tagName = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter tag name for new element:");
		// A cancelled dialog gives null, which is passed on unchanged. The new element is only
		// formatted and printed; nothing here inserts it into the page.
		final IElement element = getBrowser().getDocument().createElement(tagName);
		final String result = TestBrowserUtils.formatElement(element);
		printResult(result);
	}

}
