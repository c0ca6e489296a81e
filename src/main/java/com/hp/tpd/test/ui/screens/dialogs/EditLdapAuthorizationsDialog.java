/*
 * Models the Edit Authorizations dialog for LDAP as one shared enum instance with fields for the
 * title, help button, prompt label, authorizations table and three buttons inside
 * secu-ldap-edit-auths-dialog. isDisplayed checks only that the title exists and equals the
 * expected text exactly. A title query set to the literal STUBBED skips the check after logging
 * and returns true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum EditLdapAuthorizationsDialog {

    INSTANCE;

    /**
     * String.equals treats the asterisk as a plain character, so the displayed title must end with
     * "*" to match; "Edit Authorizations" alone gives false.
     */
    private String expectedTitleText = "Edit Authorizations*"; //$NON-NLS-1$

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog header')[0].id"); //$NON-NLS-1$

    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog yoda-helpbutton')[0].id", //$NON-NLS-1$
            ""); //$NON-NLS-1$

    public final Text editAuthorizationsMessageText = new Text(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog #promptLabel')[0].id"); //$NON-NLS-1$

    public final Table editAuthorizationsTable = new Table(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog gridview')[0].id", //$NON-NLS-1$
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog headercontainer')[0].id"); //$NON-NLS-1$

    /**
     * Both this field and editAuthorizationsButton hold "Edit": this one is the first
     * yoda-superbutton, the other is found by the #submitButton item id.
     */
    public final Button editButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog yoda-superbutton')[0].id", //$NON-NLS-1$
            "Edit"); //$NON-NLS-1$

    public final Button editAuthorizationsButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog #submitButton')[0].id", //$NON-NLS-1$
            "Edit"); //$NON-NLS-1$

    /**
     * Index 2 picks the third yoda-superbutton in the dialog.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('secu-ldap-edit-auths-dialog yoda-superbutton')[2].id", //$NON-NLS-1$
            "Cancel"); //$NON-NLS-1$

    /**
     * Returns false when the title is missing or differs in any character, including the trailing
     * asterisk.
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
