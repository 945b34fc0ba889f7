/*
 * Supplies the two prompts and the outer-HTML getter and setter that
 * AbstractBrowserElementPutAction works with, under the label "Put outer HTML..." and mnemonic O.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutOuterHtmlAction extends AbstractBrowserElementPutAction
{

  public ElementPutOuterHtmlAction (final IBrowserCanvas browser) {
    super (browser, "Put outer HTML...");
    setMnemonic (KeyEvent.VK_O);
  }

  protected String getIdInputMessage() {
    return "Enter ID of element to have its outer HTML changed:";
  }

  protected String getNewValueInputMessage() {
    return "Enter new outer HTML:";
  }

  protected Object getValue (IElement element) {
    return element.getOuterHTML();
  }

  /**
   * Writes through putOuterHTML, the counterpart of the getOuterHTML read in getValue.
   */
  protected void putValue (IElement element, String value) {
    element.putOuterHTML (value);
  }

}
