package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Single shared instance with a fixed expected title.
 */
public enum DeleteFileStoresConfirmationDialog {

    INSTANCE;

    /**
     * Compared with String.equals against the rendered title once titleText has a real query.
     */
    private String expectedTitleText = "Delete File Stores";

    public final Icon warningIcon = new Icon(
            "STUBBED");

    /**
     * Every locator here is the "STUBBED" marker. Both isDisplayed methods therefore log twice and
     * return true without touching the page, and timeOutSeconds is never used.
     */
    public final Text titleText = new Text(
            "STUBBED");

    public final Text messageText = new Text(
            "STUBBED");

    public final Button continueAndDeleteButton =
            new Button(
                    "STUBBED",
                    "Continue and Delete");

    public final Button cancelButton =
            new Button(
                    "STUBBED",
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
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        if ( returnValue ) {
            // Reached only while returnValue is still true. With a real query, the button's
            // existence would become a second condition.
            if ( this.continueAndDeleteButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The continueAndDeleteButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.continueAndDeleteButton.exists() ) {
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
        if ( returnValue ) {
            // The title and the button each get the full timeout in the exists calls, so a real
            // query here can add a second wait.
            if ( this.continueAndDeleteButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The continueAndDeleteButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.continueAndDeleteButton.exists(timeOutSeconds) ) {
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
