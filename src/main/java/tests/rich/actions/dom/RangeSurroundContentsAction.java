/*
 * Asks the user for a tag name and creates an element of that tag in the current document. It then
 * wraps the current selection range's contents in that new element.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class RangeSurroundContentsAction extends AbstractBrowserAction {

	public RangeSurroundContentsAction(IBrowserCanvas browser) {
		super(browser, "Surround range contents...");
		setMnemonic(KeyEvent.VK_S);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The tag name goes to createElement exactly as typed; if the dialog is cancelled,
		// showInputDialog returns null, and that null is passed on.
		String tagName = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter tag name of element to place around selection:");

		IDocument document = getBrowser().getDocument();
		IElement element = document.createElement(tagName);
		// The selection is fetched after the dialog closes, so any change to it made while the
		// dialog was open is the one that gets wrapped.
		document.getSelectionAsRange().surroundContents(element);
	}
}
