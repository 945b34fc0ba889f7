/*
 * Prompts for an element ID, finds that element in the current document, and calls click on it.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementClickAction extends AbstractBrowserAction {

	public ElementClickAction(final IBrowserCanvas browser) {
		super(browser, "Click...");
		setMnemonic(KeyEvent.VK_K);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String elementId = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter ID of element to click:");
		final IElement element = getBrowser().getDocument().getElementById(elementId);
		// An ID with no match ends the action with a NullPointerException naming that ID, before
		// click is reached.
		if (element == null) {
			throw new NullPointerException("No such element: " + elementId);
		}
		// The click is issued through the element itself, not by a mouse event at a screen
		// position.
		element.click();
	}

}
