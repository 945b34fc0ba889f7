/*
 * Plugs an element's source index into AbstractBrowserElementAction, turning the long from
 * getSourceIndex into its decimal text so that extractElementProperty can return a String.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementGetSourceIndexAction extends AbstractBrowserElementAction
{

  public ElementGetSourceIndexAction (final IBrowserCanvas browser) {
    super (browser, "Get source index");
    setMnemonic (KeyEvent.VK_S);
  }

  protected String extractElementProperty (IElement element) {
    return Long.toString (element.getSourceIndex());
  }

}
