/*
 * Models a user-deletion confirmation message box as one shared enum instance. Its public fields
 * find the title, message text, user text and two buttons through Ext JS component queries that
 * return an element id. Tests use these fields directly and call isDisplayed to decide whether the
 * box is on screen. isDisplayed checks the title first and looks at userText only when the title
 * exists and reads exactly the expected text. If a part's query is the literal STUBBED, its check
 * is skipped after a log line, which leaves the result true.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;

public enum DeleteUserConfirmationDialog {

    INSTANCE;

    /**
     * Compared with String.equals, so the match is exact and case-sensitive: a title reading
     * "Delete User" or "delete users" makes isDisplayed return false.
     */
    private String expectedTitleText = "Delete Users"; //$NON-NLS-1$

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('yoda-messagebox header')[0].id"); //$NON-NLS-1$

    public final Text messageText = new Text(
            "return Ext.ComponentQuery.query('yoda-messagebox displayfield')[0].id"); //$NON-NLS-1$

    /**
     * Uses the same query as messageText, so both fields resolve to the first displayfield inside
     * the message box.
     */
    public final Text userText = new Text(
            "return Ext.ComponentQuery.query('yoda-messagebox displayfield')[0].id"); //$NON-NLS-1$

    public final Button deleteUserButton = new Button(
            "return Ext.ComponentQuery.query('yoda-messagebox button')[0].id", "Delete"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Index 3 takes the fourth button the query matches, while deleteUserButton takes the first.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('yoda-messagebox button')[3].id", "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Starts at true and clears the flag on the first failed check; once the title fails, userText
     * is never queried. Example: a title present and reading "Delete Users" with no user text
     * gives false.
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

        // Reached with true only when the title check passed or was skipped, so a missing or wrong
        // title costs no second lookup.
        if (returnValue) {
            if (userText.getQueries()[0].equals("STUBBED")) { //$NON-NLS-1$
                Utility.log(this
                        .getClass()
                        .getSimpleName()
                        + "::isDisplayed === The userText query for this screen is currently " //$NON-NLS-1$
                        + "stubbed out.  "
                        + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                if (!userText.exists()) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Follows the same steps as isDisplayed(), but passes timeOutSeconds to each exists call; the
     * title's getText is called without a timeout.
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
            if (userText.getQueries()[0].equals("STUBBED")) { //$NON-NLS-1$
                Utility.log(this
                        .getClass()
                        .getSimpleName()
                        + "::isDisplayed === The userText query for this screen is currently " //$NON-NLS-1$
                        + "stubbed out.  "
                        + "Returning a value of '" + returnValue + "' ==="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                if (!userText.exists(timeOutSeconds)) {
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
