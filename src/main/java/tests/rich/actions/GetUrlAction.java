/*
 * Prints the canvas's current URL wrapped in braces after the action's class name.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class GetUrlAction extends AbstractBrowserAction {
    public GetUrlAction(IBrowserCanvas browser) {
        super(browser, "Get URL");
        setMnemonic(KeyEvent.VK_U);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().getURL());
    }
}
