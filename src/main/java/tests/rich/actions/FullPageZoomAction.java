/*
 * Reads the canvas's full-page zoom factor, lets a subclass compute a new one, and writes it back.
 * The final actionPerformed keeps that read, compute, write order. The three nested subclasses
 * step the factor up or down by 0.2 or reset it, bound to Control+Equals, Control+Minus and
 * Control+0.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IMozillaBrowserCanvas;
import com.webrenderer.swing.IZoomService;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public abstract class FullPageZoomAction extends AbstractBrowserAction {
    public FullPageZoomAction(IBrowserCanvas browser, String title) {
        super(browser, title);
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The zoom service is fetched on each invocation rather than cached, so it always belongs
        // to the canvas held now.
        IZoomService zoomService = getBrowser().getZoomService();
        double currentZoom = zoomService.getFullZoom();
        double newZoom = modifyZoomScalingFactor(currentZoom);
        zoomService.setFullZoom(newZoom);
    }

    /**
     * Receives the current factor and returns the factor to set; it has no side effects of its
     * own.
     */
    protected abstract double modifyZoomScalingFactor(double zoom);
    
    public static class Increase extends FullPageZoomAction {
        public Increase(IMozillaBrowserCanvas browser) {
            super(browser, "Increase full-page zoom");
            setMnemonic(KeyEvent.VK_I);
            setAccelerator("control EQUALS");
        }
        
        @Override
        protected double modifyZoomScalingFactor(double zoom) {
            // From the default factor 1.0 one press gives 1.2 and a second gives 1.4, since each
            // press adds to whatever was read.
            return zoom + 0.2;
        }
    }
    
    public static class Decrease extends FullPageZoomAction {
        public Decrease(IMozillaBrowserCanvas browser) {
            super(browser, "Decrease full-page zoom");
            setMnemonic(KeyEvent.VK_D);
            setAccelerator("control MINUS");
        }
        
        @Override
        protected double modifyZoomScalingFactor(double zoom) {
            // From 1.0 one press gives 0.8; the result is passed on without any lower bound
            // applied here.
            return zoom - 0.2;
        }
    }
    
    public static class Reset extends FullPageZoomAction {
        public Reset(IMozillaBrowserCanvas browser) {
            super(browser, "Reset full-page zoom");
            setMnemonic(KeyEvent.VK_R);
            setAccelerator("control 0");
        }
        
        @Override
        protected double modifyZoomScalingFactor(double zoom) {
            // Ignores the current factor, so any zoom returns to 1.0 in one press.
            return 1.0;
        }
    }
}
