/*
 * Base confirmation dialog with a title, message, OK and Cancel, all located by the STUBBED
 * marker. A subclass passes its expected title through the protected constructor. Because the
 * title query is STUBBED, both isDisplayed methods log and return true without any page lookup.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Text;

public class DefaultConfirmationDialog {

    private String expectedTitleText = null;

    /**
     * STUBBED here sends isDisplayed down its first branch, so the title text is never compared.
     */
    public final Text titleText = new Text("STUBBED");

    public final Text messageText = new Text("STUBBED");

    public final Button okButton = new Button("STUBBED", "OK");

    public final Button cancelButton = new Button("STUBBED", "Cancel");

    /**
     * Stores the subclass's title, such as 'Deactivate Confirmation', for getExpectedTitleText and
     * the text check.
     */
    protected DefaultConfirmationDialog(String expectedDisplayedText) {
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * The order matters: the STUBBED test comes first, so exists and getText are reached only for
     * a real title query.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists()) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Same as isDisplayed(), with timeOutSeconds passed only to the presence check.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true;

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName()
                + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }

        return returnValue;
    }

    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }

}
