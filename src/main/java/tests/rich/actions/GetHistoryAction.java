/*
 * Builds a report of the canvas history with one line per entry, listing index, title and URL. The
 * current entry is marked, and a final line gives the entry count against the history's maximum
 * length. The report is printed as one multi-line result.
 */
package tests.rich.actions;

import com.webrenderer.swing.IBrowserCanvas;
import com.webrenderer.swing.IHistory;
import com.webrenderer.swing.IHistoryPage;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class GetHistoryAction extends AbstractBrowserAction {
    public GetHistoryAction(IBrowserCanvas browser) {
        super(browser, "Get history");
        setMnemonic(KeyEvent.VK_H);
    }

    public void actionPerformed(ActionEvent e) {
        IHistory history = getBrowser().getHistory();
        StringBuilder report = new StringBuilder();
        // Read once before the loop so each row can be compared against the current position.
        int index = history.getIndex();
        int count = history.getCount();
        for (int i = 0; i < count; i++) {
            IHistoryPage page = history.getPageAtIndex(i, false);
            // With count 3 and index 1, the second row reads [1] <CURRENT> title={...} url={...}
            // and the others carry no marker.
            report.append(String.format(
                "[%d]%s title={%s} url={%s}\n",
                i, (i == index ? " <CURRENT>" : ""), page.getTitle(), page.getURL()));
        }
        // The closing line pairs count and capacity, for example 3/50 page(s) total.
        int capacity = history.getMaxLength();
        report.append(String.format("%d/%d page(s) total.", count, capacity));
        printMultiLineResult(report.toString());
    }
}
