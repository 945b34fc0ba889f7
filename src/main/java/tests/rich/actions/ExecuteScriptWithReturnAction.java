/*
 * Runs a script typed into a dialog and prints the string the canvas returns. The result goes
 * between BEGIN and END marker lines because it may span several lines.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class ExecuteScriptWithReturnAction extends AbstractBrowserAction {
    public ExecuteScriptWithReturnAction(IBrowserCanvas browser) {
        super(browser, "Execute script with return...");
        setMnemonic(KeyEvent.VK_R);
    }

    public void actionPerformed(ActionEvent e) {
        String script = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter script to execute with return:");
        String result = getBrowser().executeScriptWithReturn(script);
        printMultiLineResult(result);
    }
}
