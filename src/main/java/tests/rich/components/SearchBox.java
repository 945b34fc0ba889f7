/*
 * Makes a text field act as a search box. It starts with gray hint text, turns black and selects
 * everything on focus so typing replaces the hint, and loads a search URL for the typed text when
 * Enter is pressed.
 */
package tests.rich.components;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JTextField;

/**
 * Search box business logic
 */
public class SearchBox { 

	private final JTextField searchField = new JTextField("Google Search");

	public SearchBox(final IBrowserCanvas browser) {
		searchField.setForeground(Color.GRAY);

		searchField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The query is form-encoded, so "a b&c" becomes "a+b%26c".
				browser.loadURL("http://www.google.com/search?q=" + URLEncoder.encode(searchField.getText(), StandardCharsets.UTF_8));
			}
		});

		searchField.addFocusListener( new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				searchField.setForeground(Color.BLACK);
				searchField.selectAll();
			}
		});
	}

	public Component getComponent() {
		return searchField;
	}
}
