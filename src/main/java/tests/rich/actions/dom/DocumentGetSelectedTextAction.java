/*
 * Prints the text currently selected in the page document through the multi-line printer.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetSelectedTextAction extends AbstractBrowserAction {

	public DocumentGetSelectedTextAction(final IBrowserCanvas browser) {
		super(browser, "Get selected text");
		setMnemonic(KeyEvent.VK_T);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// No check is made for an empty selection; whatever getSelectedText returns is printed.
		printMultiLineResult(getBrowser().getDocument().getSelectedText());
	}

}
