package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

/**
 * The Overview->Schedules panel. This exposes the schedules table, the schedule
 * actions (remove/resume/suspend), the view and filter controls and the schedule details.
 */
public enum OverviewSchedulesPanel {
    /**
     * Page object for the Schedules tab: the table, the remove, resume and suspend actions, and
     * the view and filter controls.
     */
    INSTANCE;

    private static final String VIEW = "#automation:TasksSchedulesPanelId:schedulestab";
    private static final String menuItem = "Schedules";

    /**
     * Scoped with panel[id=schedulestab], an exact id match. Each script returns the first grid
     * view, header and footer under it.
     */
    public final TableWithFooter schedulesTable = new TableWithFooter("return Ext.ComponentQuery.query('panel[id=schedulestab] gridview')[0].id", "return Ext.ComponentQuery.query('panel[id=schedulestab] headercontainer')[0].id", "return Ext.ComponentQuery.query('panel[id=schedulestab] yoda-supertablefooter')[0].id");
    // actions
    public final Button removeButton = new Button("return Ext.ComponentQuery.query('#schedulesgridanddetails-toolbar button[text=Remove...]')[0].id", "Remove...");
    public final Button resumeButton = new Button("return Ext.ComponentQuery.query('#schedulesgridanddetails-toolbar button[text=Resume...]')[0].id", "Resume...");
    public final Button suspendButton = new Button("return Ext.ComponentQuery.query('#schedulesgridanddetails-toolbar button[text=Suspend...]')[0].id", "Suspend...");
    // views
    public final DropDown viewDropDown = new DropDown("Ext.ComponentQuery.query('panel[id=schedulestab] #yoda-ST-viewbar-viewscombo')[0].id");
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    // filter
    public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('panel[id=schedulestab] #yoda-ST-viewbar-filterscombo')[0].id");
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    // details
    public final FieldSet generalFieldSet = new FieldSet("Ext.ComponentQuery.query('imc-schedulessummarydetailspane fieldset')[0].id");
    public final Text scheduleDetailsText = new Text("Ext.ComponentQuery.query('panel[id=schedulestab] yoda-cardpanel header')[1].id");

    /**
     * Navigate to the Overview->Schedules panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe first, so an already open Schedules tab needs no menu clicks.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            // The popup must appear within 30 seconds of this click, or a NoSuchElementException
            // ends navigation.
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select the Schedules item
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // The popup entry label is "Schedules".
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Overview->Schedules Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Overview->Schedules Panel available.
     *
     * @return True if the Overview->Schedules panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        // Default wait used after navigating through the menu.
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Overview->Schedules Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Overview->Schedules panel to be available.
     *
     * @return True if the Overview->Schedules panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Overview->Schedules panel table to be available.
        if (! schedulesTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
