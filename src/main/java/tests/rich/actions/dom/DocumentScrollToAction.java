/*
 * Reads either a single y value or an x,y pair from a dialog, parses them as longs, and scrolls
 * the document to that point.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentScrollToAction extends AbstractBrowserAction {

	public DocumentScrollToAction(final IBrowserCanvas browser) {
		super(browser, "Scroll to...");
		setMnemonic(KeyEvent.VK_T);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final String response = JOptionPane.showInputDialog(getBrowser().getComponent(),
				"Enter y or x,y coordinates to scroll to:");
		if (response == null) {
			return;
		}

		// try to figure the values
		final long x;
		final long y;
		// Input " 40 , 300" splits into two parts and, after trimming, gives x=40 and y=300. Input
		// "300" gives x=0 and y=300.
		final String[] parts = response.split(",");

		// assume scroll Y
		if (parts.length == 1) {
			x = 0;
			y = parse(parts[0]);
		} else {
			// Only the first two parts are read, so any text after a second comma is ignored.
			x = parse(parts[0]);
			y = parse(parts[1]);
		}

		getBrowser().getDocument().scrollTo(x, y);
	}

	private long parse(final String value) {
		// Non-numeric text makes Long.parseLong throw NumberFormatException, which ends the action
		// before scrollTo runs.
		return Long.parseLong(value.trim());
	}

}
