/*
 * Prompts for an element ID, looks that element up in the current document and lists its child
 * elements one per line, each formatted with its id and class attributes. An ID that matches
 * nothing stops the action with a NullPointerException that names the ID.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class ElementGetChildrenAction extends AbstractBrowserAction
{

  public ElementGetChildrenAction (final IBrowserCanvas browser) {
    super (browser, "Get children...");
    setMnemonic (KeyEvent.VK_I);
  }
  
  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to have its children enumerated:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    IElementCollection results = element.getChildElements();
    final StringBuilder builder = new StringBuilder();
    // Each child line ends with a newline, so an element with no children passes an empty string
    // to printMultiLineResult.
    for (int i = 0, length = results.length(); i < length; i++) {
      final IElement child = results.item (i);
      builder.append (TestBrowserUtils.formatElement (child, "id", "class"));
      builder.append ("\n");
    }
    printMultiLineResult (builder.toString());
  }

}
