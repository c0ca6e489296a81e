/*
 * Describes the change-password dialog as a singleton enum of element wrappers, each located by an
 * Ext JS ComponentQuery script that returns the id of a header, field label, input or button
 * inside the secu-changepassworddialog component. A label and the value of the same field share a
 * component item id: the label query walks into the component's DOM for its label element, while
 * the value query uses the input id. The isDisplayed methods decide visibility from the header
 * alone, so the other fields are only meaningful once one of them returns true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum ChangePasswordDialog {
    INSTANCE;

    private String expectedTitleText = "Change Password";

    public final Text titleText = new Text("return Ext.ComponentQuery.query('secu-changepassworddialog header')[0].id");
    public final Button helpButton = new Button("return Ext.ComponentQuery.query('secu-changepassworddialog yoda-slideoutbutton')[0].id", "");
    public final Text usernameLabel = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #userNameField')[0].getEl().query('label')[0].id");
    /**
     * Built as a Text even though it targets the field's input id; systemNameText below does the
     * same.
     */
    public final Text usernameText = new Text("return Ext.ComponentQuery.query('secu-changepassworddialog #userNameField')[0].inputId");
    public final Text systemNameLabel = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #systemNameField')[0].getEl().query('label')[0].id");
    public final Text systemNameText = new Text("return Ext.ComponentQuery.query('secu-changepassworddialog #systemNameField')[0].inputId");
    public final Text currentPasswordLabel = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #curPasswordField')[0].getEl().query('label')[0].id");
    public final TextField currentPasswordTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #curPasswordField')[0].inputId");
    public final Text newPasswordLabel = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #newPasswordField')[0].getEl().query('label')[0].id");
    public final TextField newPasswordTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #newPasswordField')[0].inputId");
    public final Text confirmPasswordLabel = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #confirmPasswordField')[0].getEl().query('label')[0].id");
    public final TextField confirmPasswordTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-changepassworddialog #confirmPasswordField')[0].inputId");
    /**
     * This is positional: it is the sixth label element anywhere in the dialog, so adding or
     * removing a labelled field above it moves the target.
     */
    public final Text requiredFieldsText = new Text(
            "return Ext.ComponentQuery.query('secu-changepassworddialog')[0].getEl().query('label')[5].id");
    public final Button okButton = new Button("return Ext.ComponentQuery.query('secu-changepassworddialog #secu-changePasswordDlgOkBtn')[0].id",
            "Change");
    /**
     * This is the second yoda-superbutton in the dialog, at index 1, whereas the OK button above
     * is found by its item id.
     */
    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('secu-changepassworddialog yoda-superbutton')[1].id",
            "Cancel");

    public boolean isDisplayed() {
        boolean returnValue;
        returnValue = true;
        // A STUBBED query short-circuits to true with a log line, so the page is never consulted.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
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
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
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
