/*
 * Prompts for a new title and sets it on the current document with putTitle.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentPutTitleAction extends AbstractBrowserAction {

	public DocumentPutTitleAction(final IBrowserCanvas browser) {
		super(browser, "Put document title");
		setMnemonic(KeyEvent.VK_T);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String title = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter new document title:");
		// There is no cancel check, so dismissing the dialog hands null to putTitle, and an empty
		// entry hands an empty string.
		getBrowser().getDocument().putTitle(title);
	}

}
