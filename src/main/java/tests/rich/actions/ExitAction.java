package tests.rich.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Extends AbstractAction directly, so it sets no mnemonic and prints nothing.
 */
public class ExitAction extends AbstractAction {
    public ExitAction() {
        super("Exit");
    }

    public void actionPerformed(ActionEvent e) {
        System.exit(0);
    }
}
