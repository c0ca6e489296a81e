package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * Dialog box used to locate a drive cage
 *
 */
public class DefaultDriveCageDialog {

    /**
     * Exact header text isDisplayed requires, supplied by the subclass constructor.
     */
    private String expectedTitleText;

    public final Text titleText = new Text("return Ext.ComponentQuery.query('hw-locatecage header')[0].id");
    public final TextField durationTextField = new TextField("return Ext.ComponentQuery.query('hw-locatecage textfield')[0].inputId");
    /**
     * Index 1 takes the second combobox in the dialog, so another combobox added before it shifts
     * the target.
     */
    public final DropDown targetComponentDropDown = new DropDown("return Ext.ComponentQuery.query('hw-locatecage combobox')[1].id");
    /**
     * Start and Cancel are found by position among the dialog's buttons. Reordering or adding
     * buttons swaps or breaks them.
     */
    public final Button startButton = new Button("return Ext.ComponentQuery.query('hw-locatecage button')[0].id", "Start");
    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('hw-locatecage button')[1].id", "Cancel");

    /**
     * Default hidden constructor for protected access.
     */
    protected DefaultDriveCageDialog(String expectedDisplayedText) {
        // Protected, so the expected title comes from a subclass.
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * Check to see if this page is currently displayed.
     * 
     * @return boolean Returns true if the current page is displayed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true; // all stubs pass true

        // A stubbed title query is logged and treated as displayed, with no lookup.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText" +
                        " query for this screen is currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
        } else {
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                // Exact, case-sensitive comparison. A null expected title never matches.
                if (!titleText.getText().equals(expectedTitleText))
                    returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * Overloaded.<br>
     * this one places a longer timeout on the 'exists()' call
     * 
     * @param timeOutSeconds The number of seconds to wait before verifying.
     * @return boolean Returns true if this page is currently displayed.
     */

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = true; // all stubs pass true

        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText" +
                        " query for this screen is currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
        } else {
            // The timeout is passed only to the existence wait for the title.
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            } else {
                if (!titleText.getText().equals(expectedTitleText))
                    returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * Returns the 'Title Text' that distinguishes this dialog from the other drive cage dialog boxes.
     * 
     * @return String - The title text of this dialog box.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
