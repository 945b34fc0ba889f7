/*
 * Lists the embed elements of the current document, one line each, showing their src and type
 * attributes in braces.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class DocumentGetEmbedsAction extends AbstractBrowserAction {

	public DocumentGetEmbedsAction(final IBrowserCanvas browser) {
		super(browser, "Get embed elements");
		setMnemonic(KeyEvent.VK_M);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final IElementCollection embeds = getBrowser().getDocument().getEmbeds();
		final StringBuilder sb = new StringBuilder();
		final int length = embeds.length();
		for (int i = 0; i < length; i++) {
			final IElement embed = embeds.item(i);
			// Attributes are read directly rather than through TestBrowserUtils. An embed with src
			// clip.mp4 and type video/mp4 prints as src={clip.mp4} type={video/mp4}.
			sb.append("src={").append(embed.getAttribute("src", 0L)).append("} ");
			sb.append("type={").append(embed.getAttribute("type", 0L)).append("}\n");
		}
		printMultiLineResult(sb.toString());
	}

}
