/*
 * Reads a Command=Argument line from a dialog and hands the two halves to the document's
 * execCommand.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentExecCommandAction extends AbstractBrowserAction {

	public DocumentExecCommandAction(final IBrowserCanvas browser) {
		super(browser, "Execute command...");
		setMnemonic(KeyEvent.VK_X);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String response = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter editing command Command=Argument pair:");
		// Cancelling the dialog returns null, which ends the action here.
		if (response == null) {
			return;
		}
		// A limit of 2 splits only at the first equals sign, so "FontName=a=b" gives command
		// FontName and argument a=b. Text with no equals sign gets an empty argument.
		final String[] parts = response.split("=", 2);
		final String command = parts[0];
		final String argument = (parts.length > 1) ? parts[1] : "";
		getBrowser().getDocument().execCommand(command, false, argument);
	}

}
