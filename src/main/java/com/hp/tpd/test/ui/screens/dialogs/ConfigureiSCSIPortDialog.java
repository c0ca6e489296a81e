/*
 * Gives tests one shared set of locators for the Configure iSCSI Port dialog: read-only details at
 * the top, a settings fieldset with DHCP, address, MTU and iSNS inputs, and the Configure and
 * Cancel buttons. Locators come in two styles. The top details are found by position among the
 * dialog's displayfield components, while the settings use item ids such as #ipAddress that are
 * not scoped to the dialog. isDisplayed confirms the dialog by finding its header and requiring
 * the header text to begin with the expected title, optionally waiting for the header to appear.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum ConfigureiSCSIPortDialog {
    INSTANCE;

    /**
     * This title is matched with startsWith, so a header that continues past "Configure iSCSI
     * Port" still passes.
     */
    private String expectedTitleText = "Configure iSCSI Port";

    public final Text titleText = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog header')[0].id");
    /**
     * The help button is taken as the first button component inside the dialog, so its locator
     * depends on button order.
     */
    public final Button helpButton = new Button(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog button')[0].id",
            "");

    /**
     * Each label and text field pair here shares one query, so both resolve to the same
     * displayfield component id. The index alone decides which detail row they mean. Inserting a
     * displayfield earlier in the dialog would shift the system name, port ID, connected device
     * type, connected devices and state locators by one.
     */
    public final Text systemNameLabel = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[0].id");
    public final TextField systemNameTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[0].id");
    public final Text portIDLabel = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[1].id");
    public final TextField portIDTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[1].id");
    public final Text connectedDeviceTypeLabel = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[2].id");
    public final TextField connectedDeviceTypeTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[2].id");
    public final Text connectedDevicesLabel = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[3].id");
    public final TextField connectedDevicesTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[3].id");
    /**
     * The state label comes from the labelEl of the first imc-statusfield, while the state value
     * uses displayfield index 4, so the two are found through different components.
     */
    public final Text stateLabel = new Text(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog imc-statusfield')[0].labelEl.id");
    public final TextField stateTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog displayfield')[4].id");

    /**
     * This locator takes the first fieldset in the dialog as the settings area.
     */
    public final FieldSet settingsTitle = new FieldSet(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog fieldset')[0].id");
    /**
     * These item-id queries search the whole component tree, not just this dialog, and [0] takes
     * whichever match Ext JS returns first.
     */
    public final Text dhcpLabel = new Text(
            "Ext.ComponentQuery.query('#dhcpComboBox')[0].id");
    public final DropDown dhcpDropDown = new DropDown(
            "Ext.ComponentQuery.query('#dhcpComboBox')[0].id");
    /**
     * Labels in the settings area use the component id and text fields use inputId, so a label and
     * its field point at different elements of the same component.
     */
    public final Text ipAddressLabel = new Text(
            "Ext.ComponentQuery.query('#ipAddress')[0].id");
    public final TextField ipAddressTextField = new TextField(
            "Ext.ComponentQuery.query('#ipAddress')[0].inputId");
    public final Text subnetMaskLabel = new Text(
            "Ext.ComponentQuery.query('#subnetMask')[0].id");
    public final TextField subnetMaskTextField = new TextField(
            "Ext.ComponentQuery.query('#subnetMask')[0].inputId");
    public final Text gatewayLabel = new Text(
            "Ext.ComponentQuery.query('#gateway')[0].id");
    public final TextField gatewayTextField = new TextField(
            "Ext.ComponentQuery.query('#gateway')[0].inputId");
    public final Text mtuLabel = new Text(
            "Ext.ComponentQuery.query('#mtuComboBox')[0].id");
    public final DropDown mtuDropDown = new DropDown(
            "Ext.ComponentQuery.query('#mtuComboBox')[0].id");
    public final Text isnsPrimaryIpAddressLabel = new Text(
            "Ext.ComponentQuery.query('#isnsPrimaryIPAddress')[0].id");
    public final TextField isnsPrimaryIpAddressTextField = new TextField(
            "Ext.ComponentQuery.query('#isnsPrimaryIPAddress')[0].inputId");
    public final Text isnsTCPPortLabel = new Text(
            "Ext.ComponentQuery.query('#isnsTCPPort')[0].id");
    public final TextField isnsTCPPortTextField = new TextField(
            "Ext.ComponentQuery.query('#isnsTCPPort')[0].inputId");

    /**
     * The Configure button is found by its item id, with no dialog scope, like the settings
     * fields.
     */
    public final Button configureButton = new Button(
            "Ext.ComponentQuery.query('#configureISCSIPortBtn')[0].id",
            "Configure");
    /**
     * Cancel is found by the text=Cancel attribute selector among the dialog's buttons, so it does
     * not depend on button order.
     */
    public final Button cancelButton = new Button(
            "Ext.ComponentQuery.query('hdwr-ports-configureISCSIDialog button[text=Cancel]')[0].id",
            "Cancel");

    /**
     * Checks that the header exists and that its text starts with expectedTitleText; getText runs
     * only if the header was found.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists()) {
                returnValue = false;
            }
            else if (!titleText.getText().startsWith(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Works like isDisplayed(), but only the header existence check waits up to timeOutSeconds.
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            }
            else if (!titleText.getText().startsWith(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
