/*
 * Asks for an HTML fragment in a dialog and hands it to the canvas's insertHTML; the prompt says
 * it goes in at the edit cursor.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class InsertHtmlAction extends AbstractBrowserAction {
    public InsertHtmlAction(IBrowserCanvas browser) {
        super(browser, "Insert HTML...");
        setMnemonic(KeyEvent.VK_H);
    }
    
    public void actionPerformed(ActionEvent evt) {
        // showInputDialog returns null when cancelled, and that value is passed on unchanged.
        String html = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter HTML to insert at the edit cursor:");
        getBrowser().insertHTML(html);
    }
}
