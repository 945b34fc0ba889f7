/*
 * Supplies the two prompts and the language getter and setter that AbstractBrowserElementPutAction
 * works with, under the label "Put language..." and mnemonic L.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.KeyEvent;

public class ElementPutLanguageAction extends AbstractBrowserElementPutAction
{

  public ElementPutLanguageAction (final IBrowserCanvas browser) {
    super (browser, "Put language...");
    setMnemonic (KeyEvent.VK_L);
  }

  protected String getIdInputMessage() {
    return "Enter ID of element to have its language changed:";
  }

  protected String getNewValueInputMessage() {
    return "Enter new language:";
  }

  protected Object getValue (IElement element) {
    return element.getLang();
  }

  /**
   * Writes through putLang, the counterpart of the getLang read in getValue.
   */
  protected void putValue (IElement element, String value) {
    element.putLang (value);
  }

}
