/*
 * Prompts for a key=value string and passes it unchanged to the document's putCookie.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentPutCookieAction extends AbstractBrowserAction {

	public DocumentPutCookieAction(final IBrowserCanvas browser) {
		super(browser, "Put cookie...");
		setMnemonic(KeyEvent.VK_K);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String cookieString = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter cookie key=value pair:");
		// The text is not split or checked here. A cancelled dialog passes null, since
		// showInputDialog returns null on cancel.
		getBrowser().getDocument().putCookie(cookieString);
	}

}
