/*
 * Prints whatever getPopupParentWindow returns, in its string form, wrapped in braces after the
 * action's class name, whenever the item fires.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Tests {@link IBrowserCanvas#getPopupParentWindow()}.
 */
public class IsPopupParentWindowAction extends AbstractBrowserAction {
    public IsPopupParentWindowAction(IBrowserCanvas browser) {
        super(browser, "Is popup parent window?");
        setMnemonic(KeyEvent.VK_P);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().getPopupParentWindow());
    }
}
