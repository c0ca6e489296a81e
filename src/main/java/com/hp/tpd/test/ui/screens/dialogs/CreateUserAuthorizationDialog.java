/*
 * Enum singleton page model for the authorizations step of the create-user dialog. Every element
 * is located by an Ext JS component query that returns a DOM id. Each element is built once when
 * INSTANCE is initialised, and all callers share it. isDisplayed judges visibility by the title
 * alone. It treats a STUBBED title query as shown; otherwise the title element must exist and its
 * text must equal 'Authorizations' exactly.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum CreateUserAuthorizationDialog {

    INSTANCE;

    /**
     * Has no setter in this enum, so it stays 'Authorizations' for the life of INSTANCE.
     */
    private String expectedTitleText = "Authorizations";

    /**
     * Takes the second header (index 1) under secu-create-user-dialog, while CreateUserDialog
     * reads index 0 of the same query, so this depends on the authorizations header coming after
     * the dialog's own header.
     */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('secu-create-user-dialog header')[1].id");

    public final Button helpButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor yoda-helpbutton')[0].id", "");

    /**
     * Table gets two queries: the grid view that holds the rows, and the header container that
     * holds the column headings, both under the gridClone part of the editor.
     */
    public final Table authorizationTable = new Table("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #gridClone gridview')[0].id",
                                                      "return Ext.ComponentQuery.query('secu-user-auth-grid-editor #gridClone headercontainer')[0].id");

    /**
     * The label id comes from querying the combobox's DOM element for its first label tag, not
     * from the component itself.
     */
    public final Text storageSystemLabel = new Text("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #systemCombobox')[0].getEl().query('label')[0].id");

    public final DropDown storageSystemDropDown = new DropDown("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #systemCombobox')[0].id");

    public final Text userRoleLabel = new Text("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #roleCombobox')[0].getEl().query('label')[0].id");

    public final DropDown userRoleDropDown = new DropDown("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #roleCombobox')[0].id");

    public final Button addButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #addBtn')[0].id", "Add");

    public final Button editButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #replaceBtn')[0].id", "Edit");

    public final Button deleteButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor #deleteBtn')[0].id", "Delete");

    /**
     * Located by position as the fourth superbutton (index 3) in the editor, so adding or
     * reordering superbuttons there would point this at another button.
     */
    public final Button okButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor yoda-superbutton')[3].id", "OK");

    /**
     * Fifth superbutton (index 4), directly after the OK button, so it depends on the same
     * ordering.
     */
    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('secu-user-auth-grid-editor yoda-superbutton')[4].id", "Cancel");

    /**
     * Checks without waiting. A stubbed title logs and returns true, and a missing title returns
     * false. A title whose text differs from the expected one in any way, including case or
     * spacing, also returns false.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        // The literal STUBBED as the first query marks an element with no page lookup, and the
        // check counts as passed.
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
     * Same checks as isDisplayed(), but passes timeOutSeconds to the existence check only; the
     * title text is then read once.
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

    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
