/*
 * Prompts for an element ID, then for a location and an HTML fragment, and inserts that fragment
 * relative to the element through insertAdjacentHTML. The ID is checked before the other prompts,
 * so an unmatched ID throws a NullPointerException naming it without asking for more input.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementInsertAdjacentHtmlAction extends AbstractBrowserAction
{

  public ElementInsertAdjacentHtmlAction (final IBrowserCanvas browser) {
    super (browser, "Insert adjacent HTML...");
    setMnemonic (KeyEvent.VK_J);
  }

  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to have HTML inserted:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    String location = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter location of new HTML (before|after)(begin|end):");
    String html = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter new HTML to insert:");
    // Nothing is printed after the insertion, unlike the other element actions.
    element.insertAdjacentHTML (location, html);
  }

}
