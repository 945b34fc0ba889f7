/*
 * Captures the current page as a BufferedImage, registers it with the browser to get a token, and
 * prints the token beside a wrimage URL.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

public class MakeImageUrlAction extends AbstractBrowserAction
{

	public MakeImageUrlAction(IBrowserCanvas browser)
	{
		super(browser, "Make image URL");
		setMnemonic(KeyEvent.VK_I);
	}

	public void actionPerformed(ActionEvent e)
	{
		IBrowserCanvas browser = getBrowser();
		BufferedImage image = browser.saveToBufferedImage(false, false);
		String token = browser.makeImageUrl(image);
		printResult(token + " wrimage://" + token);
	}

}
