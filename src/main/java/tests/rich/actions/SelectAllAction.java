/*
 * Selects all content in the browser, using mnemonic A and accelerator "control A"; the action has
 * no input or state of its own.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class SelectAllAction extends AbstractBrowserAction {

    public SelectAllAction(IBrowserCanvas browser) {
        super(browser, "Select all");

        setMnemonic(KeyEvent.VK_A);
        setAccelerator("control A");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getBrowser().selectAll();
    }

}
