/*
 * Walks every element that the document's getAll returns and asks the subclass for one string
 * property of each. It then prints a report through printMultiLineResult. Elements whose property
 * is null or blank count as misses and are left out of the listing; the rest are listed and
 * counted as hits.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

/**
 * Extracts a property of all elements on the page and prints them.
 * 
 */
public abstract class AbstractBrowserElementAction extends AbstractBrowserAction {

	public AbstractBrowserElementAction(final IBrowserCanvas browser, final String title) {
		super(browser, title);
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		final IElementCollection elements = getBrowser().getDocument().getAll();
		int hits = 0;
		int misses = 0;
		final StringBuilder sb = new StringBuilder();
		final int length = elements.length();
		for (int i = 0; i < length; i++) {
			final IElement element = elements.item(i);
			final String property = extractElementProperty(element);
			// A property of only spaces, such as "  ", trims to length zero and counts as a miss,
			// just like null.
			if (notNullOrBlank(property)) {
				hits++;
				sb.append(TestBrowserUtils.formatElement(element)).append(" {").append(property).append("}\n");
			} else {
				misses++;
			}
		}
		// With three elements and one blank property, the tail reads HITS: 2 then MISSES: 1; the
		// two counts always add up to length.
		sb.append("~~ HITS: ").append(hits).append("\n");
		sb.append("~~ MISSES: ").append(misses);
		printMultiLineResult(sb.toString());
	}

	private boolean notNullOrBlank(final String property) {
		return property != null && property.trim().length() > 0;
	}

	protected abstract String extractElementProperty(final IElement element);

}
