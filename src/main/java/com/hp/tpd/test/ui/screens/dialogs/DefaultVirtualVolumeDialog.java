package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSetToggle;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * This class represents dialog UI elements and settings. Typically elements and
 * settings are a combination of logical concepts and physical elements that
 * Ext JS component queries have been used to identify and interact with.
 */
public class DefaultVirtualVolumeDialog {

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog header')[0].id");

    /**
     * Text fields are picked by position: the name is index 0 and the size is index 3. Indexes 1
     * and 2 are not mapped in this class.
     */
    public final TextField nameTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog textfield')[0].inputId");

    /**
     * Combo boxes are picked by position among all comboboxes in the dialog: allocation 0, storage
     * system 1, size unit 2, cpgDropDown 3. Inserting a combobox shifts every index after it.
     */
    public final DropDown storageSystemDropDown = new DropDown(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog combobox')[1].id");

    public final DropDown cpgDropDown = new DropDown(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog combobox')[3].id");

    public final DropDown allocationDropDown = new DropDown(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog combobox')[0].id");

    public final DropDown sizeUnitDropDown = new DropDown(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog combobox')[2].id");

    public final TextField sizeTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog textfield')[3].inputId");

    /**
     * Moves from the fieldset component to its DOM element and takes the first element with the
     * x-fieldset-header class inside it.
     */
    public final Text optionalSettingsLabel = new Text(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog yoda-grouppanel fieldset')"
                    + "[0].getEl().query('.x-fieldset-header')[0].id");

    /**
     * This is the third button in the dialog, so a button added before it changes which one is
     * found.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog button')[2].id",
            "Cancel");

    public final FieldSetToggle optionalSettingsFieldSetToggle = new FieldSetToggle(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog fieldset')[0].id");

    /** Contains the expected text for the title text */
    private String expectedTitleText;

    /**
     * Constructor
     * 
     * @param expectedDisplayedText
     *            A {@link String} containing the expected title text.
     */
    protected DefaultVirtualVolumeDialog(String expectedDisplayedText) {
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

        // A stubbed title skips the page entirely and reports the dialog as displayed.
        if ( this.titleText.getQueries()[0].equals("STUBBED") ) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed "
                    + "out.  Returning a value of '" + returnValue + "' ===");
        } else {
            if ( !this.titleText.exists() ) {
                returnValue = false;
            }
            else {
                // Exact String.equals: the rendered title must match the constructor argument
                // character for character.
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
        // Only the existence test uses timeOutSeconds. The text comparison that follows runs once.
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
