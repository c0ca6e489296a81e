/*
 * Locates the Delete File Storage Pools confirmation, a yoda-messagebox, and decides whether it is
 * showing. The queries are not tied to a particular message box: they take the first or an indexed
 * match, so they reach whichever message box Ext JS lists first. isDisplayed therefore checks more
 * than presence: the header text must equal the expected title and the Continue and Delete button
 * must exist.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Text;

public enum ConfirmDeleteFileStoragePoolsDialog {
    INSTANCE;

    private String expectedTitleText = "Delete File Storage Pools";

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('yoda-messagebox header')[0].id");
    /**
     * The help button and the warning icon are the third and first entries in the header's own
     * item list, found by position rather than by type.
     */
    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('yoda-messagebox header')[0].items.items[2].id",
            "");
    public final Icon warningIcon = new Icon(
            "return Ext.ComponentQuery.query('yoda-messagebox header')[0].items.items[0].id");

    public final Text warningText = new Text(
            "return Ext.ComponentQuery.query('yoda-messagebox displayfield')[0].id");

    public final Button continueAndDeleteButton = new Button(
            "return Ext.ComponentQuery.query('yoda-messagebox button')[0].id",
            "Continue and Delete");
    /**
     * Cancel is the button at index 3 among the message box buttons, so adding buttons before it
     * changes the match.
     */
    public final Button CancelButton = new Button(
            "return Ext.ComponentQuery.query('yoda-messagebox button')[3].id",
            "Cancel");

    /**
     * After the title checks, a third check requires the Continue and Delete button to exist. Each
     * check runs only if the one before it passed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists()) {
                returnValue = false;
            }
            else if (!titleText.getText().equals(expectedTitleText)) {
                returnValue = false;
            }
            else if (!continueAndDeleteButton.exists()) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Each exists call here receives timeOutSeconds on its own, once for the header and once for
     * the button.
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            }
            else if (!titleText.getText().equals(expectedTitleText)) {
                returnValue = false;
            }
            else if (!continueAndDeleteButton.exists(timeOutSeconds)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
