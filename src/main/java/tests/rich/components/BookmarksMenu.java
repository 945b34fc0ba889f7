/*
 * Builds a Swing bookmarks menu in which each item loads its own fixed URL in the shared browser
 * canvas when chosen. Bookmarks are added one at a time through chainable methods, or read from a
 * UTF-8 text file with one URL per line. Blank and '#' comment lines in the file are skipped. A
 * separator follows the file's entries only when at least one was added. getJMenu hands the menu
 * out for placement in a menu bar.
 */
package tests.rich.components;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Bookmarks menu component
 */
public class BookmarksMenu { 

	private final JMenu menu;
	private final IBrowserCanvas browser;

	public BookmarksMenu(final IBrowserCanvas browser) {
		this.browser = browser;
		menu = new JMenu("Bookmarks");
		menu.setMnemonic('b');
	}

	/**
	 * The url is captured by the item's action, so each item loads its own address. Returning this
	 * lets calls be chained.
	 */
	public BookmarksMenu addBookmark(String name, final String url) {
		JMenuItem menuItem = new JMenuItem( new AbstractAction(name) {
			public void actionPerformed(ActionEvent e) {
				browser.loadURL(url);
			}
		});
		menu.add(menuItem);
		return this;
	}
	
	/**
	 * The URL doubles as the item's label.
	 */
	public BookmarksMenu addBookmark(String url) {
		return addBookmark(url, url);
	}

	public BookmarksMenu addSeparator() {
		menu.addSeparator();
		return this;
	}

	public void addBookmarksFromFile(String filename) {
		try {
			List<String> lines = getLinesFromFile(filename);
			boolean addedBookmark = false;
			for(String line: lines) {
				if (line.length() == 0) continue;
				// The match spans the whole line, so '#' must be the first non-space character; a
				// line such as '  # news' is skipped.
				if (line.matches("^\\s*#.*$")) continue;
				addBookmark(line);
				addedBookmark = true;
			}
			// An empty or all-comment file leaves the menu without a trailing separator.
			if (addedBookmark) {
				addSeparator();
			}
		} catch (FileNotFoundException e) {
			// a missing bookmarks file just means no bookmarks are added
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private List<String> getLinesFromFile(String fileName) throws IOException {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			List<String> lines = new ArrayList<String>();
			for(;;) {
				String line = reader.readLine();
				if (line == null) break;
				lines.add(line);
			}
			return lines;
		} finally {
			// Closing in finally releases the file even when reading throws; the reader wraps this
			// stream.
			if (inputStream != null) inputStream.close();
		}
	}

	public JMenu getJMenu() {
		return menu;
	}
}
