/*
 * Plugs an element's W3C node form into AbstractBrowserElementAction. String.valueOf gives the
 * node's toString text, or "null" when the conversion returns null.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetW3CNodeAction extends AbstractBrowserElementAction
{

  public ElementGetW3CNodeAction (final IBrowserCanvas browser) {
    super (browser, "Get W3C node");
    setMnemonic (KeyEvent.VK_W);
  }

  protected String extractElementProperty (IElement element) {
    return String.valueOf (element.convertToW3CNode());
  }

}
