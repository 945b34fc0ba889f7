/*
 * Opens the Mozilla canvas's own find-in-page dialog from mnemonic F or Control+F; the cast throws
 * ClassCastException on any other canvas.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class FindInPageAction extends AbstractBrowserAction {
    public FindInPageAction(IBrowserCanvas browser) {
        super(browser, "Find in page...");
        setMnemonic(KeyEvent.VK_F);
        setAccelerator("control F");
    }

    public void actionPerformed(ActionEvent e) {
        getMozillaBrowser().launchFindInPageDialog();
    }
}
