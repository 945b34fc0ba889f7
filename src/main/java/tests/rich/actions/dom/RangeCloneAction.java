/*
 * Builds a second range by hand that copies the boundaries of the current selection. It then
 * prints both ranges, each formatted by TestBrowserUtils.formatRange, so they can be compared one
 * above the other. The selection itself is only read, never changed.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class RangeCloneAction extends AbstractBrowserAction {
	public RangeCloneAction(IBrowserCanvas browser) {
		super(browser, "Clone range object");
		setMnemonic(KeyEvent.VK_O);
	}

	public void actionPerformed(ActionEvent e) {
		IDocument document = getBrowser().getDocument();

		IRange selection = document.getSelectionAsRange();

		// The copy starts as a fresh range from the document. Its start and end are then set from
		// the selection's container-and-offset pairs, so its boundaries match the selection's.
		IRange clone = document.createRange();
		clone.setStart(selection.getStartContainer(), selection.getStartOffset());
		clone.setEnd(selection.getEndContainer(), selection.getEndOffset());

		// The doubled backslash in the source prints as a single one, giving the divider line
		// "==== ^^ SELECTION \ CLONE vv ====".
		printMultiLineResult(String.format("%s\n" +
				"==== ^^ SELECTION \\ CLONE vv ====\n" +
				"%s", TestBrowserUtils.formatRange(selection), TestBrowserUtils.formatRange(clone)));
	}
}
