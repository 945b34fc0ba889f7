/*
 * Plugs an element's value into AbstractBrowserElementAction as the value returned from
 * extractElementProperty, under the label "Get value" with mnemonic V.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetValueAction extends AbstractBrowserElementAction
{

  public ElementGetValueAction (final IBrowserCanvas browser) {
    super (browser, "Get value");
    setMnemonic (KeyEvent.VK_V);
  }

  protected String extractElementProperty (IElement element) {
    return element.getValue();
  }

}
