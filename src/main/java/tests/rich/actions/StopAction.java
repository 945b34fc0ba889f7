/*
 * Stops the browser's current page load. It extends AbstractAction directly, keeps its own final
 * browser reference, and sets no mnemonic.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class StopAction extends AbstractAction
{
	private final IBrowserCanvas browser;
	
	public StopAction(IBrowserCanvas browser)
	{
		super("Stop");
		
		this.browser = browser;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		browser.stopLoad();
	}

}
