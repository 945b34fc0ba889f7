/*
 * Deletes whatever text is currently selected in the page document, with no prompt and no printed
 * output.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentDeleteSelectedTextAction extends AbstractBrowserAction {

	public DocumentDeleteSelectedTextAction(final IBrowserCanvas browser) {
		super(browser, "Delete selected text");
		setMnemonic(KeyEvent.VK_D);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The document is fetched at click time, so it acts on the page shown at that moment.
		getBrowser().getDocument().deleteSelectedText();
	}

}
