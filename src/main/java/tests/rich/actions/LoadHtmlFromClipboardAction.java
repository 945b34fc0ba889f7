/*
 * Reads plain text from the system clipboard and loads it into the browser as an HTML document. If
 * the read fails at any step, it shows an error dialog and loads nothing.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

public class LoadHtmlFromClipboardAction extends AbstractBrowserAction
{
	public LoadHtmlFromClipboardAction(IBrowserCanvas browser)
	{
		super(browser, "Load HTML from clipboard");
		
		setMnemonic(KeyEvent.VK_C);
		setAccelerator("control shift V");
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
		// A null result means there is nothing to read, so the action stops after showing the
		// dialog.
		Transferable contents = clip.getContents(null);
		if (contents == null) {
			showErrorMessage("No clipboard contents to load as HTML.");
			return;
		}
		
		String data;
		try {
			// Building the flavor from its MIME string can throw ClassNotFoundException, and
			// getTransferData can throw IOException; both fall into the general catch below.
			data = (String)contents.getTransferData(new DataFlavor("text/plain;class=java.lang.String"));
		} catch (UnsupportedFlavorException ex) {
			ex.printStackTrace();
			showErrorMessage("Clipboard does not contain plain text, so it cannot be loaded as HTML.");
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("Failed to obtain clipboard text. See stack trace for more information.");
			return;
		}
		// One space is prepended to the text before loading, and null is passed as the second
		// argument.
		getBrowser().loadHTML(" " + data, null);
	}
	
	private void showErrorMessage(String message)
	{
		JOptionPane.showMessageDialog(getBrowser().getComponent(), message, "LoadHtmlFromClipboardAction", JOptionPane.ERROR_MESSAGE);
	}

}
