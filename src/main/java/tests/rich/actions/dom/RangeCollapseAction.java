/*
 * Template base for the two collapse actions. actionPerformed formats the live selection range,
 * collapses it in place, then formats it again. The before and after texts are printed around a
 * divider. The nested ToStart and ToEnd subclasses only supply the title, the mnemonic and which
 * boundary to collapse onto.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IRange;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public abstract class RangeCollapseAction extends AbstractBrowserAction {
	public RangeCollapseAction(IBrowserCanvas browser, String title) {
		super(browser, title);
	}

	/**
	 * Its value goes straight into IRange.collapse: true collapses onto the start boundary, false
	 * onto the end.
	 */
	protected abstract boolean isCollapseToStart();

	public void actionPerformed(ActionEvent e) {
		IDocument document = getBrowser().getDocument();

		IRange selection = document.getSelectionAsRange();

		// The "before" text has to be captured now, because collapse changes this same range
		// object rather than returning a new one.
		String was = TestBrowserUtils.formatRange(selection);
		selection.collapse(isCollapseToStart());
		String now = TestBrowserUtils.formatRange(selection);

		printMultiLineResult(String.format("%s\n" +
				"==== ^^ SELECTION \\ COLLAPSED vv ====\n" +
				"%s", was, now));
	}

	/**
	 * Returns true, so a selection is reduced to an empty range at its start point.
	 */
	public static class ToStart extends RangeCollapseAction {
		public ToStart(IBrowserCanvas browser) {
			super(browser, "Collapse to start");
			setMnemonic(KeyEvent.VK_A);
		}

		@Override
		protected boolean isCollapseToStart() {
			return true;
		}
	}

	/**
	 * Returns false, so a selection is reduced to an empty range at its end point.
	 */
	public static class ToEnd extends RangeCollapseAction {
		public ToEnd(IBrowserCanvas browser) {
			super(browser, "Collapse to end");
			setMnemonic(KeyEvent.VK_N);
		}

		@Override
		protected boolean isCollapseToStart() {
			return false;
		}
	}
}
