/*
 * Removes whatever the document's current selection range covers. Unlike the other range actions,
 * it prints nothing afterwards.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class RangeDeleteContentsAction extends AbstractBrowserAction {
	public RangeDeleteContentsAction(IBrowserCanvas browser) {
		super(browser, "Delete range contents");
		setMnemonic(KeyEvent.VK_D);
	}

	public void actionPerformed(ActionEvent e) {
		IDocument document = getBrowser().getDocument();

		IRange selection = document.getSelectionAsRange();
		// This acts directly on the range returned for the selection, so the deletion lands in the
		// live document.
		selection.deleteContents();
	}
}
