/*
 * Asks for a target file in a save dialog and has the browser save the current page there; the
 * mnemonic is A.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;

public class SavePageAsAction extends AbstractBrowserAction {

    public SavePageAsAction(IBrowserCanvas browser) {
        super(browser, "Save page as...");

        setMnemonic(KeyEvent.VK_A);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        int result = chooser.showSaveDialog(getBrowser().getComponent());
        // Cancel or a dialog error returns some other option, so nothing is saved; on approval the
        // browser gets the file's absolute path.
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            getBrowser().saveToFile(file.getAbsolutePath());
        }
    }

}
