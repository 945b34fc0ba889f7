/*
 * Asks for a script in a dialog parented to the canvas component, then hands the text to
 * executeScript and prints nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class ExecuteScriptAction extends AbstractBrowserAction {
    public ExecuteScriptAction(IBrowserCanvas browser) {
        super(browser, "Execute script...");
        setMnemonic(KeyEvent.VK_X);
    }

    public void actionPerformed(ActionEvent e) {
        // showInputDialog returns null when the dialog is cancelled, and that value is passed on
        // unchanged.
        String script = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter script to execute:");
        getBrowser().executeScript(script);
    }
}
