package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.SelectorWithLabel;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.elements.Toggle;

/**
 * Dialog box to create or edit a file storage pool
 *
 */
public class DefaultCreateEditFileStoragePoolDialog {

    /**
     * Title the live dialog header must equal exactly for isDisplayed to pass. It is set once by
     * the subclass constructor and tells the create and edit variants apart.
     */
    private String expectedTitleText;

    /*
     * These elements are present in both CREATE and EDIT modes
     */
    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool header')[0].id");
    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-helpbutton')[0].id",
            "");
    /**
     * Picks the dialog's first grouppanel by position. optionalSettingsToggle takes the second
     * one, so adding or reordering group panels changes what both resolve to.
     */
    public final Text requiredSettingsTitleText = new Text(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-grouppanel')[0].id");

    public final Text storageSystemLabel = new Text(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool [itemId=\"storageSystem\"]')[0].id");
    public final DropDown storageSystemDropDown = new DropDown(
            "Ext.ComponentQuery.query('#storageSystem')[0].id");
    public final Text nameLabel = new Text(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool [itemId=\"fspName\"]')[0].id");
    /**
     * Same component as nameLabel. The label uses the component id and the text field uses the id
     * of its inputEl.
     */
    public final TextField nameTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool [itemId=\"fspName\"]')[0].inputEl.id");
    public final SelectorWithLabel storageSelector = new SelectorWithLabel(
            "return Ext.ComponentQuery.query('#storageSuperField')[0].id");
    /**
     * storageSelector, storageTrigger and storageText all resolve through the '#storageSuperField'
     * component, so changing that itemId affects all three.
     */
    public final Button storageTrigger = new Button(
            "Ext.ComponentQuery.query('#storageSuperField')[0].getEl().query('.yoda-superfield-picker')[0].id",
            "");
    public final Text storageText = new Text(
            "Ext.ComponentQuery.query('#storageSuperField')[0].inputId");
    public final Button storageHelpButton = new Button(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-slideoutbutton')[0].id",
            "");

    /**
     * Index 1 depends on the required settings panel staying first among the dialog's group
     * panels.
     */
    public final Toggle optionalSettingsToggle = new Toggle(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-grouppanel')[1].id");
    public final Text optionalSettingsTitleText = new Text("STUBBED");

    /* EDIT-ONLY elements */
    public final Text commentLabel = new Text("STUBBED");
    public final TextField commentTextField = new TextField("STUBBED");

    public final Text assignPrimaryNodeLabel = new Text("STUBBED");
    public final DropDown assignPrimaryNodeDropDown = new DropDown("STUBBED");
    public final Text alternateNodeLabel = new Text("STUBBED");
    public final DropDown alternateNodeDropDown = new DropDown("STUBBED");

    public final Text snapshotReclaimSettingsTitleText = new Text("STUBBED");
    public final Text reclaimSpaceLabel = new Text("STUBBED");
    public final DropDown reclaimSpaceIntervalDropDown = new DropDown("STUBBED");
    public final DropDown reclaimSpaceIncrementDropDown = new DropDown("STUBBED");
    public final DropDown reclaimSpaceDaysDropDown = new DropDown("STUBBED");

    public final Text reclaimStrategyLabel = new Text("STUBBED");
    public final DropDown reclaimStrategyDropDown = new DropDown("STUBBED");

    /**
     * Takes the first label in the dialog, so a label added ahead of it changes what this resolves
     * to.
     */
    public final Text requiredLabel = new Text(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool label')[0].id");

    /*
     * These should (theoretically) exist in both EDIT and CREATE modes
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('prov-createfilestoragepool yoda-superbutton[text=\"Cancel\"]')[0].id",
            "Cancel");

    /**
     * Default hidden constructor for protected access.
     *
     * @param expectedDisplayedText
     */
    protected DefaultCreateEditFileStoragePoolDialog(String expectedDisplayedText) {
        // Protected so that only subclasses choose the title that isDisplayed compares against.
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * Check to see if this page is currently displayed.
     *
     * @return boolean Returns true if the current page is displayed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true; // all stubs pass true

        // Only the first title query is tested for the "STUBBED" marker. A stubbed title skips
        // every check, and the method logs and reports true.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText"
                    + " query for this screen is currently stubbed out.  " + "Returning a value of '"
                    + returnValue + "' ===");
        } else {
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                // Exact, case-sensitive match. A null expected title never matches, so the dialog
                // reports not displayed.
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
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText"
                    + " query for this screen is currently stubbed out.  " + "Returning a value of '"
                    + returnValue + "' ===");
        } else {
            // Same checks as isDisplayed(), except the existence check takes timeOutSeconds.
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
     * Returns the 'Title Text' that distinguishes this dialog from the other 'Create or Edit'
     * file storage pool dialog boxes.
     *
     * @return String - The title text of this dialog box.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
