/*
 * Prints the image elements of the current document as a multi-line result, one formatted line per
 * image.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetImagesAction extends AbstractBrowserAction {

	public DocumentGetImagesAction(final IBrowserCanvas browser) {
		super(browser, "Get images");
		setMnemonic(KeyEvent.VK_I);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The collection is fetched when the action runs, so images the page adds later need
		// another click to appear.
		final IElementCollection images = getBrowser().getDocument().getImages();
		final StringBuilder sb = new StringBuilder();
		final int length = images.length();
		for (int i = 0; i < length; i++) {
			final IElement image = images.item(i);
			// Each image is formatted with only its src attribute, one per line.
			sb.append(TestBrowserUtils.formatElement(image, "src")).append("\n");
		}
		// An empty collection leaves the builder empty, so an empty string is printed.
		printMultiLineResult(sb.toString());
	}

}
