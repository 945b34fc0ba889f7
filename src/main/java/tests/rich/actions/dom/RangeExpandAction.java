/*
 * Widens the live selection range by moving its start to just before its start container and its
 * end to just after its end container. It prints the range's formatted text from before and after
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

public class RangeExpandAction extends AbstractBrowserAction {
	public RangeExpandAction(IBrowserCanvas browser) {
		super(browser, "Expand range");
		setMnemonic(KeyEvent.VK_E);
	}

	public void actionPerformed(ActionEvent e) {
		IDocument document = getBrowser().getDocument();

		IRange selection = document.getSelectionAsRange();

		// The range is changed in place, so the "before" text must be formatted before either
		// setter runs.
		String was = TestBrowserUtils.formatRange(selection);
		// Each boundary is moved outward around the container node it currently sits in. The start
		// is set first, then the end container is read from the range as it stands after that
		// change.
		selection.setStartBefore(selection.getStartContainer());
		selection.setEndAfter(selection.getEndContainer());
		String now = TestBrowserUtils.formatRange(selection);

		printMultiLineResult(String.format("%s\n" +
				"==== ^^ SELECTION \\ EXPANDED vv ====\n" +
				"%s", was, now));
	}
}
