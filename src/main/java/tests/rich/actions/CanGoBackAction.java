/*
 * Prints whether the canvas reports a page to go back to, as true or false, without navigating.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class CanGoBackAction extends AbstractBrowserAction {
    public CanGoBackAction(IBrowserCanvas browser) {
        super(browser, "Can go back?");
        setMnemonic(KeyEvent.VK_B);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().canGoBack());
    }
}
