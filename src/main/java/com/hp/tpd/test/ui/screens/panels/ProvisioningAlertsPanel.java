package com.hp.tpd.test.ui.screens.panels;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;
import com.hp.tpd.test.ui.elements.Tab;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.details.ProvisioningAlertsAlertsDetails;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

import java.util.NoSuchElementException;

/**
 * Page object for the Provisioning Alerts tab; every live locator is scoped to the
 * provisioningAlertsTab component.
 */
public enum ProvisioningAlertsPanel {
    INSTANCE;

    private static final String VIEW = "#provisioning:provisioningPanelId:provisioningAlertsTab";
    /**
     * "Alerts" alone does not pick this panel in the popup; the plugin name is passed with it to
     * selectItem.
     */
    private static final String plugin = "Provisioning";
    private static final String menuItem = "Alerts";

    public final Tab tab = new Tab("DUMMY", "DUMMY");
    // buttons
    public final Button acknowledgeButton = new Button("return Ext.ComponentQuery.query('#provisioningAlertsTab button[text=Acknowledge]')[0].id", "Acknowledge");
    public final Button markAsNewButton = new Button("return Ext.ComponentQuery.query('#provisioningAlertsTab button[text=Mark as New]')[0].id", "Mark as New");
    public final Button markAsFixedButton = new Button("return Ext.ComponentQuery.query('#provisioningAlertsTab button[text=Mark as Fixed]')[0].id", "Mark as Fixed");
    public final Button removeButton = new Button("return Ext.ComponentQuery.query('#provisioningAlertsTab button[text=Remove]')[0].id", "Remove");
    /**
     * The help button has no text, so it is found by its yoda-helpbutton type.
     */
    public final Button helpButton = new Button("return Ext.ComponentQuery.query('#provisioningAlertsTab yoda-helpbutton')[0].id", "");
    // filter & view dropdowns
    public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('#provisioningAlertsTab combobox')[0].id");
    public final DropDown filterDropDown = new DropDown("return Ext.ComponentQuery.query('#provisioningAlertsTab combobox')[1].id");
    // table
    public final TableWithFooter alertsTable = new TableWithFooter("return Ext.ComponentQuery.query('#provisioningAlertsTab gridview')[0].id", "return Ext.ComponentQuery.query('#provisioningAlertsTab headercontainer')[0].id", "return Ext.ComponentQuery.query('#provisioningAlertsTab yoda-supertablefooter')[0].id");
    // details
    public final Text alertsDetailsText = new Text("STUBBED");
    public final ProvisioningAlertsAlertsDetails alertsDetails = ProvisioningAlertsAlertsDetails.INSTANCE;
    // dialogs
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * Navigate to the Provisioning->Alerts panel.
     *
     * @return A flag indicating whether or not the operation completed successfully.
     */
    public boolean navigateTo() {

        boolean returnValue = false;

        // Zero-timeout probe first; the menu is used only when the alerts table is absent.
        if (isAvailable(0)) {
            returnValue = true;
        } else {
            // click on navigation button
            if (! (Globals.ssmc.navigationButton.exists())) {
                throw new NoSuchElementException("The Navigation button does not exist.");
            }
            Globals.ssmc.navigationButton.click();
            // wait for navigation menu and select Provisioning Panel
            if (! (Globals.ssmc.navigationPopup.isDisplayed(30 /* defaultTimeOutSeconds */))) {
                throw new NoSuchElementException("The Navigation menu popup window did not display.");
            }
            // Two-level selection: the plugin group first, then the item within it.
            Globals.ssmc.navigationPopup.selectItem(plugin, menuItem);
            // verify the Provisioning Panel is available ...
            if (isAvailable()) {
                returnValue = true;
            }
        }

        return returnValue;
    }


    /**
     * Is the Provisioning->Alerts Panel available.
     *
     * @return True if the Provisioning->Alerts panel is available for use, false otherwise.
     */
    public boolean isAvailable() {
        // Default wait after navigation, in seconds.
        int defaultTimeOutSeconds = 120;
        return isAvailable(defaultTimeOutSeconds);
    }


    /**
     * Is the Provisioning->Alerts Panel available.
     *
     * @param timeOutSeconds The number of seconds to wait for the Provisioning panel to be available.
     *
     * @return True if the Provisioning->Alerts panel is available for use, false otherwise.
     */
    public boolean isAvailable(int timeOutSeconds) {

        boolean returnValue = true;

        // Wait for the Provisioning->Alerts panel table to be available.
        if (! alertsTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }

}
