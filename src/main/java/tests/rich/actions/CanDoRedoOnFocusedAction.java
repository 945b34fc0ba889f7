/*
 * Prints the canvas's canRedo answer as true or false; the Y mnemonic matches the letter shown in
 * the title.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class CanDoRedoOnFocusedAction extends AbstractBrowserAction {
    public CanDoRedoOnFocusedAction(IBrowserCanvas browser) {
        super(browser, "Can do redo on focused? (Y)");
        setMnemonic(KeyEvent.VK_Y);
    }
    
    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().canRedo());
    }
}
