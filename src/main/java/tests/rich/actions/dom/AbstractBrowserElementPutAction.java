/*
 * Template for actions that change one element picked by ID. It asks for the ID and then the new
 * value, reads the element's value before and after putValue, and prints all three. Subclasses
 * supply the two prompt texts and the get and put steps.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

/**
 * Abstract tool action for elements or element collections to modify their
 * values.
 * 
 */
public abstract class AbstractBrowserElementPutAction extends AbstractBrowserAction {

	public AbstractBrowserElementPutAction(final IBrowserCanvas browser, final String title) {
		super(browser, title);
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		final String elementId = JOptionPane.showInputDialog(getBrowser().getComponent(), getIdInputMessage());
		final IElement element = getBrowser().getDocument().getElementById(elementId);
		// An ID with no match ends the action with a NullPointerException before the value prompt
		// appears.
		if (element == null) {
			throw new NullPointerException("No such element: " + elementId);
		}
		// A cancelled dialog gives null here, and that null is handed to putValue unchanged.
		final String value = JOptionPane.showInputDialog(getBrowser().getComponent(), getNewValueInputMessage());
		// Reading the value both before and after the put lets the report show whether the element
		// kept the value given.
		final Object was = getValue(element);
		putValue(element, value);
		final Object now = getValue(element);
		printMultiLineResult(String.format("Was: {%s}\nSet to: {%s}\nNow: {%s}", was, value, now));
	}

	protected abstract String getIdInputMessage();

	protected abstract String getNewValueInputMessage();

	protected abstract void putValue(IElement element, String value);

	protected abstract Object getValue(IElement element);

}
