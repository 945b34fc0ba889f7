/*
 * Starts a Swing browser window around a single embedded Mozilla canvas from the WebRenderer
 * library, and exposes most of that canvas's API through toolbar buttons and menu items. main sets
 * the look and feel and the license data, spawns the canvas, then builds and shows the frame on
 * the event dispatch thread. The constructor arranges the toolbar, status bar, menu bar and canvas
 * in the frame, and makeMenuBar fills every menu with action objects that all share that one
 * canvas. The frame is the only state an instance keeps; the canvas is held by the actions and
 * components built around it.
 */
package tests.rich;

import com.webrenderer.swing.BrowserFactory;
import com.webrenderer.swing.IMozillaBrowserCanvas;
import com.webrenderer.swing.event.BrowserAdapter;
import com.webrenderer.swing.event.BrowserEvent;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import tests.rich.actions.AddMouseListenerAction;
import tests.rich.actions.ArePluginsEnabledAction;
import tests.rich.actions.AreScrollBarsVisibleAction;
import tests.rich.actions.BackAction;
import tests.rich.actions.CanDoRedoOnFocusedAction;
import tests.rich.actions.CanDoUndoOnFocusedAction;
import tests.rich.actions.CanGoBackAction;
import tests.rich.actions.CanGoForwardAction;
import tests.rich.actions.CancelAllSearchesAction;
import tests.rich.actions.ClearAllMatchesAction;
import tests.rich.actions.DecreaseTextSizeAction;
import tests.rich.actions.DestroyBrowserAction;
import tests.rich.actions.EnableImageLoadingAction;
import tests.rich.actions.ExecuteScriptAction;
import tests.rich.actions.ExecuteScriptWithReturnAction;
import tests.rich.actions.ExitAction;
import tests.rich.actions.FindAndHighlightAction;
import tests.rich.actions.FindInPageAction;
import tests.rich.actions.ForwardAction;
import tests.rich.actions.FullPageZoomAction;
import tests.rich.actions.GetHistoryAction;
import tests.rich.actions.GetScrollBarInfoAction;
import tests.rich.actions.GetSelectedTextAction;
import tests.rich.actions.GetTitleAction;
import tests.rich.actions.GetUrlAction;
import tests.rich.actions.HistoryClearEntriesAction;
import tests.rich.actions.HistorySetMaxLengthAction;
import tests.rich.actions.IncreaseTextSizeAction;
import tests.rich.actions.InsertHtmlAction;
import tests.rich.actions.IsInEditingModeAction;
import tests.rich.actions.IsPopupParentWindowAction;
import tests.rich.actions.LoadHtmlFromClipboardAction;
import tests.rich.actions.MakeImageUrlAction;
import tests.rich.actions.NextMatchAction;
import tests.rich.actions.PreviousMatchAction;
import tests.rich.actions.PrintAction;
import tests.rich.actions.PrintPreviewAction;
import tests.rich.actions.PrintPreviewInNewWindowAction;
import tests.rich.actions.RegisterProtocolAction;
import tests.rich.actions.ReloadAction;
import tests.rich.actions.SavePageAsAction;
import tests.rich.actions.SaveToBufferedImageAction;
import tests.rich.actions.ScrollToXAction;
import tests.rich.actions.ScrollToYAction;
import tests.rich.actions.SelectAllAction;
import tests.rich.actions.SendKeyPressToElementAction;
import tests.rich.actions.StopAction;
import tests.rich.actions.ToggleEditingModeAction;
import tests.rich.actions.TogglePluginsEnabledAction;
import tests.rich.actions.TogglePopupParentWindowAction;
import tests.rich.actions.ToggleScrollBarVisibilityAction;
import tests.rich.actions.dom.DocumentAddScrollBarListenerAction;
import tests.rich.actions.dom.DocumentCreateElementAction;
import tests.rich.actions.dom.DocumentCreateRangeAction;
import tests.rich.actions.dom.DocumentDeleteSelectedTextAction;
import tests.rich.actions.dom.DocumentExecCommandAction;
import tests.rich.actions.dom.DocumentGetActiveElementAction;
import tests.rich.actions.dom.DocumentGetAllAction;
import tests.rich.actions.dom.DocumentGetAnchorsAction;
import tests.rich.actions.dom.DocumentGetAppletsAction;
import tests.rich.actions.dom.DocumentGetBodyAction;
import tests.rich.actions.dom.DocumentGetChildFramesAction;
import tests.rich.actions.dom.DocumentGetElementByIdAction;
import tests.rich.actions.dom.DocumentGetElementFromPointAction;
import tests.rich.actions.dom.DocumentGetEmbedsAction;
import tests.rich.actions.dom.DocumentGetFormsAction;
import tests.rich.actions.dom.DocumentGetImagesAction;
import tests.rich.actions.dom.DocumentGetLinksAction;
import tests.rich.actions.dom.DocumentGetReferrerAction;
import tests.rich.actions.dom.DocumentGetSelectedTextAction;
import tests.rich.actions.dom.DocumentGetSelectionAsRangeAction;
import tests.rich.actions.dom.DocumentPutCookieAction;
import tests.rich.actions.dom.DocumentPutTitleAction;
import tests.rich.actions.dom.DocumentScrollToAction;
import tests.rich.actions.dom.ElementClickAction;
import tests.rich.actions.dom.ElementContainsAction;
import tests.rich.actions.dom.ElementGetAttributeAction;
import tests.rich.actions.dom.ElementGetChildrenAction;
import tests.rich.actions.dom.ElementGetClassNameAction;
import tests.rich.actions.dom.ElementGetIdAction;
import tests.rich.actions.dom.ElementGetInnerHtmlAction;
import tests.rich.actions.dom.ElementGetLanguageAction;
import tests.rich.actions.dom.ElementGetOffsetsAction;
import tests.rich.actions.dom.ElementGetOuterHtmlAction;
import tests.rich.actions.dom.ElementGetParentElementAction;
import tests.rich.actions.dom.ElementGetSourceIndexAction;
import tests.rich.actions.dom.ElementGetValueAction;
import tests.rich.actions.dom.ElementGetW3CNodeAction;
import tests.rich.actions.dom.ElementInsertAdjacentHtmlAction;
import tests.rich.actions.dom.ElementIsTextNodeAction;
import tests.rich.actions.dom.ElementPutAttributeAction;
import tests.rich.actions.dom.ElementPutClassNameAction;
import tests.rich.actions.dom.ElementPutIdAction;
import tests.rich.actions.dom.ElementPutInnerHtmlAction;
import tests.rich.actions.dom.ElementPutLanguageAction;
import tests.rich.actions.dom.ElementPutOuterHtmlAction;
import tests.rich.actions.dom.ElementPutTitleAction;
import tests.rich.actions.dom.ElementPutValueAction;
import tests.rich.actions.dom.ElementRemoveAttributeAction;
import tests.rich.actions.dom.GetActiveLinkColorAction;
import tests.rich.actions.dom.GetDocumentBackgroundColorAction;
import tests.rich.actions.dom.GetDocumentCharacterSetAction;
import tests.rich.actions.dom.GetDocumentCookiesAction;
import tests.rich.actions.dom.GetDocumentDomainAction;
import tests.rich.actions.dom.GetDocumentForegroundColorAction;
import tests.rich.actions.dom.GetDocumentTitleAction;
import tests.rich.actions.dom.GetLinkColorAction;
import tests.rich.actions.dom.GetPageSourceAction;
import tests.rich.actions.dom.GetVisitedLinkColorAction;
import tests.rich.actions.dom.PutActiveLinkColorAction;
import tests.rich.actions.dom.PutDocumentBackgroundColorAction;
import tests.rich.actions.dom.PutDocumentForegroundColorAction;
import tests.rich.actions.dom.PutLinkColorAction;
import tests.rich.actions.dom.PutVisitedLinkColorAction;
import tests.rich.actions.dom.RangeCloneAction;
import tests.rich.actions.dom.RangeCollapseAction;
import tests.rich.actions.dom.RangeContractAction;
import tests.rich.actions.dom.RangeDeleteContentsAction;
import tests.rich.actions.dom.RangeExpandAction;
import tests.rich.actions.dom.RangeSurroundContentsAction;
import tests.rich.components.AddressBar;
import tests.rich.components.BookmarksMenu;
import tests.rich.components.SearchBox;
import tests.rich.components.StatusBar;

