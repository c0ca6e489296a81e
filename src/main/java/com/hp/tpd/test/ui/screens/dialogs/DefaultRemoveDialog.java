package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Title-only display check. The protected constructor means instances come from subclasses or this
 * package, and each one supplies its own expected title.
 */
public class DefaultRemoveDialog {

    /**
     * This query is the "STUBBED" marker, so both isDisplayed methods always log and return true
     * without touching the page.
     */
    public final Text titleText = new Text(
            "STUBBED");

    /** Contains the expected text for the title text */
    private String expectedTitleText;

    /**
     * Constructor
     * 
     * @param expectedDisplayedText
     *            A {@link String} containing the expected title text.
     */
    protected DefaultRemoveDialog(String expectedDisplayedText) {
        this.expectedTitleText = expectedDisplayedText;
    }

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
                // Exact comparison: a difference in case or whitespace, or a null expected title,
                // gives false.
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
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

        // While the title stays stubbed, this branch is always taken and timeOutSeconds has no
        // effect.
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
