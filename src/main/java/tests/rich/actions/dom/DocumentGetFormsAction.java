/*
 * Prints the forms of the current document, one line per form, each formatted with its name and
 * action attributes.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetFormsAction extends AbstractBrowserAction {

	public DocumentGetFormsAction(final IBrowserCanvas browser) {
		super(browser, "Get forms");
		setMnemonic(KeyEvent.VK_F);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection forms = getBrowser().getDocument().getForms();
		final StringBuilder sb = new StringBuilder();
		final int length = forms.length();
		for (int i = 0; i < length; i++) {
			final IElement form = forms.item(i);
			// Both attribute names are handed to formatElement in that order. A page with no forms
			// leaves the result empty.
			sb.append(TestBrowserUtils.formatElement(form, "name", "action")).append("\n");
		}
		printMultiLineResult(sb.toString());
	}

}
