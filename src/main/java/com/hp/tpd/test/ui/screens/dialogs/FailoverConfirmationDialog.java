/*
 * Page object for the failover confirmation dialog, held as a single enum instance. Every element
 * is built with the query "STUBBED", so isDisplayed takes the branch that logs and returns true
 * without touching the page. Once real queries are set, it requires the title to exist and equal
 * "Failover Confirmation" exactly.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.Text;

public enum FailoverConfirmationDialog
{
    INSTANCE;

    /**
     * Only consulted when the title query is not "STUBBED".
     */
    private String expectedTitleText = "Failover Confirmation";

    /**
     * With this query, both isDisplayed overloads return true after logging, whatever the page
     * shows.
     */
    public final Text titleText = new Text("STUBBED");
    public final Text messageText = new Text("STUBBED");
    public final CheckBox forceFailoverCheckBox = new CheckBox("STUBBED");
    public final Button okButton = new Button("STUBBED", "OK");
    public final Button cancelButton = new Button("STUBBED", "Cancel");

    /**
     * Checks with no wait; the result is false if the title is absent or differs in any character.
     */
    public boolean isDisplayed()
    {
        boolean returnValue = true;

        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists())
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * The timeout is passed only to exists; getText runs once after it.
     */
    public boolean isDisplayed(final int timeOutSeconds)
    {
        boolean returnValue = true;

        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText()
    {
        return this.expectedTitleText;
    }
}
