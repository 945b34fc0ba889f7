/*
 * Plugs an element's class name into AbstractBrowserElementAction as the value returned from
 * extractElementProperty, under the label "Get class name" with mnemonic C.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetClassNameAction extends AbstractBrowserElementAction
{

  public ElementGetClassNameAction (final IBrowserCanvas browser) {
    super (browser, "Get class name");
    setMnemonic (KeyEvent.VK_C);
  }

  protected String extractElementProperty (IElement element) {
    return element.getClassName();
  }

}
