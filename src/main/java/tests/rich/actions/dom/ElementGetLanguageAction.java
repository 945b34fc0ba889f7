/*
 * Plugs an element's language into AbstractBrowserElementAction as the value returned from
 * extractElementProperty, under the label "Get language" with mnemonic L.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetLanguageAction extends AbstractBrowserElementAction
{

  public ElementGetLanguageAction (final IBrowserCanvas browser) {
    super (browser, "Get language");
    setMnemonic (KeyEvent.VK_L);
  }

  protected String extractElementProperty (IElement element) {
    return element.getLang();
  }

}
