/*
 * Turns image loading on or off by passing a fixed flag to the canvas. The two nested subclasses
 * differ only in that flag, their title and their mnemonic, E for Enable and D for Disable.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public abstract class EnableImageLoadingAction extends AbstractBrowserAction {
    /**
     * Set once at construction: true for Enable, false for Disable.
     */
    private final boolean enable;

    public EnableImageLoadingAction(IBrowserCanvas browser, String title, boolean enable) {
        super(browser, title);
        this.enable = enable;
    }

    public void actionPerformed(ActionEvent e) {
        getBrowser().enableImageLoading(enable);
    }
    
    public static class Enable extends EnableImageLoadingAction {
        public Enable(IBrowserCanvas browser) {
            super(browser, "Enable image loading", true);
            setMnemonic(KeyEvent.VK_E);
        }
    }

    public static class Disable extends EnableImageLoadingAction {
        public Disable(IBrowserCanvas browser) {
            super(browser, "Disable image loading", false);
            setMnemonic(KeyEvent.VK_D);
        }
    }
}
