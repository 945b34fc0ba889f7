/*
 * Prints the value of the canvas's getHTMLEditingMode wrapped in braces after the action's class
 * name, whenever the item fires.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Tests {@link IBrowserCanvas#getHTMLEditingMode()}.
 */
public class IsInEditingModeAction extends AbstractBrowserAction {
    public IsInEditingModeAction(IBrowserCanvas browser) {
        super(browser, "Is in editing mode?");
        setMnemonic(KeyEvent.VK_E);
    }

    public void actionPerformed(ActionEvent evt) {
        printResult(getBrowser().getHTMLEditingMode());
    }
}
