/*
 * Prompts for a search term and has the Mozilla canvas's find service highlight every
 * case-insensitive match in a randomly chosen mid-range color. Separate searches therefore usually
 * get visibly different highlight colors.
 */
package tests.rich.actions;

import com.webrenderer.swing.FindFlag;
import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IFindService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JOptionPane;

public class FindAndHighlightAction extends AbstractBrowserAction {
    /**
     * One generator per action instance, reused for every color it picks.
     */
    private final Random random = new Random();
    
    public FindAndHighlightAction(IBrowserCanvas browser) {
        super(browser, "Find and highlight...");
        setMnemonic(KeyEvent.VK_H);
        setAccelerator("control H");
    }

    public void actionPerformed(ActionEvent e) {
        String message = "Enter the text to search for:";
        String searchTerm = JOptionPane.showInputDialog(getBrowser().getComponent(), message);
        // Cancelling the dialog gives null and skips the search; an empty term still passes this
        // check.
        if (searchTerm != null) {
            // A fresh color is drawn on each call, and IGNORE_CASE is the only flag passed.
            getFindService().findAndHighlight(searchTerm, randomColor(), new FindFlag[]{FindFlag.IGNORE_CASE});
        }
    }
    
    private IFindService getFindService() {
        return getMozillaBrowser().getFindService();
    }
    
    /**
     * Picks a random highlight color.
     */
    private Color randomColor() {
        return new Color(
            randomColorComponent(), randomColorComponent(),
            randomColorComponent());
    }
    
    /**
     * Do not get too close to pure white or pure black.
     */
    private int randomColorComponent() {
        // nextInt(128) yields 0 to 127, so each component falls in 64 to 191; a draw of 0 gives 64
        // and a draw of 127 gives 191.
        return random.nextInt(128) + 64;
    }
}
