/*
 * Asks the browser to print the current page when triggered, always passing the fixed argument 1;
 * the mnemonic is P.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class PrintAction extends AbstractBrowserAction {

    public PrintAction(IBrowserCanvas browser) {
        super(browser, "Print...");
        setMnemonic(KeyEvent.VK_P);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getBrowser().print(1);
    }

}
