/*
 * Models the Remove User Connections dialog as an enum singleton whose elements are looked up by
 * Ext JS queries inside secu-remove-connection-dialog. Both isDisplayed overloads run in two
 * stages. The title must pass the marker, existence and exact-text checks, and only then is the
 * connections table checked for existence. If either table query is the marker, the table stage
 * logs and leaves the result true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public enum RemoveUserConnectionDialog {
    INSTANCE;

    private String expectedTitleText = "Remove User Connections";
    /**
     * Same title query and expected text as RemoveUserConnectionConfirmationDialog, so the title
     * stage alone cannot tell the two apart; the table stage can.
     */
    public final com.hp.tpd.test.ui.elements.Text    titleText            = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('secu-remove-connection-dialog header')[0].id");
    public final com.hp.tpd.test.ui.elements.Text    messageText          = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('secu-remove-connection-dialog label')[0].id");
    public final com.hp.tpd.test.ui.elements.Button  helpButton           = new com.hp.tpd.test.ui.elements.Button(
            "return Ext.ComponentQuery.query('secu-remove-connection-dialog yoda-slideoutbutton')[0].id", "");
    /**
     * The grid view and header container queries are both narrowed by the delconnectionSupertable
     * item id, so another grid in the dialog will not match.
     */
    public final com.hp.tpd.test.ui.elements.Table   connectionsTable     = new com.hp.tpd.test.ui.elements.Table(
            "return Ext.ComponentQuery.query('secu-remove-connection-dialog #delconnectionSupertable gridview')[0].id",
            "return Ext.ComponentQuery.query('secu-remove-connection-dialog #delconnectionSupertable headercontainer')[0].id");
    public final com.hp.tpd.test.ui.elements.Button  removeConnectionButton = new com.hp.tpd.test.ui.elements.Button(
            "return Ext.ComponentQuery.query('secu-remove-connection-dialog #secu-removeConnectionDlgRemoveBtn')[0].id", "Remove");
    /**
     * Index 1 among the dialog's yoda-superbutton components, so its position in that order
     * matters.
     */
    public final com.hp.tpd.test.ui.elements.Button  cancelButton         = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('secu-remove-connection-dialog yoda-superbutton')[1].id",
                                                                                  "Cancel");

    RemoveUserConnectionDialog() {
    }

    /**
     * Untimed form: exists() is called without a timeout on both the title and the table.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        // Runs only when the title stage passed, so a wrong title is reported without querying the
        // table.
        if (returnValue) {
            // If either of the two table queries is the marker, the table is not checked at all.
            if (connectionsTable.getHeadingQuery().equals("STUBBED") || connectionsTable.getTableQuery().equals("STUBBED")) {
                com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === One of the connectionsTable queries for this screen is currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                // The table only has to exist; its rows and headings are not read here.
                if (!connectionsTable.exists()) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * The timed form gives timeOutSeconds separately to the title check and to the table check.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        if (returnValue) {
            if (connectionsTable.getHeadingQuery().equals("STUBBED") || connectionsTable.getTableQuery().equals("STUBBED")) {
                com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === One of the connectionsTable queries for this screen is currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                // Waits up to the given timeout for the table, as the title check did, so together
                // the two checks may take about twice the timeout.
                if (!connectionsTable.exists(timeOutSeconds)) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
