/*
 * Prints the current document's character set, as returned by getCharSet, through printResult,
 * under the label "Get character set" with mnemonic C.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentCharacterSetAction extends AbstractBrowserAction
{

  public GetDocumentCharacterSetAction (final IBrowserCanvas browser) {
    super (browser, "Get character set");
    setMnemonic (KeyEvent.VK_C);
  }
  
  public void actionPerformed (ActionEvent e) {
    printResult (getBrowser().getDocument().getCharSet());
  }

}
