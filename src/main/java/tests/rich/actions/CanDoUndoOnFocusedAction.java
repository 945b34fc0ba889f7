/*
 * Prints the canvas's canUndo answer as true or false; the Z mnemonic matches the letter shown in
 * the title.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class CanDoUndoOnFocusedAction extends AbstractBrowserAction {
    public CanDoUndoOnFocusedAction(IBrowserCanvas browser) {
        super(browser, "Can do undo on focused? (Z)");
        setMnemonic(KeyEvent.VK_Z);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().canUndo());
    }
}
