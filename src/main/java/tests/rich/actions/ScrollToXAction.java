/*
 * Asks for a horizontal coordinate and scrolls the browser to it; the mnemonic is X.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class ScrollToXAction extends AbstractBrowserAction {

    public ScrollToXAction(IBrowserCanvas browser) {
        super(browser, "Scroll to X...");

        setMnemonic(KeyEvent.VK_X);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String value = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter X coordinate for scroll:");
        if (value == null) {
            return;
        }
        // The entry must be a decimal int; otherwise Integer.parseInt throws NumberFormatException
        // and no scroll takes place.
        getMozillaBrowser().scrollToX(Integer.parseInt(value));
    }

}
