package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

/**
 * Page object for the SSMC Tasks tab. Unlike Array Tasks, its table and combos are scoped to the
 * apptaskstab component.
 */
public enum OverviewSSMCTasksPanel {
    INSTANCE;

    private static final String VIEW = "#automation:TasksSchedulesPanelId:apptaskstab";
    private static final String menuItem = "SSMC Tasks";

    /**
     * Scripts return the ids of the first grid view, header and footer under apptaskstab.
     */
    public final TableWithFooter tasksTable = new TableWithFooter("return Ext.ComponentQuery.query('#apptaskstab gridview')[0].id", "return Ext.ComponentQuery.query('#apptaskstab headercontainer')[0].id", "return Ext.ComponentQuery.query('#apptaskstab yoda-supertablefooter')[0].id");
    // actions
    public final Button deleteButton = new Button("return Ext.ComponentQuery.query('#TasksSchedulesPanelId #apptaskstab-toolbar button[text=Delete...]')[0].id", "Delete...");
    // views
    public final DropDown viewDropDown = new DropDown("Ext.ComponentQuery.query('#apptaskstab #yoda-ST-viewbar-viewscombo')[0].id");
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    // filter
    public final DropDown filterDropDown = new DropDown("Ext.ComponentQuery.query('#apptaskstab #yoda-ST-viewbar-filterscombo')[0].id");
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * Navigate to the Overview->SSMC Tasks panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe first; the menu is opened only when the table is not already shown.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select the SSMC Tasks item
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // The popup entry label is "SSMC Tasks".
            Globals.ssmc.navigationPopup.selectItem(menuItem);
            // verify the Overview->SSMC Tasks Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Overview->SSMC Tasks Panel available.
     *
     * @return True if the Overview->SSMC Tasks panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Overview->SSMC Tasks Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Overview->SSMC Tasks panel to be available.
     *
     * @return True if the Overview->SSMC Tasks panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Overview->SSMC Tasks panel table to be available.
        if (! tasksTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
