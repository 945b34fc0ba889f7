/*
 * Prompts for a protocol name and registers a listener under it on the browser. For each request
 * the listener opens, it answers with a small HTML page that names the protocol and the requested
 * URL.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.event.ProtocolEvent;
import com.webrenderer.swing.event.ProtocolListener;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;

import javax.swing.JOptionPane;

public class RegisterProtocolAction extends AbstractBrowserAction
{
	public RegisterProtocolAction(IBrowserCanvas browser)
	{
		super(browser, "Register protocol...");
		
		setMnemonic(KeyEvent.VK_C);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String protocol = JOptionPane.showInputDialog(getBrowser().getComponent(), "Enter protocol name:");
		// Cancelling the dialog gives null and aborts; an empty entry is not null and is
		// registered as given.
		if (protocol == null) return;
		
		ProtocolListener listener = new TestProtocolListener(protocol);
		getMozillaBrowser().registerProtocol(protocol, listener);
	}
	
	/**
	 * Simple protocol listener that answers every request with a small HTML page.
	 */
	public class TestProtocolListener implements ProtocolListener
	{
		private final String protocol;
		
		public TestProtocolListener(String protocol)
		{
			this.protocol = protocol;
		}

		public void onOpen(ProtocolEvent e)
		{
			// The response is opened with its content type, fed the UTF-8 bytes, then closed with
			// 0; the catch only prints, so onStopRequest still runs.
			e.onStartRequest("text/html");
			
			String url = e.getURL();
			String payload = makeSimplePayload(url);
			try {
				e.onDataAvailable(payload.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
			e.onStopRequest(0);
		}
		
		private String makeSimplePayload(String url)
		{
			// For protocol foo and URL foo:bar, the body holds three lines, "Hello, World!", "foo"
			// and "foo:bar", each ending in <br>.
			return wrapPayload(String.format("%s<br>\n%s<br>\n%s<br>\n", "Hello, World!", protocol, url));
		}
		
		private String wrapPayload(String payload)
		{
			return String.format("<!doctype html>\n<html><body>%s</body></html>", payload);
		}
	}
	
}
