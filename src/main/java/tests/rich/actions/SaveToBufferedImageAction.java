/*
 * Renders the current page into a BufferedImage and shows it in a new window sized to the image.
 * Each use opens a separate frame.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class SaveToBufferedImageAction extends AbstractBrowserAction {

    public SaveToBufferedImageAction(IBrowserCanvas browser) {
        super(browser, "Save to buffered image");

        setMnemonic(KeyEvent.VK_B);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final BufferedImage image = getBrowser().saveToBufferedImage(false, false);

        JLabel label = new JLabel(new ImageIcon(image));
        label.setSize(image.getWidth(), image.getHeight());

        JFrame frame = new JFrame("Buffered Image");
        frame.getContentPane().add(label);
        // Closing the frame disposes only that window and leaves the browser running.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // pack sizes the frame to the label's preferred size, which for an icon label follows the
        // image's dimensions.
        frame.pack();
        frame.setVisible(true);
    }

}
