/*
 * Cancels every search of the Mozilla canvas's find service, reached by mnemonic L or
 * Control+Alt+H, and prints nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IFindService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Test {@link IFindService#cancelAllSearches()}.
 */
public class CancelAllSearchesAction extends AbstractBrowserAction {
    public CancelAllSearchesAction(IBrowserCanvas browser) {
        super(browser, "Cancel all searches");
        setMnemonic(KeyEvent.VK_L);
        setAccelerator("control alt H");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getFindService().cancelAllSearches();
    }
    
    private IFindService getFindService() {
        // Fetched on each invocation through the cast in getMozillaBrowser, which throws
        // ClassCastException on a non-Mozilla canvas.
        return getMozillaBrowser().getFindService();
    }
}
