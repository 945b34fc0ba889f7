/*
 * Clears all highlighted matches of the Mozilla canvas's find service, reached by mnemonic C or
 * Control+Shift+H, and prints nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IFindService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Test {@link IFindService#clearAllMatches()}.
 */
public class ClearAllMatchesAction extends AbstractBrowserAction {
    public ClearAllMatchesAction(IBrowserCanvas browser) {
        super(browser, "Clear all matches");
        setMnemonic(KeyEvent.VK_C);
        setAccelerator("control shift H");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getFindService().clearAllMatches();
    }
    
    private IFindService getFindService() {
        // Fetched on each invocation through the cast in getMozillaBrowser, which throws
        // ClassCastException on a non-Mozilla canvas.
        return getMozillaBrowser().getFindService();
    }
}
