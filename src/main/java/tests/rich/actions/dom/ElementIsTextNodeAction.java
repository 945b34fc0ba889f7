/*
 * Prompts for an element ID and lists each child of that element, showing whether it is a text
 * node and what its text-node text is. An unmatched ID throws a NullPointerException naming it.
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

public class ElementIsTextNodeAction extends AbstractBrowserAction
{

  public ElementIsTextNodeAction (final IBrowserCanvas browser) {
    super (browser, "Is text node...");
    setMnemonic (KeyEvent.VK_X);
  }
  
  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element possibly containing text children:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    IElementCollection children = element.getChildElements();
    StringBuilder message = new StringBuilder();
    for (int i = 0, len = children.length(); i < len; i++) {
      IElement currChild = children.item (i);
      // Each line holds the formatted child, then the isTextNode flag and the getTextNodeText
      // result in braces, as in "<child> {true} {hello}". Here formatElement is called with no
      // attribute names.
      message.append (TestBrowserUtils.formatElement (currChild)).append (" {")
             .append (currChild.isTextNode()).append ("} {")
             .append (currChild.getTextNodeText()).append ("}\n");
    }
    printMultiLineResult (message.toString());
  }

}
