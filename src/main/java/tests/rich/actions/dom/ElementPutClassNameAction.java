/*
 * Supplies the two prompts and the class-name getter and setter that
 * AbstractBrowserElementPutAction works with, under the label "Put class name..." and mnemonic C.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutClassNameAction extends AbstractBrowserElementPutAction
{

  public ElementPutClassNameAction (final IBrowserCanvas browser) {
    super (browser, "Put class name...");
    setMnemonic (KeyEvent.VK_C);
  }
  
  protected String getIdInputMessage() {
    return "Enter ID of element to have its class name changed:";
  }
  
  protected String getNewValueInputMessage() {
    return "Enter new class name:";
  }
  
  protected Object getValue (IElement element) {
    return element.getClassName();
  }
  
  /**
   * Writes through putClassName, the counterpart of the getClassName read in getValue.
   */
  protected void putValue (IElement element, String value) {
    element.putClassName (value);
  }

}
