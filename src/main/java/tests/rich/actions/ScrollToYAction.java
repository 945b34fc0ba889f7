/*
 * Asks for a vertical coordinate and scrolls the browser to it; the mnemonic is Y.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class ScrollToYAction extends AbstractBrowserAction {

    public ScrollToYAction(IBrowserCanvas browser) {
        super(browser, "Scroll to Y...");

        setMnemonic(KeyEvent.VK_Y);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String value = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter Y coordinate for scroll:");
        if (value == null) {
            return;
        }
        // The entry must be a decimal int; otherwise Integer.parseInt throws NumberFormatException
        // and no scroll takes place.
        getMozillaBrowser().scrollToY(Integer.parseInt(value));
    }

}
