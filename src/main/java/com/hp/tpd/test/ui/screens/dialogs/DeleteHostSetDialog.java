package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Single shared instance with a fixed expected title.
 */
public enum DeleteHostSetDialog {

    INSTANCE;

    /**
     * Compared exactly with the rendered header text, so the plural wording must match.
     */
    private String expectedTitleText = "Delete Host Sets";

    public final Icon warningIcon = new Icon(
            "STUBBED");

    public final Text titleText = new Text(
            "Ext.ComponentQuery.query('prov-deleteHostSetDialog header')[0].id");

    public final Button helpButton =
            new Button(
                    "Ext.ComponentQuery.query('prov-deleteHostSetDialog yoda-helpbutton')[0].id",
                    "");

    /**
     * Takes the first label in the dialog, so adding a label before it changes the result.
     */
    public final Text messageText = new Text(
            "Ext.ComponentQuery.query('prov-deleteHostSetDialog label')[0].id");

    public final Table hostSetTable =
            new Table(
                    "Ext.ComponentQuery.query('prov-deleteHostSetDialog gridview')[0].id",
                    "Ext.ComponentQuery.query('prov-deleteHostSetDialog headercontainer')[0].id");

    /**
     * The itemId selector is not scoped to this dialog, so the first match on the page is used.
     */
    public final Button deleteHostSetsButton =
            new Button("Ext.ComponentQuery.query('#deleteHostSetSubmit')[0].id",
                    "Delete");

    public final Button cancelButton =
            new Button(
                    "Ext.ComponentQuery.query('prov-deleteHostSetDialog button[text=Cancel]')[0].id",
                    "Cancel");

    /**
     * Returns {@link Boolean#TRUE} if title text element is displayed based on
     * the given query and expected text
     * 
     * @return {@code true} if dialog exists on the screen; {@code false}
     *         otherwise.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if ( this.titleText.getQueries()[0].equals("STUBBED") ) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed "
                    + "out.  Returning a value of '" + returnValue + "' ===");
        } else {
            if ( !this.titleText.exists() ) {
                returnValue = false;
            }
            else {
                // Exact comparison: a difference in case or whitespace gives false.
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        // The delete button must also exist. It is checked only when the title has already passed.
        if ( returnValue ) {
            if ( this.deleteHostSetsButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteHostSetsButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.deleteHostSetsButton.exists() ) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns {@link Boolean#TRUE} if title text element is displayed based on
     * the given query and expected text
     * 
     * @param timeOutSeconds
     *            Maximum number of seconds to wait for the title text element
     *            to exist on the page.
     * @return {@code true} if dialog exists on the screen; {@code false}
     *         otherwise.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if ( this.titleText.getQueries()[0].equals("STUBBED") ) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed "
                    + "out.  Returning a value of '" + returnValue + "' ===");
        } else {
            if ( !this.titleText.exists(timeOutSeconds) ) {
                returnValue = false;
            }
            else {
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        // The button check reuses timeOutSeconds, so each exists call may wait the full time.
        if ( returnValue ) {
            if ( this.deleteHostSetsButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteHostSetsButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.deleteHostSetsButton.exists(timeOutSeconds) ) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns the expected title text.
     * 
     * @return A {@link String} containing the expected title text.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }

}
