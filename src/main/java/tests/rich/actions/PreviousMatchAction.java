/*
 * Moves the browser's find service back to the previous match, with mnemonic P and accelerator
 * "control OPEN_BRACKET".
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IFindService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class PreviousMatchAction extends AbstractBrowserAction {

    public PreviousMatchAction(IBrowserCanvas browser) {
        super(browser, "Find previous");

        setMnemonic(KeyEvent.VK_P);
        setAccelerator("control OPEN_BRACKET");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getFindService().previousMatch();
    }

    /**
     * The find service is looked up again on every press rather than kept in a field.
     */
    private IFindService getFindService() {
        return getMozillaBrowser().getFindService();
    }

}
