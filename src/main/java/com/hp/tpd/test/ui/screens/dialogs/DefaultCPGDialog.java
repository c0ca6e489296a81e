/*
 * Base page model for a CPG dialog with the name field, storage system, device and RAID
 * drop-downs, estimate and advanced check boxes, and Cancel. Its constructor is protected, so a
 * subclass must supply the title to expect. isDisplayed compares the first header under
 * prov-createeditcpg against that title, and a STUBBED title query counts as shown.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public class DefaultCPGDialog {

    /**
     * Set only by the constructor. If a subclass passes null, String.equals(null) is false, so an
     * existing title never matches.
     */
    private String expectedTitleText = null;

    public final Text titleText = new Text(
            "Ext.ComponentQuery.query('prov-createeditcpg header')[0].id");

    public final TextField cpgNameTextField = new TextField(
            "Ext.ComponentQuery.query('#cpgNametextfield')[0].inputId");

    /**
     * First combobox in the dialog by position, so a combobox placed before it would be picked up
     * instead.
     */
    public final DropDown storageSystemDropDown = new DropDown(
            "Ext.ComponentQuery.query('prov-createeditcpg combobox')[0].id");

    public final DropDown deviceTypeDropDown = new DropDown(
            "Ext.ComponentQuery.query('#deviceTypecombo')[0].id");

    public final DropDown raidTypeDropDown = new DropDown(
            "Ext.ComponentQuery.query('#raidTypecombo')[0].id");

    /**
     * Both check boxes are found by item id, so their position in the dialog does not matter.
     */
    public final CheckBox estimateFreeSpaceCheckBox = new CheckBox(
            "Ext.ComponentQuery.query('#estimateCheckbox')[0].id");

    public final CheckBox advancedOptionsCheckBox = new CheckBox(
            "Ext.ComponentQuery.query('#advancedCheckbox')[0].id");

    public final Button cancelButton = new Button(
            "Ext.ComponentQuery.query('prov-createeditcpg button[text=Cancel]')[0].id",
            "Cancel");

    /**
     * Callers outside the package or hierarchy cannot build one directly; a subclass fixes the
     * title, for example 'Create CPG' would make isDisplayed look for exactly that text.
     */
    protected DefaultCPGDialog(String expectedDisplayedText) {
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * Checks without waiting. A STUBBED title query is logged and returns true. A missing title
     * returns false. Otherwise the header text must equal expectedTitleText exactly.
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
     * Same checks, with timeOutSeconds passed to exists; the text comparison afterwards is a
     * single read.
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

    /**
     * Returns the title given by the subclass, so tests can compare or report it.
     */
    public String getExpectedTitleText() {
        return this.expectedTitleText;
    }

}
