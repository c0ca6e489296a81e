/*
 * Describes the system capacity bar chart of the dashboard capacity portlet. isDisplayed reports
 * it as showing when the portlet's second chiclet exists within the timeout and is selected, and
 * the chart's bar title equals "SYSTEM CAPACITY".
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.EntitySelectionBarChart;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardCapacityChiclet2Pane {
	///////Singleton///////
	INSTANCE;
	
	///////Preliminaries///////
	private final String expectedChartTitle = "SYSTEM CAPACITY";

	///////Elements///////
	///////Bar Chart///////
	public final EntitySelectionBarChart barChart =
		new EntitySelectionBarChart("return Ext.ComponentQuery.query('#capacityPortlet #systemCapChart')[0].id");
	
	///////isDisplayed()///////
	public boolean isDisplayed() { 
		return isDisplayed(120);
	}

	public boolean isDisplayed(int timeOutSeconds) {  
		String chartTitle = "";
		boolean returnValue = true;

		IconButton chicklet = Globals.ssmc.overview.dashboard.capacityPortlet.chiclet2;
		Text paneTitle = Globals.ssmc.overview.dashboard.capacityPortlet.paneTitle;

		if (chicklet.exists(timeOutSeconds)) {
			if (!chicklet.isSelected()) {
					returnValue = false;
			}
			else {
				// The comparison with expectedChartTitle is exact and case-sensitive, so extra
				// spaces or a different case give false.
				chartTitle = barChart.getBarTitle();
				if (!chartTitle.equals(expectedChartTitle)) {
					returnValue = false;
				}
			}
		}
		else {
			returnValue = false;
		}
		
		return returnValue;
	}	
}
