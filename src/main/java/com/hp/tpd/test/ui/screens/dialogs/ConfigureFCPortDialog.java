/*
 * Describes the Fibre Channel port configuration dialog as a singleton enum of element wrappers
 * located by Ext JS ComponentQuery expressions. Read-only port details are found by position among
 * the dialog's displayfield components, while the editable settings are combo boxes found by item
 * id. In both cases a label and its value wrapper are built from the same query and so address the
 * same element. The isDisplayed methods check the header only and, instead of an exact match,
 * accept any header that begins with the expected title.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum ConfigureFCPortDialog {
    INSTANCE;

    private String expectedTitleText = "Configure Fibre Channel Port";

    public final Text titleText = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog header')[0].id");
    public final Button helpButton = new Button("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog button')[0].id", "");
    /**
     * The label and text field both use displayfield index 0, so they resolve to one element id.
     * Indices 0 to 5 are positional and shift if a displayfield is added before them.
     */
    public final Text systemNameLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[0].id");
    public final TextField systemNameTextField = new TextField("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[0].id");
    public final Text portIDLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[1].id");
    public final TextField portIDTextField = new TextField("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[1].id");
    public final Text connectedDeviceTypeLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[2].id");
    public final TextField connectedDeviceTypeTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[2].id");
    public final Text connectedDevicesLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[3].id");
    public final TextField connectedDevicesTextField = new TextField(
            "Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[3].id");
    public final Text modeChangeLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[4].id");
    public final TextField modeChangeTextField = new TextField("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[4].id");
    /**
     * The state label comes from the status field's labelEl, but its value wrapper uses the sixth
     * displayfield (index 5), so the two are located by different queries.
     */
    public final Text stateLabel = new Text("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog imc-statusfield')[0].labelEl.id");
    public final TextField stateTextField = new TextField("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog displayfield')[5].id");
    /**
     * The first fieldset in the dialog, treated as the settings section title.
     */
    public final FieldSet settingsTitle = new FieldSet("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog fieldset')[0].id");
    /**
     * Each combo box below is located by item id, with the label and drop-down sharing one query,
     * so their position in the dialog does not matter.
     */
    public final Text connectionModeLabel = new Text("Ext.ComponentQuery.query('#connectionModeComboBox')[0].id");
    public final DropDown connectionModeDropDown = new DropDown("Ext.ComponentQuery.query('#connectionModeComboBox')[0].id");
    public final Text connectionTypeLabel = new Text("Ext.ComponentQuery.query('#connectionTypeComboBox')[0].id");
    public final DropDown connectionTypeDropDown = new DropDown("Ext.ComponentQuery.query('#connectionTypeComboBox')[0].id");
    public final Text uniqueNodeWwnLabel = new Text("Ext.ComponentQuery.query('#uniqueNodeWWNComboBox')[0].id");
    public final DropDown uniqueNodeWwnDropDown = new DropDown("Ext.ComponentQuery.query('#uniqueNodeWWNComboBox')[0].id");
    public final Text configuredRateLabel = new Text("Ext.ComponentQuery.query('#configuredRateComboBox')[0].id");
    public final DropDown configuredRateDropDown = new DropDown("Ext.ComponentQuery.query('#configuredRateComboBox')[0].id");
    public final Text vlunChangeNotificationLabel = new Text("Ext.ComponentQuery.query('#vcnComboBox')[0].id");
    public final DropDown vlunChangeNotificationDropDown = new DropDown("Ext.ComponentQuery.query('#vcnComboBox')[0].id");
    public final Text interruptCoalesceLabel = new Text("Ext.ComponentQuery.query('#interruptCoalesceComboBox')[0].id");
    public final DropDown interruptCoalesceDropDown = new DropDown("Ext.ComponentQuery.query('#interruptCoalesceComboBox')[0].id");
    /**
     * The configure button is found by item id, and the cancel button by its Cancel text within
     * the dialog.
     */
    public final Button configureButton = new Button("Ext.ComponentQuery.query('#configureFCPortBtn')[0].id", "Configure");
    public final Button cancelButton = new Button("Ext.ComponentQuery.query('hdwr-ports-configureFCDialog button[text=Cancel]')[0].id",
            "Cancel");

    public boolean isDisplayed() {
        boolean returnValue;
        returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        }
        else if (!titleText.exists()) {
            returnValue = false;
        }
        else if (!titleText.getText().startsWith(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue;
        returnValue = true;
        // Same checks as isDisplayed(), with the timeout passed only to exists; a STUBBED title
        // query still logs and returns true immediately.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        }
        else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }
        else if (!titleText.getText().startsWith(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
