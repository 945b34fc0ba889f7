/*
 * Prints the canvas's current page title wrapped in braces, for example GetTitleAction: {Home}.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class GetTitleAction extends AbstractBrowserAction {
    public GetTitleAction(IBrowserCanvas browser) {
        super(browser, "Get title");
        setMnemonic(KeyEvent.VK_T);
    }

    public void actionPerformed(ActionEvent e) {
        printResult(getBrowser().getTitle());
    }
}
