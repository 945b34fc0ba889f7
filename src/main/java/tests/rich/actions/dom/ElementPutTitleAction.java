/*
 * Supplies the two prompts and the title getter and setter that AbstractBrowserElementPutAction
 * works with, under the label "Put title..." and mnemonic T.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutTitleAction extends AbstractBrowserElementPutAction
{

  public ElementPutTitleAction (final IBrowserCanvas browser) {
    super (browser, "Put title...");
    setMnemonic (KeyEvent.VK_T);
  }

  protected String getIdInputMessage() {
    return "Enter ID of element to have its title changed:";
  }

  protected String getNewValueInputMessage() {
    return "Enter new title:";
  }

  /**
   * Reads the title as the plain "title" attribute, while putValue writes it through putTitle.
   */
  protected Object getValue (IElement element) {
    return element.getAttribute ("title", 0);
  }

  protected void putValue (IElement element, String value) {
    element.putTitle (value);
  }

}
