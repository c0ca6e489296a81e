/*
 * Models the Remove User Connections confirmation as an enum singleton. Its title is looked up
 * inside secu-remove-connection-dialog, but its message and buttons are looked up in
 * yoda-messagebox. Both isDisplayed overloads run in two stages: first the marker, existence and
 * exact-text title checks, then, only if these pass, a warning icon check. The icon's query is the
 * "STUBBED" marker, so the second stage currently only logs. The result is therefore decided by
 * the title alone.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public enum RemoveUserConnectionConfirmationDialog {
    INSTANCE;

    private String expectedTitleText = "Remove User Connections";
    /**
     * Its marker query makes the second stage of both isDisplayed overloads log instead of looking
     * for the icon.
     */
    public final com.hp.tpd.test.ui.elements.Icon    warningIcon          = new com.hp.tpd.test.ui.elements.Icon("STUBBED");
    public final com.hp.tpd.test.ui.elements.Text    titleText            = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('secu-remove-connection-dialog header')[0].id");
    /**
     * Scoped to the first yoda-messagebox, not to the remove-connection dialog where the title
     * lives.
     */
    public final com.hp.tpd.test.ui.elements.Text    messageText          = new com.hp.tpd.test.ui.elements.Text("return Ext.ComponentQuery.query('yoda-messagebox displayfield')[0].id");
    public final com.hp.tpd.test.ui.elements.Button  removeConnectionButton = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('yoda-messagebox button')[0].id", "Remove");
    /**
     * Picks the button at index 3 among all yoda-messagebox buttons, so it depends on how many
     * buttons come before it; removeConnectionButton takes index 0.
     */
    public final com.hp.tpd.test.ui.elements.Button  cancelButton         = new com.hp.tpd.test.ui.elements.Button("return Ext.ComponentQuery.query('yoda-messagebox button')[3].id", "Cancel");

    RemoveUserConnectionConfirmationDialog() {
    }

    /**
     * Untimed two-stage check: a title that is missing or reads differently makes the result false
     * and skips the icon stage; otherwise the icon stage may still turn it false.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this dialog is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        // Guards the icon stage so it runs only after the title stage has passed.
        if (returnValue) {
            if (warningIcon.getQueries()[0].equals("STUBBED")) {
                com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName()
                        + "::isDisplayed === The warningIcon query for this dialog is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
            } else if (!warningIcon.exists()) {
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * The timed form passes the full timeOutSeconds to each of the two exists calls, not one
     * shared budget.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this dialog is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        if (returnValue) {
            if (warningIcon.getQueries()[0].equals("STUBBED")) {
                com.hp.tpd.test.helpers.Utility.log(this.getClass().getSimpleName()
                        + "::isDisplayed === The warningIcon query for this dialog is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
            } else if (!warningIcon.exists(timeOutSeconds)) {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }
}
