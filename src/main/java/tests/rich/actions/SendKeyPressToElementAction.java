/*
 * Asks for a numeric key code and sends it as a key press to the browser's focused element, with 0
 * as the second argument.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class SendKeyPressToElementAction extends AbstractBrowserAction {

    public SendKeyPressToElementAction(IBrowserCanvas browser) {
        super(browser, "Send key press to element...");

        setMnemonic(KeyEvent.VK_K);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String keyCodeString = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter key code to send to focused element:");
        // Cancelling gives null and sends nothing; any other text must parse as an int, or
        // parseInt throws.
        if (keyCodeString != null) {
            getBrowser().sendKeyPressToElement(Integer.parseInt(keyCodeString), 0);
        }
    }

}
