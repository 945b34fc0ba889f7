/*
 * Sets or changes one attribute on an element picked by ID, taking the attribute as a single
 * key=value entry. It reports the value read before the change, the value requested and the value
 * read back afterwards. Cancelling the entry dialog returns with no change, and an unmatched ID
 * throws a NullPointerException naming it.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementPutAttributeAction extends AbstractBrowserAction
{

  public ElementPutAttributeAction (final IBrowserCanvas browser) {
    super (browser, "Put attribute...");
    setMnemonic (KeyEvent.VK_A);
  }
  
  public final void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to have an attribute set/changed:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    String attribute = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter new attribute key=value pair:");
    if (attribute == null) return;
    // The limit of 2 splits only at the first '=', so "data-x=a=b" gives attribute "data-x" and
    // value "a=b". An entry without '=' sets an empty value.
    String[] parts = attribute.split ("=", 2);
    String attr = parts[0],
           value = (parts.length > 1) ? parts[1] : "";
    // Reading the attribute both before and after setAttribute lets the output compare the stored
    // value with the one requested.
    String was = element.getAttribute (attr, 0);
    element.setAttribute (attr, value, 0);
    String now = element.getAttribute (attr, 0);
    printMultiLineResult (String.format ("Attribute: {%s}\nWas: {%s}\nSet to: {%s}\nNow: {%s}", attr, was, value, now));
  }
  
}
