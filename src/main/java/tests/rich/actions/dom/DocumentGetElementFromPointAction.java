/*
 * Arms a one-shot mouse listener on the browser. The next mouse press on the page removes that
 * listener, looks up the element under the pointer, and prints it. The lookup uses the document
 * captured when the action ran.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IDocument;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.event.MouseAdapter;
import com.webrenderer.swing.event.MouseEvent;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetElementFromPointAction extends AbstractBrowserAction {

	public DocumentGetElementFromPointAction(final IBrowserCanvas browser) {
		super(browser, "Get element from point...");
		setMnemonic(KeyEvent.VK_O);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IBrowserCanvas browser = getBrowser();
		// The document is read once at click time and captured by the listener, so if the page
		// changes before the press, the lookup still uses this earlier document.
		final IDocument document = browser.getDocument();

		// add the mouse listener
		browser.addMouseListener(new MouseAdapter() {

			@Override
			public void onMouseDown(final MouseEvent e) {

				// remove this once its job is done
				browser.removeMouseListener(this);
				final int x = e.getX();
				final int y = e.getY();
				// Each run of the action adds its own listener. Two menu clicks before one press
				// on the page make that press print twice, and each listener removes only itself.
				final IElement element = document.elementFromPoint(x, y);
				final String result = TestBrowserUtils.formatElement(element);
				printResult(result);
			}
		});

	}

}
