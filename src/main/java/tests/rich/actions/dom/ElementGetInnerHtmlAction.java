/*
 * Prompts for an element ID, looks the element up in the current document and shows its inner HTML
 * through printMultiLineResult. An unmatched ID throws a NullPointerException carrying the ID, so
 * nothing is printed in that case.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementGetInnerHtmlAction extends AbstractBrowserAction
{

  public ElementGetInnerHtmlAction (final IBrowserCanvas browser) {
    super (browser, "Get inner HTML...");
    setMnemonic (KeyEvent.VK_H);
  }

  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to fetch inner HTML from:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    printMultiLineResult (element.getInnerHTML());
  }

}
