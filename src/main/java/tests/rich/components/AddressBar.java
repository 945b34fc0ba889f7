package tests.rich.components;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.event.BrowserAdapter;
import com.webrenderer.swing.event.BrowserEvent;
import com.webrenderer.swing.event.NetworkAdapter;
import com.webrenderer.swing.event.NetworkEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Address bar component that automatically changes the displayed
 * URL when the browser navigates to a different URL, and loads
 * a URL when there is actionPerformed on it.
 */
public class AddressBar { 

	private final JTextField addressBar = new JTextField();

	public AddressBar(final IBrowserCanvas browser) {
		addressBar.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enter in the field fires this and loads the text exactly as typed.
				browser.loadURL(addressBar.getText());
			}
		});
		addressBar.addFocusListener( new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// Selecting everything on focus lets a new address replace the old one by typing.
				addressBar.selectAll();
			}
		});

		// change address bar text on location changes
		browser.addBrowserListener(new BrowserAdapter() {
			public void onURLChange(BrowserEvent e) {
				// Any URL change overwrites the field, including text the user is still typing.
				addressBar.setText( e.getURL() );
			}
		});
		browser.addNetworkListener( new NetworkAdapter() {
			// The background shows load state: yellow on document load, white on completion, red
			// on a network error. Each color stays until the next of these events.
			public void onDocumentComplete(NetworkEvent e) {
				addressBar.setBackground(Color.WHITE);
			}
			public void onDocumentLoad(NetworkEvent e) {
				addressBar.setBackground(Color.YELLOW);
			}
			public void onNetworkError(NetworkEvent e) {
				addressBar.setBackground(Color.RED);
			}
		});
	}

	public Component getComponent() {
		return addressBar;
	}
}
