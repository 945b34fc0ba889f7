/*
 * Gives each browser action a shared canvas reference, plus helpers for Swing action properties
 * and console reporting. Subclasses pass the canvas and menu title to the constructor and set a
 * mnemonic or accelerator there. Their actionPerformed calls the canvas and prints what it
 * returned through printResult or printMultiLineResult.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IMozillaBrowserCanvas;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Base class which provides common utilities.
 */
public abstract class AbstractBrowserAction extends AbstractAction {
    private final IBrowserCanvas browser;

    public AbstractBrowserAction(IBrowserCanvas browser, String title) {
        super(title);
        this.browser = browser;
    }
    
    protected IBrowserCanvas getBrowser() {
        return this.browser;
    }

    /**
     * Casts the stored canvas, so it throws ClassCastException when the canvas is not a Mozilla
     * canvas.
     */
    protected IMozillaBrowserCanvas getMozillaBrowser() {
        return (IMozillaBrowserCanvas)getBrowser();
    }

    protected void setMnemonic(int keyCode) {
        putValue(MNEMONIC_KEY, keyCode);
    }

    protected void setAccelerator(String accelerator) {
        setAccelerator(KeyStroke.getKeyStroke(accelerator));
    }

    protected void setAccelerator(KeyStroke accelerator) {
        putValue(ACCELERATOR_KEY, accelerator);
    }

    protected void printResult(Object result) {
        // Prefixes the runtime subclass's simple name, so a title "Home" from GetTitleAction
        // prints as GetTitleAction: {Home}.
        System.out.println(getClass().getSimpleName() + ": {" + result + "}");
    }
    
    protected void printMultiLineResult(Object result) {
        System.out.println(getClass().getSimpleName() + ": [BEGIN]");
        System.out.println(result);
        System.out.println(getClass().getSimpleName() + ": [END]");
    }
}
