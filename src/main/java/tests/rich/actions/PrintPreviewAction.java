/*
 * Opens the browser's print preview for the current page when triggered, using mnemonic V; the
 * action takes no input and holds no state of its own.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class PrintPreviewAction extends AbstractBrowserAction {

    public PrintPreviewAction(IBrowserCanvas browser) {
        super(browser, "Print preview");

        setMnemonic(KeyEvent.VK_V);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getBrowser().printPreview();
    }

}
