/*
 * Supplies the two prompts and the inner-HTML getter and setter that
 * AbstractBrowserElementPutAction works with, under the label "Put inner HTML..." and mnemonic H.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutInnerHtmlAction extends AbstractBrowserElementPutAction
{

  public ElementPutInnerHtmlAction (final IBrowserCanvas browser) {
    super (browser, "Put inner HTML...");
    setMnemonic (KeyEvent.VK_H);
  }

  protected String getIdInputMessage() {
    return "Enter ID of element to have its inner HTML changed:";
  }

  protected String getNewValueInputMessage() {
    return "Enter new inner HTML:";
  }

  protected Object getValue (IElement element) {
    return element.getInnerHTML();
  }

  /**
   * Writes through putInnerHTML, the counterpart of the getInnerHTML read in getValue.
   */
  protected void putValue (IElement element, String value) {
    element.putInnerHTML (value);
  }

}
