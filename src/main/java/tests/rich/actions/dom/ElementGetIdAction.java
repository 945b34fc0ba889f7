/*
 * Plugs an element's ID into AbstractBrowserElementAction as the value returned from
 * extractElementProperty, under the label "Get ID" with mnemonic D.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetIdAction extends AbstractBrowserElementAction
{

  public ElementGetIdAction (final IBrowserCanvas browser) {
    super (browser, "Get ID");
    setMnemonic (KeyEvent.VK_D);
  }
  
  protected String extractElementProperty (IElement element) {
    return element.getId();
  }

}
