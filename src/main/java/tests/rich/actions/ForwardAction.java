/*
 * Sends the canvas one goForward call per invocation; as a plain AbstractAction it has no mnemonic
 * and prints nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ForwardAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public ForwardAction(IBrowserCanvas browser) {
        super("Forward");
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        browser.goForward();
    }
}
