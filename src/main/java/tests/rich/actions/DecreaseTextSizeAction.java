/*
 * Calls the canvas's decreaseTextZoom once per invocation; as a plain AbstractAction it has no
 * mnemonic and reports nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Decreases the text zoom of the browser.
 */
public class DecreaseTextSizeAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public DecreaseTextSizeAction(IBrowserCanvas browser) {
        super("Decrease Text Size");
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        browser.decreaseTextZoom();
    }
}
