/*
 * Asks the user for a color string in a dialog parented to the browser component, then writes it
 * as the current document's link color.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class PutLinkColorAction extends AbstractBrowserAction {
	public PutLinkColorAction(IBrowserCanvas browser) {
		super(browser, "Put link color...");
		setMnemonic(KeyEvent.VK_L);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The text goes on exactly as typed; if the dialog is cancelled, showInputDialog returns
		// null, and that null is what putLinkColour receives.
		String color = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter new link color:");
		getBrowser().getDocument().putLinkColour(color);
	}
}
