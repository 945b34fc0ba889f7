/*
 * Prints the current document's active link colour, as returned by getAlinkColour, through
 * printResult, under the label "Get active link color" with mnemonic A.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetActiveLinkColorAction extends AbstractBrowserAction
{

  public GetActiveLinkColorAction (final IBrowserCanvas browser) {
    super (browser, "Get active link color");
    setMnemonic (KeyEvent.VK_A);
  }
  
  public void actionPerformed (ActionEvent e) {
    printResult (getBrowser().getDocument().getAlinkColour());
  }

}
