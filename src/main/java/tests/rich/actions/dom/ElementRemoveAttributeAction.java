/*
 * Prompts for an element ID and an attribute name and removes that attribute. It then reports the
 * attribute's value before removal, whether removeAttribute returned true, and its value
 * afterwards. An unmatched ID throws a NullPointerException naming it.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementRemoveAttributeAction extends AbstractBrowserAction
{

  public ElementRemoveAttributeAction (final IBrowserCanvas browser) {
    super (browser, "Remove attribute...");
    setMnemonic (KeyEvent.VK_R);
  }
  
  public final void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to have an attribute removed:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    String attribute = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter name of attribute to remove:");
    // Reading the attribute both before and after the removal lets the output show both states
    // next to the returned flag.
    String was = element.getAttribute (attribute, 0);
    boolean removed = element.removeAttribute (attribute, 0);
    String now = element.getAttribute (attribute, 0);
    printMultiLineResult (String.format ("Attribute: {%s}\nWas: {%s}\nRemoved?: {%b}\nNow: {%s}", attribute, was, removed, now));
  }
  
}