/**
 * The constructor is private, so main is the only place here that creates an instance, and it
 * passes in an already spawned canvas.
 */
public class RichTestBrowser {
    /**
     * Assigned once in the constructor; the title listener, setDefaultCloseOperation and show all
     * act on this frame.
     */
    private final JFrame frame;

    /**
     * Builds Swing components, so it has to run on the event dispatch thread; main does this
     * through EventQueue.invokeLater.
     */
    private RichTestBrowser(IMozillaBrowserCanvas browser) {
        browser.setAppletMode(1);

        this.frame = new JFrame("[Rich Test Browser]");
        // The frame is assigned on the line above, so the listener always has a frame to retitle.
        // Each title change replaces the whole title with the fixed prefix plus the new page
        // title; for example, a page titled "Docs" gives "[Rich Test Browser] Docs".
        browser.addBrowserListener(new BrowserAdapter() {
            public void onTitleChange(BrowserEvent e) {
                RichTestBrowser.this.frame.setTitle("[Rich Test Browser] " + e.getTitle());
            }
        });

        // The toolbar goes in the NORTH region of the frame and holds back, forward, the address
        // bar and the search box.
        JToolBar toolBar = new JToolBar();
        // The buttons, address bar and search box sit left to right in a single row.
        toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.X_AXIS));
        // These back and forward actions are separate instances from the ones makeMenuBar puts in
        // the Go menu, though both drive the same canvas.
        toolBar.add(new JButton(new BackAction(browser)));
        toolBar.add(new JButton(new ForwardAction(browser)));
        toolBar.addSeparator();
        // AddressBar and SearchBox wrap the canvas, and only the Swing component each one returns
        // is placed in the toolbar.
        AddressBar addressBar = new AddressBar(browser);
        toolBar.add(addressBar.getComponent());
        toolBar.addSeparator();
        SearchBox search = new SearchBox(browser);
        toolBar.add(search.getComponent());

        // The frame's content pane uses BorderLayout. Only one component may occupy each region.
        this.frame.add(toolBar, BorderLayout.NORTH);
        // No reference to the StatusBar is kept; only its component stays in the frame.
        this.frame.add(new StatusBar(browser).getComponent(), BorderLayout.SOUTH);
        // The menu bar is set on the frame itself rather than added to the content pane, so it
        // does not take a BorderLayout region.
        this.frame.setJMenuBar(makeMenuBar(browser));
        this.frame.add(browser.getComponent(), BorderLayout.CENTER);
        // The size is fixed at 1024 by 768 and pack is never called, so the children's preferred
        // sizes do not decide the initial window size.
        this.frame.setSize(1024, 768);
    }

    /**
     * Builds six top-level menus in this order: File, View, Go, Extra, DOM and a bookmarks menu.
     * Each action is built with the same canvas, and JMenu.add(Action) wraps each one in a menu
     * item that takes its text and behavior from the action. Being static, it does not touch the
     * frame.
     */
    private static JMenuBar makeMenuBar(IMozillaBrowserCanvas browser) {
        final JMenuBar menuBar = new JMenuBar();

        final JMenu file = new JMenu("File");
        // AbstractButton.setMnemonic(char) maps lowercase letters to the same key as uppercase, so
        // 'f' and 'F' give the same Alt shortcut.
        file.setMnemonic('f');
        file.add(new SavePageAsAction(browser));
        file.addSeparator();
        file.add(new SaveToBufferedImageAction(browser));
        file.addSeparator();
        file.add(new PrintPreviewAction(browser));
        file.add(new PrintPreviewInNewWindowAction(browser));
        file.add(new PrintAction(browser));
        file.addSeparator();
        // DestroyBrowserAction and ExitAction each sit between separators, apart from the save and
        // print items.
        file.add(new DestroyBrowserAction(browser));
        file.addSeparator();
        file.add(new ExitAction());
        menuBar.add(file);

        final JMenu view = new JMenu("View");
        view.setMnemonic('v');
        // Zoom in, zoom out and reset are nested classes of FullPageZoomAction, each added as its
        // own item.
        view.add(new FullPageZoomAction.Increase(browser));
        view.add(new FullPageZoomAction.Decrease(browser));
        view.add(new FullPageZoomAction.Reset(browser));
        view.addSeparator();
        view.add(new IncreaseTextSizeAction(browser));
        view.add(new DecreaseTextSizeAction(browser));
        view.addSeparator();
        view.add(new SelectAllAction(browser));
        view.addSeparator();
        // The find, highlight, cancel, clear, next and previous items all act on the same canvas,
        // so any search state they share lives inside it and not in this class.
        view.add(new FindInPageAction(browser));
        view.add(new FindAndHighlightAction(browser));
        view.add(new CancelAllSearchesAction(browser));
        view.add(new ClearAllMatchesAction(browser));
        view.add(new NextMatchAction(browser));
        view.add(new PreviousMatchAction(browser));
        menuBar.add(view);

        final JMenu go = new JMenu("Go");
        go.setMnemonic('g');
        go.add(new StopAction(browser));
        go.add(new ReloadAction(browser));
        go.addSeparator();
        go.add(new BackAction(browser));
        go.add(new ForwardAction(browser));
        go.addSeparator();
        go.add(new LoadHtmlFromClipboardAction(browser));
        go.addSeparator();
        // History is a submenu nested inside Go and is attached to it just before Go is added to
        // the menu bar.
        final JMenu history = new JMenu("History");
        history.setMnemonic('H');
        history.add(new GetHistoryAction(browser));
        history.addSeparator();
        history.add(new HistorySetMaxLengthAction(browser));
        history.add(new HistoryClearEntriesAction(browser));
        go.add(history);
        menuBar.add(go);

        // Extra groups query and toggle pairs, such as IsPopupParentWindow with
        // TogglePopupParentWindow and IsInEditingMode with ToggleEditingMode, with each group set
        // off by separators.
        final JMenu extra = new JMenu("Extra");
        extra.setMnemonic('x');
        extra.add(new CanGoBackAction(browser));
        extra.add(new CanGoForwardAction(browser));
        extra.addSeparator();
        extra.add(new GetTitleAction(browser));
        extra.add(new GetUrlAction(browser));
        extra.addSeparator();
        extra.add(new IsPopupParentWindowAction(browser));
        extra.add(new TogglePopupParentWindowAction(browser));
        extra.addSeparator();
        extra.add(new IsInEditingModeAction(browser));
        extra.add(new ToggleEditingModeAction(browser));
        extra.add(new InsertHtmlAction(browser));
        extra.addSeparator();
        extra.add(new CanDoUndoOnFocusedAction(browser));
        extra.add(new CanDoRedoOnFocusedAction(browser));
        extra.addSeparator();
        extra.add(new MakeImageUrlAction(browser));
        extra.addSeparator();
        // The scroll-bar items are collected in their own submenu with mnemonic 'S', which is then
        // attached to Extra.
        final JMenu scrollBars = new JMenu("Scroll bars");
        scrollBars.setMnemonic('S');
        scrollBars.add(new GetScrollBarInfoAction(browser));
        scrollBars.addSeparator();
        scrollBars.add(new ScrollToYAction(browser));
        scrollBars.add(new ScrollToXAction(browser));
        scrollBars.addSeparator();
        scrollBars.add(new AreScrollBarsVisibleAction(browser));
        scrollBars.add(new ToggleScrollBarVisibilityAction(browser));
        extra.add(scrollBars);
        extra.addSeparator();
        extra.add(new ExecuteScriptAction(browser));
        extra.add(new ExecuteScriptWithReturnAction(browser));
        extra.addSeparator();
        extra.add(new SendKeyPressToElementAction(browser));
        extra.addSeparator();
        extra.add(new GetSelectedTextAction(browser));
        extra.addSeparator();
        extra.add(new RegisterProtocolAction(browser));
        extra.addSeparator();
        // Image loading uses separate Enable and Disable items, nested classes of one action,
        // while plugin loading below uses a query item and a toggle item.
        final JMenu imageLoading = new JMenu("Image loading");
        imageLoading.setMnemonic('M');
        imageLoading.add(new EnableImageLoadingAction.Enable(browser));
        imageLoading.add(new EnableImageLoadingAction.Disable(browser));
        extra.add(imageLoading);
        final JMenu pluginLoading = new JMenu("Plugin loading");
        pluginLoading.setMnemonic('O');
        pluginLoading.add(new ArePluginsEnabledAction(browser));
        pluginLoading.add(new TogglePluginsEnabledAction(browser));
        extra.add(pluginLoading);
        extra.addSeparator();
        // The Events submenu holds one item, which adds a mouse listener to the canvas.
        final JMenu events = new JMenu("Events");
        events.setMnemonic('V');
        events.add(new AddMouseListenerAction(browser));
        extra.add(events);

        menuBar.add(extra);

        // DOM holds three submenus: Document, Range and Element. Both DOM and Document use
        // mnemonic 'D', but they belong to different menus, so pressing it within one menu never
        // matches both.
        final JMenu dom = new JMenu("DOM");
        dom.setMnemonic('D');

        final JMenu document = new JMenu("Document");
        document.setMnemonic('D');
        document.add(new GetDocumentTitleAction(browser));
        document.add(new GetDocumentCharacterSetAction(browser));
        document.add(new GetDocumentCookiesAction(browser));
        document.add(new GetDocumentDomainAction(browser));
        document.add(new DocumentGetReferrerAction(browser));
        document.addSeparator();
        document.add(new GetPageSourceAction(browser));
        document.add(new DocumentGetSelectedTextAction(browser));
        document.addSeparator();
        document.add(new GetDocumentBackgroundColorAction(browser));
        document.add(new GetDocumentForegroundColorAction(browser));
        document.addSeparator();
        document.add(new GetLinkColorAction(browser));
        document.add(new GetActiveLinkColorAction(browser));
        document.add(new GetVisitedLinkColorAction(browser));
        document.addSeparator();
        // This submenu gets elements from the document, singly or as collections, and is nested
        // inside Document.
        final JMenu elements = new JMenu("Get elements");
        elements.setMnemonic('E');
        elements.add(new DocumentGetActiveElementAction(browser));
        elements.add(new DocumentGetElementFromPointAction(browser));
        elements.add(new DocumentGetBodyAction(browser));
        elements.add(new DocumentGetElementByIdAction(browser));
        elements.addSeparator();
        elements.add(new DocumentGetAllAction(browser));
        elements.add(new DocumentGetAnchorsAction(browser));
        elements.add(new DocumentGetAppletsAction(browser));
        elements.add(new DocumentGetEmbedsAction(browser));
        elements.add(new DocumentGetFormsAction(browser));
        elements.add(new DocumentGetImagesAction(browser));
        elements.add(new DocumentGetLinksAction(browser));
        document.add(elements);
        document.addSeparator();
        // This is the document-level "Put" submenu. The element-level one is built later as
        // elementPut under the same title.
        final JMenu put = new JMenu("Put");
        put.setMnemonic('P');
        put.add(new DocumentPutTitleAction(browser));
        put.add(new DocumentPutCookieAction(browser));
        put.addSeparator();
        put.add(new PutDocumentBackgroundColorAction(browser));
        put.add(new PutDocumentForegroundColorAction(browser));
        put.addSeparator();
        put.add(new PutLinkColorAction(browser));
        put.add(new PutActiveLinkColorAction(browser));
        put.add(new PutVisitedLinkColorAction(browser));
        document.add(put);
        document.addSeparator();
        document.add(new DocumentCreateElementAction(browser));
        document.addSeparator();
        document.add(new DocumentGetChildFramesAction(browser));
        document.addSeparator();
        // Mnemonic 'O' is also used by Plugin loading under Extra, which is a different parent
        // menu, so the two do not collide.
        final JMenu scroll = new JMenu("Scroll");
        scroll.setMnemonic('O');
        scroll.add(new DocumentAddScrollBarListenerAction(browser));
        scroll.add(new DocumentScrollToAction(browser));
        document.add(scroll);
        document.addSeparator();
        document.add(new DocumentDeleteSelectedTextAction(browser));
        document.addSeparator();
        document.add(new DocumentExecCommandAction(browser));
        dom.add(document);

        // The first two items obtain a range, either a new one or the current selection, and the
        // rest clone, expand, contract, collapse, surround or delete a range.
        final JMenu range = new JMenu("Range");
        range.setMnemonic('R');
        range.add(new DocumentCreateRangeAction(browser));
        range.add(new DocumentGetSelectionAsRangeAction(browser));
        range.add(new RangeCloneAction(browser));
        range.addSeparator();
        range.add(new RangeExpandAction(browser));
        range.add(new RangeContractAction(browser));
        range.addSeparator();
        // Collapsing to the start and to the end are nested classes of RangeCollapseAction, each
        // shown as its own item.
        range.add(new RangeCollapseAction.ToStart(browser));
        range.add(new RangeCollapseAction.ToEnd(browser));
        range.addSeparator();
        range.add(new RangeSurroundContentsAction(browser));
        range.add(new RangeDeleteContentsAction(browser));
        dom.add(range);

        final JMenu element = new JMenu("Element");
        element.setMnemonic('E');
        element.add(new ElementGetInnerHtmlAction(browser));
        element.add(new ElementGetOuterHtmlAction(browser));
        element.addSeparator();
        element.add(new ElementGetClassNameAction(browser));
        element.add(new ElementGetIdAction(browser));
        element.add(new ElementGetAttributeAction(browser));
        element.add(new ElementGetSourceIndexAction(browser));
        element.add(new ElementGetLanguageAction(browser));
        element.add(new ElementGetValueAction(browser));
        element.addSeparator();
        element.add(new ElementGetOffsetsAction(browser));
        element.addSeparator();
        element.add(new ElementIsTextNodeAction(browser));
        element.addSeparator();
        // Element-level setters, placed under Element with mnemonic 'P', which only has to be
        // unique within Element.
        final JMenu elementPut = new JMenu("Put");
        elementPut.setMnemonic('P');
        elementPut.add(new ElementPutInnerHtmlAction(browser));
        elementPut.add(new ElementPutOuterHtmlAction(browser));
        elementPut.add(new ElementInsertAdjacentHtmlAction(browser));
        elementPut.addSeparator();
        elementPut.add(new ElementPutClassNameAction(browser));
        elementPut.add(new ElementPutIdAction(browser));
        elementPut.add(new ElementPutTitleAction(browser));
        elementPut.add(new ElementPutAttributeAction(browser));
        elementPut.add(new ElementRemoveAttributeAction(browser));
        elementPut.add(new ElementPutLanguageAction(browser));
        elementPut.add(new ElementPutValueAction(browser));
        element.add(elementPut);
        element.addSeparator();
        element.add(new ElementClickAction(browser));
        element.addSeparator();
        element.add(new ElementContainsAction(browser));
        element.add(new ElementGetParentElementAction(browser));
        element.add(new ElementGetChildrenAction(browser));
        element.addSeparator();
        element.add(new ElementGetW3CNodeAction(browser));
        dom.add(element);

        menuBar.add(dom);

        // The bookmarks are loaded from the file first, then one fixed entry is added; the menu is
        // read with getJMenu after both steps.
        final BookmarksMenu bookmarks = new BookmarksMenu(browser);
        // The file name is relative, so it is looked up in the process's working directory.
        bookmarks.addBookmarksFromFile("bookmarks.txt");
        bookmarks.addBookmark("WebRenderer home page", "webrenderer.com");
        menuBar.add(bookmarks.getJMenu());

        // The finished bar is installed by the constructor through setJMenuBar.
        return menuBar;
    }

    /**
     * Passes the value straight to the frame. main uses JFrame.EXIT_ON_CLOSE.
     */
    public void setDefaultCloseOperation(int operation) {
        this.frame.setDefaultCloseOperation(operation);
    }

    /**
     * main calls this last, after the close operation is set, so the window appears fully
     * configured.
     */
    public void show() {
        this.frame.setVisible(true);
    }

    /**
     * Runs in main before any Swing component exists, so every component created afterwards uses
     * the chosen look and feel.
     */
    private static void setLookAndFeel() {
        try {
            // Uses the platform's native look and feel, whose class name UIManager reports for the
            // running system.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // A failure is only printed, and startup continues with the default look and feel.
            e.printStackTrace();
        }
    }

    /**
     * Reads the license from the first two lines of a text file and passes them to BrowserFactory
     * before any canvas is spawned.
     */
    private static void setLicenseData() throws IOException {
        // The relative path is resolved against the working directory; if the file is missing,
        // FileReader throws, and the exception propagates out of main before any browser is
        // created.
        BufferedReader reader = new BufferedReader(new FileReader("license.txt"));

        try {
            // Line one is the user name and line two is the serial. readLine returns null past the
            // end of the file, so a one-line file passes null as the serial.
            String username = reader.readLine();
            String serial = reader.readLine();
            BrowserFactory.setLicenseData(username, serial);
        } finally {
            // The finally block closes the reader even when readLine or setLicenseData throws.
            reader.close();
        }
    }

    /**
     * The order is fixed: look and feel, then license, then canvas creation, then frame
     * construction on the event dispatch thread. An IOException from the license step ends main
     * before a window is created.
     */
    public static void main(String[] args) throws IOException {
        setLookAndFeel();
        // Runs before spawnMozilla, so the factory already holds the license data when the canvas
        // is created.
        setLicenseData();

        // The canvas is spawned on the main thread and captured as a final local, so the Runnable
        // below can use it.
        final IMozillaBrowserCanvas browser = BrowserFactory.spawnMozilla();

        // Swing requires components to be built and shown on the event dispatch thread, so frame
        // construction is queued there and main returns right away.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                RichTestBrowser richTestBrowser = new RichTestBrowser(browser);
                // Closing the window ends the whole process.
                richTestBrowser.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                richTestBrowser.show();
            }
        });
    }
}
