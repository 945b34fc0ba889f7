/*
 * Asks how many history entries to clear, calls clearHistory with that number, and prints the
 * entry count before and after. The count is read back, so the report shows what the history
 * actually holds.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IHistory;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class HistoryClearEntriesAction extends AbstractBrowserAction {
    public HistoryClearEntriesAction(IBrowserCanvas browser) {
        super(browser, "Clear entries...");
        setMnemonic(KeyEvent.VK_C);
    }

    public void actionPerformed(ActionEvent evt) {
        String text = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter number of history entries to clear:");
        // A cancelled dialog gives null and non-numeric text fails too; both throw
        // NumberFormatException here, before the history is touched.
        int toClear = Integer.parseInt(text);
        IHistory history = getBrowser().getHistory();
        int was = history.getCount();
        history.clearHistory(toClear);
        int now = history.getCount();
        // Reports the requested count beside the two measured counts, so a request of 5 on 3
        // entries reads was 3, cleared 5, now 0 if all are removed.
        printResult(String.format("was %d, cleared %d, now %d", was, toClear, now));
    }
}
