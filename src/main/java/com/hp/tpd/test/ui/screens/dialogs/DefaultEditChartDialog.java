package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBoxGroup;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.SelectorWithLabel;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.popups.ComponentFilterTablePopup;
import com.hp.tpd.test.ui.screens.popups.SystemsPopup;

/**
 * Dialog box to edit chart configuration
 *
 */
public class DefaultEditChartDialog {

    /**
     * Exact header text isDisplayed compares against. It tells this dialog apart from the other
     * edit chart dialogs.
     */
    private String expectedTitleText;

    /* These elements are present in all modes */
    public final Text titleText = new Text("Ext.ComponentQuery.query('perf-editchartdialog header')[0].id");
    public final SelectorWithLabel storageSystemDropDown = new SelectorWithLabel("Ext.ComponentQuery.query('#systemSuperfield')[0].id");
    /**
     * Both popups are shared singleton instances, so every dialog object refers to the same popup
     * objects.
     */
    public final SystemsPopup systemsPopup = SystemsPopup.INSTANCE;
    /**
     * Uses the "STUBBED" marker, as do the metric radio buttons and drop-downs below. isDisplayed
     * looks only at titleText.
     */
    public final SelectorWithLabel componentDropDown = new SelectorWithLabel("STUBBED");
    public final ComponentFilterTablePopup componentFilterTablePopup = ComponentFilterTablePopup.INSTANCE;

    public final RadioButton metricAllRadioButton = new RadioButton("STUBBED", "STUBBED");
    public final RadioButton metricTopRadioButton = new RadioButton("STUBBED", "STUBBED");
    public final RadioButton metricBottomRadioButton = new RadioButton("STUBBED", "STUBBED");
    public final DropDown metricTopDropDown = new DropDown("STUBBED");
    public final DropDown metricBottomDropDown = new DropDown("STUBBED");

    public final CheckBoxGroup showChartCheckBoxGroup = new CheckBoxGroup("Ext.ComponentQuery.query('#metricCategoryGroup')[0].id");

    /**
     * Takes the dialog's first button by position. A button added ahead of it changes what this
     * resolves to.
     */
    public final Button helpButton = new Button("Ext.ComponentQuery.query('perf-editchartdialog button')[0].id", "");
    public final Button cancelButton = new Button("Ext.ComponentQuery.query('perf-editchartdialog button[text=Cancel]')[0].id", "Cancel");
    /**
     * Found by itemId rather than by text, so the "Ok" label can change without affecting the
     * lookup.
     */
    public final Button okButton = new Button("Ext.ComponentQuery.query('#okFiltersButton')[0].id", "Ok");

    /**
     * Default hidden constructor for protected access.
     *
     * @param expectedDisplayedText
     */
    protected DefaultEditChartDialog(String expectedDisplayedText) {
        // Protected, so a subclass fixes the title to match.
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * Check to see if this page is currently displayed.
     *
     * @return boolean Returns true if the current page is displayed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true; // all stubs pass true

        // A stubbed title query bypasses all checks and yields true after logging.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText" +
                        " query for this screen is currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
        } else {
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                // Text must equal the expected title exactly. A null expected title always gives
                // false.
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
            // The timeout applies to waiting for the title to exist, not to the text check.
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
     * Returns the 'Title Text' that distinguishes this dialog from the other edit chart
     * dialog boxes.
     *
     * @return String - The title text of this dialog box.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
