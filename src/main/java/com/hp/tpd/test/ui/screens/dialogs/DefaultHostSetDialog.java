package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Link;
import com.hp.tpd.test.ui.elements.ListBox;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * This class represents dialog UI elements and settings. Typically elements and
 * settings are a combination of logical concepts and physical elements that
 * Ext JS component queries have been used to identify and interact with.
 */
public class DefaultHostSetDialog {

    /**
     * Each locator is an Ext JS component query string. The index picks one match in document
     * order, so adding or reordering matching components on the page changes which one is found.
     */
    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('prov-createhostsetdialog header')[0].id");

    /**
     * inputId is the id of the HTML input inside the field component, not of its outer element.
     */
    public final TextField hostSetTextField = new TextField(
            "Ext.ComponentQuery.query('#hostSetName')[0].inputId");

    public final DropDown storageSystemDropDown = new DropDown(
            "Ext.ComponentQuery.query('#storageSystemComboBox')[0].id");

    public final Table hostSetMembersTable = new Table(
            "Ext.ComponentQuery.query('prov-createhostsetdialog gridview')[0].id",
            "Ext.ComponentQuery.query('prov-createhostsetdialog headercontainer')[0].id");

    public final TextField commentsTextField = new TextField(
            "Ext.ComponentQuery.query('#comments')[0].inputId");

    public final Button helpButton = new Button(
            "Ext.ComponentQuery.query('prov-createhostsetdialog yoda-helpbutton')[0].id", "");

    /**
     * Matched by the Cancel caption, so renaming the button in the UI breaks this locator.
     */
    public final Button cancelButton = new Button(
            "Ext.ComponentQuery.query('prov-createhostsetdialog button[text=Cancel]')[0].id",
            "Cancel");

    public final Link editLink = new Link(
            "Ext.ComponentQuery.query('prov-createhostsetdialog button[text=Edit]')[0].id");

    /**
     * Both list boxes share one selector. The available list is the first match and the selected
     * list is the second, so their order on the page must stay that way.
     */
    public final ListBox availableHostsListBox = new ListBox(
            "Ext.ComponentQuery.query('yoda-grideditorcontainer boundlist')[0].id");

    public final ListBox selectedHostsListBox = new ListBox(
            "Ext.ComponentQuery.query('yoda-grideditorcontainer boundlist')[1].id");

    /**
     * A '#itemId' selector is not scoped to this dialog, so the first match anywhere in the
     * component tree is used.
     */
    public final Button addButton = new Button("Ext.ComponentQuery.query('#add')[0].id", "Add >");

    public final Button removeButton = new Button(
            "Ext.ComponentQuery.query('#remove')[0].id", "< Remove");

    public final Button upButton = new Button("Ext.ComponentQuery.query('#toUp')[0].id", "Up");

    public final Button downButton = new Button("Ext.ComponentQuery.query('#toDown')[0].id", "Down");

    public final Button okButton = new Button(
            "Ext.ComponentQuery.query('#okBtnId')[0].id", "OK");

    /**
     * Index 1 selects the second component with this itemId, not the first.
     */
    public final Button cancelHostButton = new Button(
            "Ext.ComponentQuery.query('#cancelBtnId')[1].id", "Cancel");

    public final Button helpHostButton = new Button(
            "Ext.ComponentQuery.query('prov-createhostsetdialog yoda-helpbutton')[1].id", "");

    /** Contains the expected text for the title text */
    private String expectedTitleText;

    /**
     * Constructor
     * 
     * @param expectedDisplayedText
     *            A {@link String} containing the expected title text.
     */
    protected DefaultHostSetDialog(String expectedDisplayedText) {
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

        // Only the first query is compared with the "STUBBED" marker. A stubbed title counts as
        // displayed without the page being checked.
        if ( this.titleText.getQueries()[0].equals("STUBBED") ) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed "
                    + "out.  Returning a value of '" + returnValue + "' ===");
        } else {
            if ( !this.titleText.exists() ) {
                returnValue = false;
            }
            else {
                // String.equals is exact: case and whitespace must match, and a null expected
                // title never matches.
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
        // Same check as isDisplayed(), except that the existence test may wait up to
        // timeOutSeconds.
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
