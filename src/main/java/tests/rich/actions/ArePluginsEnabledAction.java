/*
 * Prints whether the canvas reports plugins as enabled, as true or false wrapped in braces,
 * whenever the item fires.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class ArePluginsEnabledAction extends AbstractBrowserAction {
    public ArePluginsEnabledAction(IBrowserCanvas browser) {
        super(browser, "Are plugins enabled?");
        setMnemonic(KeyEvent.VK_I);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().isPluginsEnabled());
    }
}
