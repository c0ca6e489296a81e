package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.EntitySelectionBarChartGroup;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.SyncChartGroup;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.Tree;

import java.util.NoSuchElementException;

/**
 * Page object for the historical reports panel: the toolbar buttons, the system tree, the report
 * viewer charts and the splitter.
 */
public enum PerformanceReportsReportsPanel {
    INSTANCE;

    private static final String menuItem = "Reports";

    // buttons
    public final Button createButton = new Button("return Ext.ComponentQuery.query('perf-reporttoolbar button[text=Create]')[0].id", "Create");
    public final Button removeButton = new Button("return Ext.ComponentQuery.query('perf-reporttoolbar button[text=Remove]')[0].id", "Remove");

    // treeviews
    public final Tree systemTree = new Tree("return Ext.ComponentQuery.query('perf-reporttemplatedetailpanel treeview')[0].id", "return Ext.ComponentQuery.query('perf-reporttemplatedetailpanel headercontainer')[0].id");

    // report viewer
    public final Text columnChartReportSummaryTitle = new Text("return Ext.ComponentQuery.query('#reportSummaryTitle')[0].id");
    public final Text columChartReportSummaryText = new Text("return Ext.ComponentQuery.query('#reportSummaryText')[0].id");
    /**
     * The second script has no [0].id, so it yields the whole array of perf-attimechart
     * components, one entry per chart.
     */
    public final EntitySelectionBarChartGroup columnChart = new EntitySelectionBarChartGroup("return Ext.ComponentQuery.query('perf-summaryandchartview')[0].id", "return Ext.ComponentQuery.query('perf-summaryandchartview perf-attimechart')");
    /**
     * Only the first synchronized chart in the summary view is located.
     */
    public final SyncChartGroup syncChart = new SyncChartGroup("return Ext.ComponentQuery.query('perf-summaryandchartview perf-synchronizedchart')[0].id");

    // splitter
    public final Button splitterButton = new Button("Ext.ComponentQuery.query('perf-historicalreports splitter')[0].collapseEl.id", "");
    public final Text splitterTitleText = new Text("Ext.ComponentQuery.query('perf-historicalreports header')[1].id");

    /**
     * Navigate to the Performance & Reports->Reports panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe first, so an open Reports panel skips the menu.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select Performance & Reports Reports Panel
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // The popup entry label is "Reports".
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Performance & Reports Reports Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Performance & Reports->Reports Panel available.
     *
     * @return True if the Performance & Reports->Reports panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Performance & Reports->Reports Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Performance & Reports->Reports panel to be available.
     *
     * @return True if the Performance & Reports->Reports panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Performance & Reports->Reports panel Tree to be available.
        if (! systemTree.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
