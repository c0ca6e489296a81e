/*
 * Collects locators for the hardware overview health panel: the title header, the system combo
 * box, the help button, and five collapsible field sets found by their position within the panel.
 */
package com.hp.tpd.test.ui.screens.panes;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSetToggle;
import com.hp.tpd.test.ui.elements.Text;

public enum HardwareOverviewHealthPane {
	///////Singleton///////
	INSTANCE;
	
	///////Elements///////
		///////Title bar///////
	    public final Text titleText =
	          new Text("return Ext.ComponentQuery.query('hdwr-overview-health-panel header')[0].id");

		///////ComboBoxes///////
	    public final DropDown systemsDropDown =
	          new DropDown("return Ext.ComponentQuery.query('hdwr-overview-health-panel combobox')[0].id");
	    
		///////icons/links///////
	    public final Button helpButton =
	          new Button("return Ext.ComponentQuery.query('hdwr-overview-health-panel button')[0].id", "");

	    ///////FieldSets///////
	    public final FieldSetToggle controllerNodesFieldSetToggle =
	          new FieldSetToggle("return Ext.ComponentQuery.query('hdwr-overview-health-panel fieldset')[0].id");
	    
	    /**
	     * Field sets are picked by index 0 to 4 in render order: controller nodes, ports, drive
	     * cages, physical disks, new alerts. Adding or removing a field set in the panel shifts
	     * every later index.
	     */
	    public final FieldSetToggle portsFieldSetToggle =
	    	      new FieldSetToggle("return Ext.ComponentQuery.query('hdwr-overview-health-panel fieldset')[1].id");
	    
	    public final FieldSetToggle driveCagesFieldSetToggle =
	    	      new FieldSetToggle("return Ext.ComponentQuery.query('hdwr-overview-health-panel fieldset')[2].id");
	    
	    public final FieldSetToggle physicalDisksFieldSetToggle =
	    	      new FieldSetToggle("return Ext.ComponentQuery.query('hdwr-overview-health-panel fieldset')[3].id");
	    
	    public final FieldSetToggle newAlertsFieldSetToggle =
	    	      new FieldSetToggle("return Ext.ComponentQuery.query('hdwr-overview-health-panel fieldset')[4].id");

}
