/*
 * Supplies the two prompts and the ID getter and setter that AbstractBrowserElementPutAction works
 * with, under the label "Put ID..." and mnemonic D.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutIdAction extends AbstractBrowserElementPutAction
{

  public ElementPutIdAction (final IBrowserCanvas browser) {
    super (browser, "Put ID...");
    setMnemonic (KeyEvent.VK_D);
  }
  
  protected String getIdInputMessage() {
    return "Enter ID of element to have its ID changed:";
  }
  
  protected String getNewValueInputMessage() {
    return "Enter new ID:";
  }
  
  protected Object getValue (IElement element) {
    return element.getId();
  }
  
  /**
   * Writes through putId, the counterpart of the getId read in getValue.
   */
  protected void putValue (IElement element, String value) {
    element.putId (value);
  }

}
