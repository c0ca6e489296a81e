/*
 * Models the Delete Users dialog as one shared enum instance, with fields for the title, help
 * button, message label, users table and two buttons, each found through an Ext JS component
 * query. isDisplayed first checks that the title exists and equals the expected text. Only when
 * that passes does it check that the users table exists. A title or table query set to the literal
 * STUBBED skips that check after logging, and the result stays true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum DeleteUserDialog {

    INSTANCE;

    /**
     * Same string as the confirmation message box's title, so the title alone does not tell the
     * two apart; the component type in every query (secu-removeuserdialog) and the table check do.
     */
    private String expectedTitleText = "Delete Users"; //$NON-NLS-1$

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('secu-removeuserdialog header')[0].id"); //$NON-NLS-1$

    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('secu-removeuserdialog yoda-slideoutbutton')[0].id", ""); //$NON-NLS-1$ //$NON-NLS-2$

    public final Text messageText = new Text(
            "return Ext.ComponentQuery.query('secu-removeuserdialog label')[0].id"); //$NON-NLS-1$

    /**
     * The first query returns the grid view id and the second the header container id, both
     * searched under #deluserSupertable in the first secu-removeuserdialog.
     */
    public final Table userTable = new Table(
            "return Ext.ComponentQuery.query('secu-removeuserdialog')[0].query('#deluserSupertable gridview')[0].id", //$NON-NLS-1$
            "return Ext.ComponentQuery.query('secu-removeuserdialog')[0].query('#deluserSupertable headercontainer')[0].id"); //$NON-NLS-1$

    /**
     * Found by item id rather than by position, so adding buttons to the dialog does not shift it.
     */
    public final Button deleteUserButton = new Button(
            "return Ext.ComponentQuery.query('secu-removeuserdialog')[0].query('#secu-removeUserDlgRemoveBtn')[0].id", //$NON-NLS-1$
            "Delete"); //$NON-NLS-1$

    /**
     * Index 1 picks the second yoda-superbutton in the dialog.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('secu-removeuserdialog yoda-superbutton')[1].id", "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Returns false on a missing or mismatched title without touching the table. Example: the
     * title reads "Delete Users" and the grid view exists, which gives true.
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

        if (returnValue) {
            // Table exposes one table query through getTableQuery, so the STUBBED test reads that
            // string instead of a query array.
            if (userTable.getTableQuery().equals("STUBBED")) { //$NON-NLS-1$
                Utility.log(this.getClass().getSimpleName()
                        + "::isDisplayed === The userTable query for this screen is currently " //$NON-NLS-1$
                        + "stubbed out.  " + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                if (!userTable.exists()) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Same sequence as isDisplayed(), with timeOutSeconds passed to the title's and table's exists
     * calls.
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

        if (returnValue) {
            if (userTable.getTableQuery().equals("STUBBED")) { //$NON-NLS-1$
                Utility.log(this.getClass().getSimpleName()
                        + "::isDisplayed === The userTable query for this screen is currently " //$NON-NLS-1$
                        + "stubbed out.  " + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                if (!userTable.exists(timeOutSeconds)) {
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
