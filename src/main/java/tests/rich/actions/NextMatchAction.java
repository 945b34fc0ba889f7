/*
 * Moves the browser's find service to the next match, with mnemonic N and accelerator "control
 * CLOSE_BRACKET".
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IFindService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class NextMatchAction extends AbstractBrowserAction {

    public NextMatchAction(IBrowserCanvas browser) {
        super(browser, "Find next");

        setMnemonic(KeyEvent.VK_N);
        setAccelerator("control CLOSE_BRACKET");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getFindService().nextMatch();
    }

    /**
     * The find service is fetched again on every press rather than cached.
     */
    private IFindService getFindService() {
        return getMozillaBrowser().getFindService();
    }

}
