package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.Icon;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Single shared instance with a fixed expected title.
 */
public enum DeleteFileStoresDialog {

    INSTANCE;

    /**
     * Must match the rendered title exactly, including case and whitespace.
     */
    private String expectedTitleText = "Delete File Store";

    /**
     * isDisplayed does not read the stubbed locators here. Only titleText and deleteStoresButton
     * are checked.
     */
    public final Icon warningIcon = new Icon(
            "STUBBED");

    public final Text titleText = new Text(
            "Ext.ComponentQuery.query('prov-fsremovedialog header')[0].id");

    public final Button helpButton =
            new Button(
                    "STUBBED",
                    "");

    public final Text messageText = new Text(
            "STUBBED");

    /**
     * The table needs two queries: the grid view that holds the rows and the header container that
     * holds the columns.
     */
    public final Table fileStoresTable =
            new Table(
                    "Ext.ComponentQuery.query('prov-fsremovedialog gridview')[0].id",
                    "Ext.ComponentQuery.query('prov-fsremovedialog headercontainer')[0].id");

    /**
     * '#fsRemoveButton' is not scoped to this dialog, so the first match anywhere in the component
     * tree is used.
     */
    public final Button deleteStoresButton =
            new Button(
                    "Ext.ComponentQuery.query('#fsRemoveButton')[0].id",
                    "Delete Stores");

    public final Button CancelButton =
            new Button(
                    "Ext.ComponentQuery.query('prov-fsremovedialog button[text=Cancel]')[0].id",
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
                // String.equals is exact, and a null expected title never matches.
                if ( !this.titleText.getText().equals(this.expectedTitleText) ) {
                    returnValue = false;
                }
            }
        }
        // Checked only after the title passes. A missing title returns false without querying the
        // button.
        if ( returnValue ) {
            if ( this.deleteStoresButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteStoresButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                if ( !this.deleteStoresButton.exists() ) {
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
            if ( this.deleteStoresButton.getQueries()[0].equals("STUBBED") ) {
                Utility.log(getClass().getSimpleName()
                        + "::isDisplayed === The deleteStoresButton query for this screen is "
                        + "currently stubbed out.  Returning a value of '"
                        + returnValue + "' ===");
            } else {
                // This call gets the same timeout as the title check, so the two waits can add up.
                if ( !this.deleteStoresButton.exists(timeOutSeconds) ) {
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
