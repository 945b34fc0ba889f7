/*
 * Asks for a new maximum history length, applies it, and prints the old value, the requested value
 * and the value read back. Comparing the last two shows whether the history accepted the request.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IHistory;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class HistorySetMaxLengthAction extends AbstractBrowserAction {
    public HistorySetMaxLengthAction(IBrowserCanvas browser) {
        super(browser, "Set max length...");
        setMnemonic(KeyEvent.VK_X);
    }

    public void actionPerformed(ActionEvent e) {
        String text = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter maximum history length:");
        // parseInt throws NumberFormatException for null or non-numeric text.
        int newValue = Integer.parseInt(text);
        IHistory history = getBrowser().getHistory();
        int was = history.getMaxLength();
        history.setMaxLength(newValue);
        // Read after setting, so a value the history adjusts or refuses shows up as a difference
        // from the Set to line.
        int now = history.getMaxLength();
        printMultiLineResult(String.format("Was: {%d}\nSet to: {%d}\nNow: {%d}", was, newValue, now));
    }
}
