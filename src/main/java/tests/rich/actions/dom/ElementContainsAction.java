/*
 * Asks for two element IDs in turn, looks each up in the browser's current document, and prints
 * whether the first element contains the second. When the first ID matches no element, the action
 * returns before asking for the second.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.actions.AbstractBrowserAction;

public class ElementContainsAction extends AbstractBrowserAction
{

  public ElementContainsAction (final IBrowserCanvas browser) {
    super (browser, "Contains...");
    setMnemonic (KeyEvent.VK_N);
  }
  
  public void actionPerformed (ActionEvent e) {
    IElement ancestor = promptForElementById ("Enter ID of ancestor element:");
    if (ancestor == null) return;
    IElement descendant = promptForElementById ("Enter ID of potential descendant element:");
    printResult (ancestor.contains (descendant));
  }
  
  /**
   * Shows the dialog over the browser component and looks up whatever ID was typed in the current
   * document.
   */
  private IElement promptForElementById (String prompt) {
    String id = JOptionPane.showInputDialog (getBrowser().getComponent(), prompt);
    return getBrowser().getDocument().getElementById (id);
  }

}
