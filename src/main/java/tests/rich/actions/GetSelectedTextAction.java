/*
 * Prints the canvas's selected text between BEGIN and END marker lines, since a selection may span
 * several lines.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class GetSelectedTextAction extends AbstractBrowserAction {
    public GetSelectedTextAction(IBrowserCanvas browser) {
        super(browser, "Get selected text");
        setMnemonic(KeyEvent.VK_L);
    }

    public void actionPerformed(ActionEvent e) {
        printMultiLineResult(getBrowser().getSelectedText());
    }
}
