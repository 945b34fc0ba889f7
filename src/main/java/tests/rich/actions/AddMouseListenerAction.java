/*
 * Registers a listener on the canvas that prints each mouse-up, mouse-down, click and double-click
 * with its modifiers and position. Each invocation creates and registers a new listener instance.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.event.MouseEvent;
import com.webrenderer.swing.event.MouseListener;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AddMouseListenerAction extends AbstractBrowserAction {
    public AddMouseListenerAction(IBrowserCanvas browser) {
        super(browser, "Add mouse listener");
        setMnemonic(KeyEvent.VK_M);
    }

    public void actionPerformed(ActionEvent e) {
        getBrowser().addMouseListener(new MouseListener() {
            public void onMouseUp(MouseEvent e) {
                reportEvent("onMouseUp", e);
            }
            public void onMouseDown(MouseEvent e) {
                reportEvent("onMouseDown", e);
            }
            public void onDoubleClick(MouseEvent e) {
                reportEvent("onDoubleClick", e);
            }
            public void onClick(MouseEvent e) {
                reportEvent("onClick", e);
            }
        });
    }

    private void reportEvent(String type, MouseEvent evt) {
        // printResult runs on the enclosing action, so lines are tagged AddMouseListenerAction; a
        // click with modifiers 2 at 10,20 prints AddMouseListenerAction: {#onClick modifiers=0x2
        // location=10,20}.
        printResult(String.format(
            "#%s modifiers=0x%x location=%d,%d",
            type, evt.getModifiers(), evt.getX(), evt.getY()));
    }
}
