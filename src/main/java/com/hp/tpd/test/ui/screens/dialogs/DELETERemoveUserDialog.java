/*
 * Enum singleton page model of a remove-user dialog. Every locator holds the STUBBED marker, and
 * isDisplayed rests on whether the users table exists.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum DELETERemoveUserDialog {

    INSTANCE;

    public final Text titleText = new Text("STUBBED");

    public final Button helpButton = new Button("STUBBED", "");

    public final Table usersTable = new Table("STUBBED", "STUBBED");

    public final Button okButton = new Button("STUBBED", "OK");

    public final Button cancelButton = new Button("STUBBED", "Cancel");

    /**
     * Unlike the other dialogs, skips the STUBBED test and the title text, returning whatever
     * usersTable.exists() reports.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (!usersTable.exists()) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Same, with timeOutSeconds passed to the table's exists.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (!usersTable.exists(timeOutSeconds)) {
            returnValue = false;
        }

        return returnValue;
    }
}
