/*
 * Each click registers a new listener on the current document that prints the x and y scroll
 * position whenever it changes.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.event.ScrollEvent;
import com.webrenderer.swing.event.ScrollPositionListener;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentAddScrollBarListenerAction extends AbstractBrowserAction {

	public DocumentAddScrollBarListenerAction(final IBrowserCanvas browser) {
		super(browser, "Add scroll bar listener");
		setMnemonic(KeyEvent.VK_L);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final ScrollPositionListener listener = new ScrollPositionListener() {

			@Override
			public void onScrollPositionChange(final ScrollEvent e) {
				printResult(String.format("{x=%d y=%d}", e.getX(), e.getY()));
			}
		};

		// The listener is never removed here, so repeated clicks stack listeners and each scroll
		// change then prints once per listener.
		getBrowser().getDocument().addScrollPositionListener(listener);
	}

}
