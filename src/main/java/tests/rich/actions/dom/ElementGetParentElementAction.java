/*
 * Prompts for an element ID, looks the element up in the current document and reports its parent
 * element. An unmatched ID throws a NullPointerException naming it before any parent is fetched.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class ElementGetParentElementAction extends AbstractBrowserAction
{

  public ElementGetParentElementAction (final IBrowserCanvas browser) {
    super (browser, "Get parent element...");
    setMnemonic (KeyEvent.VK_R);
  }
  
  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of child element to have its parent retrieved:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    // The parent is formatted with its id and class attributes and shown through the single-line
    // printResult rather than the multi-line one.
    printResult (TestBrowserUtils.formatElement (element.getParentElement(), "id", "class"));
  }

}
