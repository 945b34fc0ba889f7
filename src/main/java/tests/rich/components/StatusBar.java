/*
 * Builds a horizontal status panel of four bevelled labels. The first shows the link under the
 * mouse and is updated by browser link-change events. The others show the Java version, the CPU
 * architecture and the browser engine version, and are set once at construction.
 */
package tests.rich.components;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.event.BrowserAdapter;
import com.webrenderer.swing.event.BrowserEvent;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status bar component showing the version numbers and taking
 * care of updating the status link text on mouse over
 */
public class StatusBar { 

	private final JPanel panel = new JPanel();

	public StatusBar(IBrowserCanvas browser) {
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		// Created first so it stays leftmost. It is final so the listener can update it.
		final JLabel link = createAndAddStatusLabel(panel);
		browser.addBrowserListener( new BrowserAdapter() {
			public void onLinkChange(BrowserEvent e) {
				link.setText(e.getLink());
			}
		});
		final JLabel javaVersion = createAndAddStatusLabel(panel);
		javaVersion.setText("Java " + System.getProperty("java.version"));
		final JLabel osArch = createAndAddStatusLabel(panel);
		osArch.setText("CPU " + System.getProperty("os.arch"));
		final JLabel webRendererVersion = createAndAddStatusLabel(panel);
		webRendererVersion.setText("WR " + browser.getVersion());
	}

	/**
	 * The label is added to the panel before it is returned, so the order of calls fixes the
	 * left-to-right order.
	 */
	private static JLabel createAndAddStatusLabel(JPanel panel) {
		JLabel label = new JLabel();
		label.setBorder(BorderFactory.createLoweredBevelBorder());
		panel.add(label);
		return label;
	}

	public Component getComponent() {
		return panel;
	}
}
