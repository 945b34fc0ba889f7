/*
 * Prints one line describing both scroll axes of the Mozilla canvas, each as visible size over
 * total size, followed by the scroll position.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.ScrollBarInfo;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

/**
 * Tests the scroll features.
 */
public class GetScrollBarInfoAction extends AbstractBrowserAction {
    public GetScrollBarInfoAction(IBrowserCanvas browser) {
        super(browser, "Get scroll bar info");
        setMnemonic(KeyEvent.VK_I);
    }

    public void actionPerformed(ActionEvent e) {
        ScrollBarInfo info = getMozillaBrowser().getScrollBarInfo();
        // A 800-wide view of a 1200-wide page scrolled to 100 prints X: 800/1200@100, and the Y
        // part follows the same pattern.
        printResult(String.format(
            "X: %d/%d@%d | Y: %d/%d@%d",
            info.getCurrentWidth(), info.getTotalWidth(), info.getXPos(),
            info.getCurrentHeight(), info.getTotalHeight(), info.getYPos()));
    }
}
