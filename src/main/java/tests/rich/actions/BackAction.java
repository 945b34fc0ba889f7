/*
 * Sends the canvas one goBack call per invocation; it extends AbstractAction directly, so it has
 * no mnemonic and prints nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class BackAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public BackAction(IBrowserCanvas browser) {
        super("Back");
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        browser.goBack();
    }
}
