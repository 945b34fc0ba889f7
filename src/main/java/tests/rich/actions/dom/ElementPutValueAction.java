/*
 * Supplies the two prompts and the value getter and setter that AbstractBrowserElementPutAction
 * works with, under the label "Put value..." and mnemonic V.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutValueAction extends AbstractBrowserElementPutAction
{

  public ElementPutValueAction (final IBrowserCanvas browser) {
    super (browser, "Put value...");
    setMnemonic (KeyEvent.VK_V);
  }

  protected String getIdInputMessage() {
    return "Enter ID of element to have its value changed:";
  }

  protected String getNewValueInputMessage() {
    return "Enter new value:";
  }

  protected Object getValue (IElement element) {
    return element.getValue();
  }

  /**
   * Writes through setValue, the counterpart of the getValue read above.
   */
  protected void putValue (IElement element, String value) {
    element.setValue (value);
  }

}
