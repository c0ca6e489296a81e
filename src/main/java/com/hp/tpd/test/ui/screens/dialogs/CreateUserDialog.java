/*
 * Enum singleton page model of the Create User dialog: credential fields, an authorizations table
 * with an Edit button, and Create/Cancel buttons. Each element is an Ext JS component query, built
 * once with INSTANCE. Text fields are located by input id, and labels through the field's DOM.
 * isDisplayed reports the dialog as shown when the first header under secu-create-user-dialog
 * reads exactly 'Create User', or when that query is the STUBBED marker.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum CreateUserDialog {

    INSTANCE;

    private String expectedTitleText = "Create User";

    /**
     * Index 0 is the dialog's own header; the authorizations model reads index 1 of this same
     * query.
     */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog header')[0].id");

    public final Button helpButton = new Button("return Ext.ComponentQuery.query('secu-create-user-dialog yoda-helpbutton')[0].id", "");

    public final Text newUserCredentialsTitleText = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog #newUserLabel')[0].id");

    /**
     * The label id comes from querying the field's DOM element for its first label tag, since the
     * label has no item id of its own.
     */
    public final Text usernameLabel = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog #userNameTextField')[0].getEl().query('label')[0].id");

    /**
     * Uses inputId, the id of the inner input element, rather than the component id, so the
     * locator lands on the input itself.
     */
    public final TextField usernameTextField = new TextField(
                                                            "return Ext.ComponentQuery.query('secu-create-user-dialog #userNameTextField')[0].inputId");

    public final Text passwordLabel = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog #passwordField')[0].getEl().query('label')[0].id");

    public final TextField passwordTextField = new TextField(
                                                            "return Ext.ComponentQuery.query('secu-create-user-dialog #passwordField')[0].inputId");

    public final Text confirmPasswordLabel = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog #confirmPasswordField')[0].getEl().query('label')[0].id");

    public final TextField confirmPasswordTextField = new TextField(
                                                                   "return Ext.ComponentQuery.query('secu-create-user-dialog #confirmPasswordField')[0].inputId");

    public final Text authorizationsTitleText = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog #authorizationLabel')[0].id");

    /**
     * Both queries are scoped to the gridEditor part: the first finds the row view, the second
     * finds the column header container.
     */
    public final Table authorizationTable = new Table("return Ext.ComponentQuery.query('secu-create-user-dialog #gridEditor gridview')[0].id",
                                                      "return Ext.ComponentQuery.query('secu-create-user-dialog #gridEditor headercontainer')[0].id");

    /**
     * Located by position as the first superbutton in the dialog; cancelButton is the third (index
     * 2), so the order of superbuttons fixes both.
     */
    public final Button editButton = new Button("return Ext.ComponentQuery.query('secu-create-user-dialog yoda-superbutton')[0].id", "Edit");

    public final Text requiredFieldsText = new Text("STUBBED");

    /**
     * Found by the submitButton item id, and its expected label is 'Create', not 'OK'.
     */
    public final Button okButton = new Button("return Ext.ComponentQuery.query('secu-create-user-dialog #submitButton')[0].id", "Create");

    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('secu-create-user-dialog yoda-superbutton')[2].id", "Cancel");

    /**
     * Returns false at once if the title is absent. If it is present, the text must match 'Create
     * User' character for character. A STUBBED query is logged and reported as displayed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Same decision as isDisplayed(), with timeOutSeconds handed to exists; the text comparison
     * that follows does not use it.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Lets tests compare against or report the title this check expects.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
