/*
 * Describes the add-storage-systems dialog as a singleton enum whose public fields wrap page
 * elements, each located by an Ext JS ComponentQuery expression that evaluates to an element id or
 * input id. Callers use isDisplayed, with or without a timeout, before driving the fields. Both
 * versions test the header element only: they return true for a STUBBED query, false when the
 * header is absent, and otherwise whether its text equals the expected title exactly.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum AddStorageSystemsDialog {
    INSTANCE;

    private String expectedTitleText = "Add Storage Systems";

    public final Text titleText = new Text("Ext.ComponentQuery.query('connectionsadddialog header')[0].id");
    /**
     * The dialog's first textarea holds the names or IP addresses, and inputId points at its
     * underlying input element rather than the component wrapper.
     */
    public final TextField namesIPAddressesTextField = new TextField("Ext.ComponentQuery.query('connectionsadddialog textarea')[0].inputId");
    public final TextField usernameTextField = new TextField(
            "Ext.ComponentQuery.query('connectionsadddialog textfield[name=username]')[0].inputId");
    public final TextField passwordTextField = new TextField(
            "Ext.ComponentQuery.query('connectionsadddialog textfield[name=password]')[0].inputId");
    public final TextField verifyPasswordTextField = new TextField(
            "Ext.ComponentQuery.query('connectionsadddialog textfield[name=verifyPassword]')[0].inputId");
    public final Button okButton = new Button("Ext.ComponentQuery.query('#connectionsAddDialogOkButton')[0].id", "OK");
    public final Button cancelButton = new Button("Ext.ComponentQuery.query('connectionsadddialog button[text=Cancel]')[0].id", "Cancel");

    public boolean isDisplayed() {
        boolean returnValue;
        returnValue = true;
        // Checked first, so a placeholder query returns true without calling exists or getText on
        // the page.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this dialog window is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else if (!titleText.exists()) {
            returnValue = false;
        }
        else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue;
        returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this dialog window is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }
        else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
