/*
 * Ties this toggle's on/off state to the browser's HTML editing mode, reading and writing it
 * through the two state overrides; the mnemonic is D.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.KeyEvent;

public class ToggleEditingModeAction extends AbstractBrowserToggleAction {

    public ToggleEditingModeAction(IBrowserCanvas browser) {
        super(browser, "Toggle editing mode");

        setMnemonic(KeyEvent.VK_D);
    }

    @Override
    protected boolean getCurrentState() {
        return getBrowser().getHTMLEditingMode();
    }

    @Override
    protected void setCurrentState(boolean state) {
        getBrowser().setHTMLEditingMode(state);
    }

}
