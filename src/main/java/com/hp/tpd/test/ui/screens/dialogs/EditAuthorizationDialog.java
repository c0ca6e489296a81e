/*
 * Models the Edit Authorization dialog as one shared enum instance whose fields locate the
 * username and system labels and values, the role drop-down, and the Edit and Cancel buttons
 * inside secu-create-user-dialog. isDisplayed checks only the title, so the exact title text is
 * the one thing it checks that is specific to editing. A title query set to the literal STUBBED
 * skips the check after logging and returns true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;

public enum EditAuthorizationDialog {

    INSTANCE;

    private String expectedTitleText = "Edit Authorization"; //$NON-NLS-1$

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog header')[0].id"); //$NON-NLS-1$

    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('secu-create-user-dialog yoda-slideoutbutton')[0].id", ""); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Label ids come from the label element inside the field's rendered element, while the
     * matching value fields below are reached through the component's inputId.
     */
    public final Text usernameLabel = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog #userNameDisplayField')[0].getEl().query('label')[0].id"); //$NON-NLS-1$

    public final Text usernameText = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog #userNameDisplayField')[0].inputId"); //$NON-NLS-1$

    public final Text systemNameLabel = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog #systemDisplayField')[0].getEl().query('label')[0].id"); //$NON-NLS-1$

    public final Text systemNameText = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog #systemDisplayField')[0].inputId"); //$NON-NLS-1$

    public final Text userRoleLabel = new Text(
            "return Ext.ComponentQuery.query('secu-create-user-dialog combobox')[0].getEl().query('label')[0].id"); //$NON-NLS-1$

    /**
     * Targets the first combobox in the dialog, the same component whose label userRoleLabel
     * finds.
     */
    public final DropDown userRoleDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-create-user-dialog combobox')[0].id"); //$NON-NLS-1$

    /**
     * Built with the literal STUBBED as its query; neither isDisplayed overload reads this field.
     */
    public final Text requiredFieldsText = new Text("STUBBED"); //$NON-NLS-1$

    public final Button editButton = new Button(
            "return Ext.ComponentQuery.query('secu-create-user-dialog #submitButton')[0].id", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Index 1 picks the second yoda-superbutton in the dialog.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('secu-create-user-dialog yoda-superbutton')[1].id", //$NON-NLS-1$
            "Cancel"); //$NON-NLS-1$

    /**
     * The result is true only when the title exists and equals "Edit Authorization" exactly.
     * Example: a title reading "Create User" gives false.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) { //$NON-NLS-1$
            Utility.log(this.getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently " //$NON-NLS-1$
                    + "stubbed out.  " + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } else {
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                if (!titleText.getText().equals(expectedTitleText)) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Same check as isDisplayed(), with timeOutSeconds passed to the title's exists call and
     * getText called without a timeout.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) { //$NON-NLS-1$
            Utility.log(this.getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently " //$NON-NLS-1$
                    + "stubbed out.  " + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } else {
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            } else {
                if (!titleText.getText().equals(expectedTitleText)) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
