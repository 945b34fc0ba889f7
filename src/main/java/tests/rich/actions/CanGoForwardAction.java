/*
 * Prints whether the canvas reports a page to go forward to, as true or false, without navigating.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class CanGoForwardAction extends AbstractBrowserAction {
    public CanGoForwardAction(IBrowserCanvas browser) {
        super(browser, "Can go forward?");
        setMnemonic(KeyEvent.VK_F);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().canGoForward());
    }
}
