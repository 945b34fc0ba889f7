/*
 * Ties this toggle's state to the browser's popup parent window flag, reading it with
 * getPopupParentWindow and setting it with setPopupParentWindow; the mnemonic is G.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.KeyEvent;

public class TogglePopupParentWindowAction extends AbstractBrowserToggleAction
{

	public TogglePopupParentWindowAction(IBrowserCanvas browser)
	{
		super(browser, "Toggle popup parent window");
		
		setMnemonic(KeyEvent.VK_G);
	}

	protected boolean getCurrentState()
	{
		return getBrowser().getPopupParentWindow();
	}

	protected void setCurrentState(boolean state)
	{
		getBrowser().setPopupParentWindow(state);
	}

}
