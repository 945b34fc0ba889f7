/*
 * Prints the current document's background colour, as returned by getBgColour, through
 * printResult, under the label "Get background color" with mnemonic B.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import tests.rich.actions.AbstractBrowserAction;

public class GetDocumentBackgroundColorAction extends AbstractBrowserAction
{

  public GetDocumentBackgroundColorAction (final IBrowserCanvas browser) {
    super (browser, "Get background color");
    setMnemonic (KeyEvent.VK_B);
  }
  
  public void actionPerformed (ActionEvent e) {
    printResult (getBrowser().getDocument().getBgColour());
  }

}
