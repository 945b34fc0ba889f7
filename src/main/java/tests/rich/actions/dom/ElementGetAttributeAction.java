/*
 * Scans every element of the current document for one attribute named by the user. Each element
 * with a non-blank value for it is listed, formatted with that attribute, and each element is
 * counted as a hit or a miss. The two totals follow the list, so the output reads as the matching
 * elements and then the counts.
 */
package tests.rich.actions.dom;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.dom.IElement;
import com.webrenderer.swing.dom.IElementCollection;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import tests.rich.TestBrowserUtils;
import tests.rich.actions.AbstractBrowserAction;

public class ElementGetAttributeAction extends AbstractBrowserAction
{

  public ElementGetAttributeAction (final IBrowserCanvas browser) {
    super (browser, "Get attribute...");
    setMnemonic (KeyEvent.VK_A);
  }
  
  public final void actionPerformed (ActionEvent e) {
    final String attribute = JOptionPane.showInputDialog (getBrowser().getComponent(), "Enter attribute name to query:");
    IElementCollection collection = getBrowser().getDocument().getAll();
    int hits = 0,
        misses = 0;
    final StringBuilder builder = new StringBuilder();
    // The length is read once before the loop, and each element lands in exactly one of the
    // counters, so hits plus misses equals that length.
    for (int i = 0, length = collection.length(); i < length; i++) {
      final IElement currElement = collection.item (i);
      final String propValue = currElement.getAttribute (attribute, 0);
      if (notNullOrBlank (propValue)) {
        hits++;
        builder.append (TestBrowserUtils.formatElement (currElement, attribute));
        builder.append ("\n");
      }
      else {
        misses++;
      }
    }
    builder.append ("~~ HITS: ").append (hits).append ("\n");
    builder.append ("~~ MISSES: ").append (misses);
    printMultiLineResult (builder.toString());
  }
  
  /**
   * True only for a value with at least one non-whitespace character, so null, "" and "   " all
   * count as misses.
   */
  private boolean notNullOrBlank (final String value) {
    return (value != null && value.trim().length() > 0);
  }
  
}
