/*
 * Models the LDAP authorizations grid editor as one shared enum instance. Its fields cover the
 * title, help button, message and table labels, the authorization group drop-down, the group DN
 * text field, Add and Delete buttons, the authorizations table, and the OK and Cancel buttons, all
 * found by Ext JS queries inside secu-ldap-auth-grid-editor. isDisplayed checks only that the
 * title exists and equals the expected text. A title query set to the literal STUBBED skips the
 * check after logging and returns true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum EditLdapAuthGridEditorDialog {

    INSTANCE;

    /**
     * Matched with String.equals, so a title such as "Authorizations (3)" or "authorizations"
     * fails isDisplayed.
     */
    private String expectedTitleText = "Authorizations"; //$NON-NLS-1$

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor header')[0].id"); //$NON-NLS-1$

    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor yoda-helpbutton')[0].id", //$NON-NLS-1$
            ""); //$NON-NLS-1$

    /**
     * Index 0 picks the first label in the editor; authorizationTableTitleText uses index 1 for
     * the second, so a new label placed ahead of them would shift both.
     */
    public final Text editGroupAuthorizationsMessageText = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor label')[0].id"); //$NON-NLS-1$

    public final Text authorizationGroupLabel = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #authGroupCombobox')[0].getEl().query('label')[0].id"); //$NON-NLS-1$

    public final DropDown authorizationGroupDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #authGroupCombobox')[0].id"); //$NON-NLS-1$

    public final Text groupDnLabel = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #groupDNField')[0].getEl().query('label')[0].id"); //$NON-NLS-1$

    /**
     * Reached through inputId, so it points at the input element itself rather than the field
     * wrapper that groupDnLabel searches.
     */
    public final TextField groupDnTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #groupDNField')[0].inputId"); //$NON-NLS-1$

    public final Button addButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #addBtn')[0].id", //$NON-NLS-1$
            "Add"); //$NON-NLS-1$

    public final Button deleteButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #deleteBtn')[0].id", //$NON-NLS-1$
            "Delete"); //$NON-NLS-1$

    public final Text authorizationTableTitleText = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor label')[1].id"); //$NON-NLS-1$

    /**
     * The grid view and header container are both taken from the #gridClone grid inside the
     * editor.
     */
    public final Table authorizationTable = new Table(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #gridClone gridview')[0].id", //$NON-NLS-1$
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor #gridClone headercontainer')[0].id"); //$NON-NLS-1$

    /**
     * Built with the literal STUBBED as its query; neither isDisplayed overload reads this field.
     */
    public final Text requiredFieldsText = new Text("STUBBED"); //$NON-NLS-1$

    /**
     * Indices 3 and 4 pick the fourth and fifth yoda-superbutton in the editor, so their order on
     * screen decides which field finds OK and which finds Cancel.
     */
    public final Button okButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor yoda-superbutton')[3].id", //$NON-NLS-1$
            "OK"); //$NON-NLS-1$

    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-auth-grid-editor yoda-superbutton')[4].id", //$NON-NLS-1$
            "Cancel"); //$NON-NLS-1$

    /**
     * The result is true only when the title exists and equals "Authorizations"; table, fields and
     * buttons are not checked.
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
     * Same check as isDisplayed(), with timeOutSeconds passed to the title's exists call only.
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
