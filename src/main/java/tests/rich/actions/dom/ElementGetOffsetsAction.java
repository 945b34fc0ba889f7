/*
 * Prompts for an element ID and reports that element's offset top, left, height and width,
 * together with its offset parent formatted with id and class. An unmatched ID throws a
 * NullPointerException naming it.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class ElementGetOffsetsAction extends AbstractBrowserAction
{

  public ElementGetOffsetsAction (final IBrowserCanvas browser) {
    super (browser, "Get offsets...");
    setMnemonic (KeyEvent.VK_F);
  }
  
  public void actionPerformed (ActionEvent e) {
    final String id = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter ID of element to have its offsets queried:");
    IElement element = getBrowser().getDocument().getElementById (id);
    if (element == null) throw new NullPointerException ("No such element: " + id);
    long offsetTop = element.getOffsetTop();
    long offsetLeft = element.getOffsetLeft();
    long offsetHeight = element.getOffsetHeight();
    long offsetWidth = element.getOffsetWidth();
    IElement offsetParent = element.getOffsetParent();
    // The first line is "top,left [height/width]" and the parent follows on the next line, so
    // offsets of 10, 20, 30 and 40 give "10,20 [30/40]".
    String result = String.format ("%d,%d [%d/%d]\n%s", offsetTop, offsetLeft, offsetHeight, offsetWidth, TestBrowserUtils.formatElement (offsetParent, "id", "class"));
    printMultiLineResult (result);
  }

}
