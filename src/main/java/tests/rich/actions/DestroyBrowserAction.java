/*
 * Hands the canvas it was built with to BrowserFactory.destroyBrowser when invoked; it prints
 * nothing and has no mnemonic.
 */
package tests.rich.actions;

import com.webrenderer.swing.BrowserFactory;
import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DestroyBrowserAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public DestroyBrowserAction(IBrowserCanvas browser) {
        super("Destroy browser");
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        BrowserFactory.destroyBrowser(browser);
    }
}
