/*
 * Shrinks the live selection range by moving its start to just after its start container and its
 * end to just before its end container. It prints the range's formatted text from before and after
 * the change, separated by a divider line.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class RangeContractAction extends AbstractBrowserAction {
	public RangeContractAction(IBrowserCanvas browser) {
		super(browser, "Contract range");
		setMnemonic(KeyEvent.VK_T);
	}

	public void actionPerformed(ActionEvent e) {
		IDocument document = getBrowser().getDocument();

		IRange selection = document.getSelectionAsRange();

		// The range is changed in place, so the "before" text must be formatted before either
		// setter runs.
		String was = TestBrowserUtils.formatRange(selection);
		// Each boundary is moved relative to the container node it currently sits in. The start is
		// set first, then the end container is read from the range as it stands after that change.
		selection.setStartAfter(selection.getStartContainer());
		selection.setEndBefore(selection.getEndContainer());
		String now = TestBrowserUtils.formatRange(selection);

		printMultiLineResult(String.format("%s\n" +
				"==== ^^ SELECTION \\ CONTRACTED vv ====\n" +
				"%s", was, now));
	}
}
