/*
 * Ties this toggle's state to whether the browser has plugins enabled, reading it with
 * isPluginsEnabled and writing it with enablePlugins; the mnemonic is G.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.KeyEvent;

public class TogglePluginsEnabledAction extends AbstractBrowserToggleAction
{

	public TogglePluginsEnabledAction(IBrowserCanvas browser)
	{
		super(browser, "Toggle plugins");
		
		setMnemonic(KeyEvent.VK_G);
	}

	protected boolean getCurrentState()
	{
		return getBrowser().isPluginsEnabled();
	}

	protected void setCurrentState(boolean state)
	{
		getBrowser().enablePlugins(state);
	}

}
