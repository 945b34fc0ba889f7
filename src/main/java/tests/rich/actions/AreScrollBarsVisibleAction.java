/*
 * Prints whether the canvas reports its scroll bars as visible, as true or false wrapped in
 * braces, whenever the item fires.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AreScrollBarsVisibleAction extends AbstractBrowserAction {
    public AreScrollBarsVisibleAction(IBrowserCanvas browser) {
        super(browser, "Are scroll bars visible?");
        setMnemonic(KeyEvent.VK_V);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().isScrollBarsVisible());
    }
}
