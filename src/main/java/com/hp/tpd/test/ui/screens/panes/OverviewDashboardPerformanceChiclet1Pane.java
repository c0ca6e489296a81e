/*
 * Holds the performance title label, the service time label and the system service time chart for
 * the first view of the dashboard performance portlet. isDisplayed requires the portlet's first
 * chiclet to exist within the timeout and to be selected. It also requires the portlet's pane
 * title to equal "Performance" exactly.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.EntitySelectionBarChart;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardPerformanceChiclet1Pane {
    // Preliminaries      
    INSTANCE;
    private final String expectedTitle = "Performance";

    // Elements
    public final Text                 performanceTitleText   = new Text("Ext.ComponentQuery.query('dash-sysperfmetrics label')[0].id");
    public final Text                 serviceTimeTitleText   = new Text("Ext.ComponentQuery.query('#stlabel')[0].id");
    public final EntitySelectionBarChart systemServiceTimeChart = new EntitySelectionBarChart("return Ext.ComponentQuery.query('#performancePortlet #systemPerfChart')[0].id");
 
    // isDisplayed() methods
    public boolean isDisplayed() { return isDisplayed(120); }    
    
    public boolean isDisplayed(int timeOutSeconds) {  
        String title = "";
        boolean returnValue = true;
        IconButton chicklet = Globals.ssmc.overview.dashboard.performancePortlet.chiclet1;
        Text paneTitle = Globals.ssmc.overview.dashboard.performancePortlet.paneTitle;
        // The title checked here is the portlet-level pane title, which the four performance
        // chiclet panes all read. The selected chiclet together with the expected title is what
        // tells the views apart.
        if (chicklet.exists(timeOutSeconds)) {
            if (chicklet.isSelected()) {
                title = paneTitle.getText();
                if (!title.equals(expectedTitle)) {
                    returnValue = false;
                }
            }
            else {
                returnValue = false;
            }
        }
        else {
            returnValue = false;
        }
        return returnValue;
    }
}
