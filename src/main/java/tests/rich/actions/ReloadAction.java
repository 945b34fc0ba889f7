/*
 * Reloads the current page by calling reload with the fixed argument 0, using mnemonic R and
 * accelerator "control F5".
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class ReloadAction extends AbstractBrowserAction {

    public ReloadAction(IBrowserCanvas browser) {
        super(browser, "Reload");

        setMnemonic(KeyEvent.VK_R);
        setAccelerator("control F5");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getBrowser().reload(0);
    }

}
