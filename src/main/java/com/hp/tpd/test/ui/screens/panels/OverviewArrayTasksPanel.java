package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

/**
 * One-constant enum, so every test shares a single set of Array Tasks locators, built once when
 * the enum is first used.
 */
public enum OverviewArrayTasksPanel {
    INSTANCE;

    private static final String VIEW = "#automation:TasksSchedulesPanelId:tasksfiltertab";
    private static final String menuItem = "Array Tasks";

    /**
     * Each script returns the id of the first Ext JS component the query matches: the grid view,
     * its header and its footer. All three are scoped to the TasksSchedulesPanelId container.
     */
    public final TableWithFooter tasksTable = new TableWithFooter("return Ext.ComponentQuery.query('#TasksSchedulesPanelId gridview')[0].id", "return Ext.ComponentQuery.query('#TasksSchedulesPanelId headercontainer')[0].id", "return Ext.ComponentQuery.query('#TasksSchedulesPanelId yoda-supertablefooter')[0].id");
    // tasks footer
    public final DropDown last24HoursDropDown = new DropDown("return Ext.ComponentQuery.query('#TasksSchedulesPanelId #lastXHoursTaskSelectorComboBox')[0].id");
    /**
     * The footer controls are found by item id inside the same container as the table.
     */
    public final CheckBox includeSystemTasksCheckBox = new CheckBox("return Ext.ComponentQuery.query('#TasksSchedulesPanelId #includeSysTasks')[0].id");
    // Action buttons
    public final Button removeButton = new Button("return Ext.ComponentQuery.query('#TasksSchedulesPanelId #RemoveActionId')[0].id", "Remove...");
    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('#TasksSchedulesPanelId #CancelActionId')[0].id", "Cancel...");
    // dialogs
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final FieldSet generalFieldSet = new FieldSet("Ext.ComponentQuery.query('#TasksSchedulesPanelId fieldset')[0].id");
    public final FieldSet detailFieldSet = new FieldSet("Ext.ComponentQuery.query('#TasksSchedulesPanelId fieldset')[1].id");

    /**
     * Navigate to the Overview->Array Tasks panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Probe with a zero timeout first, so an already open panel returns true without touching
        // the navigation menu.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                // A missing navigation button throws rather than returning false, since no other
                // route to the panel is tried.
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select the Array Tasks item
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // The popup entry is chosen by its label, so menuItem must match the text shown in the
            // menu.
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Overview->Array Tasks Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Overview->Array Tasks Panel available.
     *
     * @return True if the Overview->Array Tasks panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        // This default is what navigateTo waits after picking the menu item.
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Overview->Array Tasks Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Overview->Array Tasks panel to be available.
     *
     * @return True if the Overview->Array Tasks panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Overview->Array Tasks panel table to be available.
        if (! tasksTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }
}
