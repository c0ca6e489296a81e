/*
 * Groups locators for the hardware overview capacity and configuration panel: its title and help
 * button, four selector combo boxes (system, capacity display, RAID level, time period), the
 * system capacity grid with its title, and the system details header. The class has no behavior of
 * its own. Capacity details are reached through the shared HardwareOverviewCapacityDetails
 * singleton.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.HardwareOverviewCapacityDetails;

public enum HardwareOverviewCapacityAndConfigurationPane {
	INSTANCE;
	
    //////////////  Elements //////////////
    
	/**************************************** Title and help buttons ***********************************************/
    public final Text titleText =
          new Text("return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel header')[0].id");
    public final Button helpButton =
          new Button("Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel button')[0].id", "");

	/******************************************** DropDowns *************************************************/
    public final DropDown systemsDropDown =
          new DropDown("return Ext.ComponentQuery.query('#systemSelectorCombobox')[0].id");
    
    /**
     * The combo boxes are found by item id, not by position, so each query takes the first match
     * anywhere in the page rather than only inside this panel.
     */
    public final DropDown capacityDropDown =
          new DropDown("return Ext.ComponentQuery.query('#displaySelectorCombobox')[0].id");
    
    public final DropDown raidDropDown =
          new DropDown("return Ext.ComponentQuery.query('#RAIDLevelSelectorCombobox')[0].id");
    
    public final DropDown durationDropDown =
          new DropDown("return Ext.ComponentQuery.query('#timePeriodSelectorCombobox')[0].id");

    /********************************************** Tables ****************************************************/
    public final Text systemCapacityTitleText =
          new Text("return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel header')[1].id");
    
    /**
     * The grid and its column header are both the first matches within the panel. The table title
     * above is header index 1, after the panel title at index 0.
     */
    public final Table systemCapacityTable =
          new Table("return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel gridview')[0].id",
			      "return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel headercontainer')[0].id");

	/**************************************** System details Text **********************************************/
    public final Text systemDetailsText =
          new Text("return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel imc-underlinePanel header')[0].id");

	/*************************************** Capacity Details ************************************************/
    public final HardwareOverviewCapacityDetails capacityDetails = HardwareOverviewCapacityDetails.INSTANCE;
}
