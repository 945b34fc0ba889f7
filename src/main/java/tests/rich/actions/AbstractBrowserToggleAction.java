/*
 * Flips a boolean browser setting and prints its value before and after. Subclasses supply only
 * the getter and setter, and the final actionPerformed fixes the read, write, read order.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

/**
 * Base class for actions which modify and report the value of a boolean state.
 */
public abstract class AbstractBrowserToggleAction extends AbstractBrowserAction {
    public AbstractBrowserToggleAction(IBrowserCanvas browser, String title) {
        super(browser, title);
    }
    
    public final void actionPerformed(ActionEvent e) {
        boolean was = getCurrentState();
        setCurrentState(!was);
        // Reads back after setting, so the report shows the state the browser actually took rather
        // than the one requested.
        boolean now = getCurrentState();
        printReport(was, now);
    }

    protected abstract boolean getCurrentState();
    protected abstract void setCurrentState(boolean state);

    private void printReport(boolean was, boolean now) {
        printResult("{was " + was + ", now " + now + "}");
    }
}
