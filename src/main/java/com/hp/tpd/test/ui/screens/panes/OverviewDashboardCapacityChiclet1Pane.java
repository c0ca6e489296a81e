/*
 * Holds locators for the raw capacity view of the dashboard capacity portlet: percentage values
 * found by item id, their caption labels found by position, and the label and value parts drawn on
 * the bar chart. isDisplayed decides whether this view is showing. It checks that the portlet's
 * first chiclet icon, reached through Globals.ssmc, exists and is selected, and that the title
 * label begins with the expected text.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.IconButton;
import com.hp.tpd.test.ui.elements.Text;

public enum OverviewDashboardCapacityChiclet1Pane {
	///////Singleton///////
	INSTANCE;
	
	///////Preliminaries///////  
	private final String expectedTitle = "RAW CAPACITY"; 
	
	///////Elements///////
	///////Raw Capacity panel///////
	///////labels///////
	public final Text titleText =
		new Text("return Ext.ComponentQuery.query('dash-cap-allsystemspercentpanel label')[0].id");
	
	public final Text freeRawCapacityText =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsFreePercentId')[0].id");
	
	/**
	 * Caption labels sit at even indexes 2, 4, 6 and 8 among the panel's labels, with index 0 the
	 * title. Odd indexes are not referenced here.
	 */
	public final Text freeTitleText =
		new Text("return Ext.ComponentQuery.query('dash-cap-allsystemspercentpanel label')[2].id");
	
	public final Text allocatedRawCapacityText =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsAllocatedPercentId')[0].id");
	
	public final Text allocatedTitleText =
		new Text("return Ext.ComponentQuery.query('dash-cap-allsystemspercentpanel label')[4].id");
	
	public final Text provisionedRawCapacityText =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsProvisionedPercentId')[0].id");
	
	public final Text provisionedTitleText =
		new Text("return Ext.ComponentQuery.query('dash-cap-allsystemspercentpanel label')[6].id");
	
	public final Text thinSavingsRawCapacityText =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsThinSavingsPercentId')[0].id");
	
	public final Text thinSavingsTitleText =
		new Text("return Ext.ComponentQuery.query('dash-cap-allsystemspercentpanel label')[8].id");
	
	///////Labels and values on the graph///////
	public final Text allocatedBarLabel =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdallocatedLabel')[0].id");

	/**
	 * Chart parts are found by item ids built from the chart id capacityAllSystemsMainChartId plus
	 * a part suffix such as allocatedValue or totalLabel.
	 */
	public final Text allocatedBarUsedValue =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdallocatedValue')[0].id");

	public final Text totalBarLabel =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdtotalLabel')[0].id");

	public final Text totalBarValue =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdtotalValue')[0].id");

	public final Text provisionedBarLabel =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdprovisionedLabel')[0].id");

	public final Text provisionedBarValue =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdprovisionedValue')[0].id");

	public final Text freeLabelandValue =
		new Text("return Ext.ComponentQuery.query('#capacityAllSystemsMainChartIdfreeLabel')[0].id");

	
	///////isDisplayed()///////
	public boolean isDisplayed() { 
		// Waits up to 120 seconds by default.
		return isDisplayed(120);
	}

	public boolean isDisplayed(int timeOutSeconds) {  
		String title = "";
		boolean returnValue = true;

		IconButton chicklet = Globals.ssmc.overview.dashboard.capacityPortlet.chiclet1;

		// Selection is checked before the title is read. The title test uses startsWith, so
		// trailing text after "RAW CAPACITY" still passes, but a difference in case fails.
		if (chicklet.exists(timeOutSeconds)) {
			if (!chicklet.isSelected()) {
					returnValue = false;
			}
			else {
				title = titleText.getText();
				if (!title.startsWith(expectedTitle)) {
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
