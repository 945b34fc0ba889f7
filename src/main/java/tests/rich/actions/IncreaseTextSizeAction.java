/*
 * Calls the canvas's increaseTextZoom once per invocation; as a plain AbstractAction it has no
 * mnemonic and reports nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Increases the text zoom of the browser.
 */
public class IncreaseTextSizeAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public IncreaseTextSizeAction(IBrowserCanvas browser) {
        super("Increase Text Size");
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        browser.increaseTextZoom();
    }
}
