/*
 * Asks for an element ID, looks it up in the current document, and prints the match formatted with
 * its id attribute.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetElementByIdAction extends AbstractBrowserAction {

	public DocumentGetElementByIdAction(final IBrowserCanvas browser) {
		super(browser, "Get element by ID...");
		setMnemonic(KeyEvent.VK_D);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String elementId = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter element ID to find:");
		// No null check is made here, unlike ElementClickAction; whatever getElementById returns
		// goes straight to formatElement. A cancelled prompt passes null as the ID.
		final String result = TestBrowserUtils.formatElement(getBrowser().getDocument().getElementById(elementId), "id");
		printResult(result);
	}

}
