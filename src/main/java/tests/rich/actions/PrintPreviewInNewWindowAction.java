/*
 * Asks the browser for a print preview in a new window when triggered, always passing true as the
 * flag; the mnemonic is W.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class PrintPreviewInNewWindowAction extends AbstractBrowserAction {

    public PrintPreviewInNewWindowAction(IBrowserCanvas browser) {
        super(browser, "Print preview in new window");

        setMnemonic(KeyEvent.VK_W);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getBrowser().printPreviewInNewWindow(true);
    }

}
