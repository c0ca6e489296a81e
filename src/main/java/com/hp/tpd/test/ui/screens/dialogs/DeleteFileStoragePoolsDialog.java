/*
 * Models the delete-storage-pools dialog as one shared enum instance that holds element handles.
 * Each handle is located by a JavaScript snippet that runs an Ext JS component query and returns a
 * DOM id. Both isDisplayed methods first match the title text against a fixed string, then check
 * that the delete button exists. A check is skipped with a log line when its element's first query
 * is the "STUBBED" marker.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum DeleteFileStoragePoolsDialog {

    /**
     * Every caller shares this one instance and its element objects; apart from the fixed expected
     * title, the enum keeps no per-call state.
     */
    INSTANCE;

    /**
     * Compared with an exact equals against the title element's text, so case, spacing and
     * punctuation must match.
     */
    private String expectedTitleText = "Delete File Storage Pools";

    /**
     * The icon is reached as the first child item of the header, not through a query of its own.
     */
    public final Icon warningIcon = new Icon(
            "return Ext.ComponentQuery.query('prov-fspremovedialog header')[0].items.items[0].id");

    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog header')[0].id");

    public final Button helpButton =
            new Button(
                    "return Ext.ComponentQuery.query('prov-fspremovedialog yoda-helpbutton')[0].id",
                    "");

    public final Text descriptionText = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog displayfield')[0].id");

    /**
     * The table takes two queries: one for the grid view body and one for the grid component.
     */
    public final Table storagePoolTable = new Table(
            "return Ext.ComponentQuery.query('prov-fspremovedialog gridview')[0].id",
            "return Ext.ComponentQuery.query('prov-fspremovedialog grid')[0].id");

    /**
     * Uses inputEl.id so the handle targets the checkbox's input element rather than its outer
     * component.
     */
    public final CheckBox dependentStorageComponentsCheckBox =
            new CheckBox(
                    "return Ext.ComponentQuery.query('prov-fspremovedialog checkbox')[0].inputEl.id");

    /**
     * The warning texts are picked by position among the dialog's displayfields, and
     * descriptionText is index 0, so adding a displayfield before them shifts every index.
     */
    public final Text warn1Text = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog displayfield')[1].id");

    public final Text warn2Text = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog displayfield')[2].id");

    public final Text warn3Text = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog displayfield')[3].id");

    public final Text warn4Text = new Text(
            "return Ext.ComponentQuery.query('prov-fspremovedialog displayfield')[4].id");

    public final Button deleteStoragePoolsButton = new Button(
            "return Ext.ComponentQuery.query("
                    + "'prov-fspremovedialog yoda-superbutton[itemId=\"fspRemoveButton\"]')[0].id",
            "Delete Storage Pools");

    public final Button CancelButton = new Button(
            "return Ext.ComponentQuery.query('prov-fspremovedialog button[text=\"Cancel\"]')[0].id",
            "Cancel");

    /**
     * Returns {@link Boolean#TRUE} if title text element is displayed based on
     * the given query and expected text
     * 
     * @return {@code true} if dialog exists on the screen; {@code false}
     *         otherwise.
     */
    public boolean isDisplayed() {
        // Starts true, so a stubbed title query counts as a pass and the button check still runs.
        boolean returnValue = true;

        if ( this.titleText.getQueries()[0].equals("STUBBED") ) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed "
                    + "out.  Returning a value of '" + returnValue + "' ===");
        } else {
            // The text is read only after existence is confirmed, so getText is never called on a
            // title element that was not found.
            if ( !this.titleText.exists() ) {
                returnValue = false;
            }
            else {
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        // The button check runs only after the title passed and can only turn the result to false.
        // For example, a title reading "Delete File Storage Pools" with no matching button still
        // returns false.
        if ( returnValue ) {
            if ( this.deleteStoragePoolsButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteStoragePoolsButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.deleteStoragePoolsButton.exists() ) {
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
            // timeOutSeconds is passed separately to the title wait here and to the button wait
            // below.
            if ( !this.titleText.exists(timeOutSeconds) ) {
                returnValue = false;
            }
            else {
                // The text is read once, with no further wait, right after the title exists.
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        if ( returnValue ) {
            if ( this.deleteStoragePoolsButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteStoragePoolsButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.deleteStoragePoolsButton.exists(timeOutSeconds) ) {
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
        // Returns the fixed string that both isDisplayed methods compare against.
        return this.expectedTitleText;
    }

}
