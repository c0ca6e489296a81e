/*
 * Models the Alerts panel of the UI under test as a singleton of element wrappers, each located by
 * an Ext JS component query under the alerts panel or tab. navigateTo reaches the panel through
 * the navigation menu when it is not already shown. isAvailable treats the presence of the alerts
 * table as the panel being open.
 */
package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.RemoveAlertsDialog;

import java.util.NoSuchElementException;

public enum OverviewAlertsPanel {
    INSTANCE;

	/**
	 * Label of the navigation menu entry that opens this panel.
	 */
	private static final String menuItem = "Alerts";
	
    /**
     * The table wrapper receives three queries: one for the grid view, one for its header
     * container and one for its footer.
     */
    public final TableWithFooter alertsTable = new TableWithFooter("return Ext.ComponentQuery.query('#alertspanelid gridview')[0].id",
                                                                   "return Ext.ComponentQuery.query('#alertspanelid headercontainer')[0].id",
                                                                   "return Ext.ComponentQuery.query('#alertspanelid yoda-supertablefooter')[0].id"
                                                                   );
    public final DropDown alertFilter = new DropDown("return Ext.ComponentQuery.query('#alertspanelid #alertsAlertsTab-toolbar combobox')[0].id");

    /**
     * Action buttons are located by their text attribute, so a relabelled button no longer
     * matches.
     */
    public final Button acknowledgeButton = new Button("return Ext.ComponentQuery.query('#alertsAlertsTab yoda-superbutton[text=Acknowledge]')[0].id", "Acknowledge");
    public final Button markAsNewButton = new Button("return Ext.ComponentQuery.query('#alertsAlertsTab yoda-superbutton[text=Mark as New]')[0].id", "Mark as New");
    public final Button markAsFixedButton = new Button("return Ext.ComponentQuery.query('#alertsAlertsTab yoda-superbutton[text=Mark as Fixed]')[0].id", "Mark as Fixed");
    public final Button removeButton = new Button("return Ext.ComponentQuery.query('#alertsAlertsTab yoda-superbutton[text=Remove]')[0].id", "Remove");

    public final Text alertText = new Text("return Ext.ComponentQuery.query('#alertsAlertsTab tabbar header')[0].id");
    /**
     * Field sets are picked by position among the tab's fieldsets, 0 through 6, so a change in
     * their order shifts every mapping below.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[0].id");
    public final FieldSet severityFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[1].id");
    public final FieldSet messageFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[2].id");
    public final FieldSet timeFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[3].id");
    public final FieldSet componentFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[4].id");
    public final FieldSet resolvedByFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[5].id");
    public final FieldSet recommendedActionFieldSet = new FieldSet("return Ext.ComponentQuery.query('#alertsAlertsTab fieldset')[6].id");      

    public final RemoveAlertsDialog removeDialog = RemoveAlertsDialog.INSTANCE;
    
	/**
	 * Returns true at once if the table check with a zero timeout succeeds. Otherwise it clicks
	 * the navigation button, waits up to 30 seconds for the menu popup, selects the Alerts entry,
	 * then waits up to the default 120 seconds for the table. A missing button or popup throws
	 * NoSuchElementException, and a table that never appears gives false.
	 */
	public boolean navigateTo() {
		boolean returnValue = false;
		
		if (isAvailable(0)) {
			returnValue = true;
		} else {
			if (Globals.ssmc.navigationButton.exists()) {
				Globals.ssmc.navigationButton.click();
				if (Globals.ssmc.navigationPopup.isDisplayed(30)) {
					Globals.ssmc.navigationPopup.selectItem(menuItem);
					if(isAvailable()){
						returnValue = true;
					}
				} else {
					throw new NoSuchElementException("The Navigation menu popup window did not display.");			
				}
			} else {
				throw new NoSuchElementException("The Navigation button does not exist.");			
			}
		}
		
		return returnValue;
	}
	
    public boolean isAvailable() {
		return isAvailable(120);
	}
	
	/**
	 * Returns true exactly when alertsTable.exists reports the table within timeOutSeconds.
	 */
	public boolean isAvailable(int timeOutSeconds) {
		boolean returnValue = true;
		
		if(!alertsTable.exists(timeOutSeconds)){
			returnValue = false;
		}
		
		return returnValue;
	}
}
