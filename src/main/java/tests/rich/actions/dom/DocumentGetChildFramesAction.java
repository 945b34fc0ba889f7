/*
 * Prints each child frame document of the current page, one formatted line per frame, and then a
 * closing tilde.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetChildFramesAction extends AbstractBrowserAction {

	public DocumentGetChildFramesAction(final IBrowserCanvas browser) {
		super(browser, "Get child frames");
		setMnemonic(KeyEvent.VK_H);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final StringBuilder b = new StringBuilder();
		for (IDocument document : getBrowser().getDocument().getChildFrames()) {
			b.append(TestBrowserUtils.formatDocument(document)).append("\n");
		}
		// The tilde is appended even when there are no child frames, so an empty list still prints
		// "~" rather than nothing.
		b.append("~");
		printMultiLineResult(b.toString());
	}

}
