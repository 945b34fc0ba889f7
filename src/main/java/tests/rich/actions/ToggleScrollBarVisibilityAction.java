/*
 * Ties this toggle's state to whether the browser shows scroll bars, reading it with
 * isScrollBarsVisible and changing it with showScrollBars; the mnemonic is G.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.KeyEvent;

public class ToggleScrollBarVisibilityAction extends AbstractBrowserToggleAction
{

	public ToggleScrollBarVisibilityAction(IBrowserCanvas browser)
	{
		super(browser, "Toggle scroll bar visibility");
		
		setMnemonic(KeyEvent.VK_G);
	}

	protected boolean getCurrentState()
	{
		return getBrowser().isScrollBarsVisible();
	}

	protected void setCurrentState(boolean state)
	{
		getBrowser().showScrollBars(state);
	}

}
