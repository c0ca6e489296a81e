/*
 * Page object for the host create and edit dialogs: each public field wraps an Ext.ComponentQuery
 * snippet that picks one component of the dialog by xtype, itemId, name or index and yields its
 * id, which the element classes use to reach that control. Subclasses pass their expected title to
 * the protected constructor, and both isDisplayed overloads compare the live title header against
 * it, so one set of locators serves every host dialog that differs only by title.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.ListBox;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.elements.Toggle;

/**
 * contains the objects that interact with any and all of the various host dialog boxes
 *
 */
public class DefaultHostDialog {

    /**
     * Set once in the constructor and used only in the title comparison and its getter.
     */
    private String expectedTitleText;

    /* The following elements are the same for both CREATE and EDIT modes. */
    public final Text titleText = new Text("return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog header')[0].id");

    /**
     * Uses inputId rather than id so the locator points at the inner input element that receives
     * typed text; the other TextField locators in this class do the same.
     */
    public final TextField hostNameTextField = new TextField("return Ext.ComponentQuery.query('#hostNameInputField')[0].inputId");
    public final DropDown storageSystemDropDown = new DropDown("return Ext.ComponentQuery.query('#hostStorageSystemCombo')[0].id");
    public final DropDown domainDropDown = new DropDown("STUBBED");
    public final DropDown hostSetDropDown = new DropDown("return Ext.ComponentQuery.query('#hostActionSetNameCombo')[0].id");
    public final DropDown domainInSetDropDown = new DropDown("STUBBED");
    public final DropDown hostOSDropDown = new DropDown("return Ext.ComponentQuery.query('#hostActionHostOsCombo')[0].id");
    /**
     * Kept as a Text element despite its name because the locator targets the first displayfield
     * in the dialog, which is read-only.
     */
    public final Text personaDropDown = new Text("Ext.ComponentQuery.query('prov-hostCreateNewHostDialog displayfield')[0].id");
    /**
     * Finds the first fieldset in the group panel, then searches its DOM for the
     * .x-fieldset-header node, so the label is the header element and not the whole fieldset.
     */
    public final Text connectionsLabel = new Text(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel fieldset')[0].getEl().query('.x-fieldset-header')[0].id");
    /**
     * The first query locates the first gridview in the dialog for the rows and the second its
     * first headercontainer for the column headers.
     */
    public final Table connectionsTable = new Table("return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog gridview')[0].id",
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog headercontainer')[0].id");

    /**
     * Shares fieldset index 1 with descriptorsLabel, so adding or reordering a fieldset ahead of
     * it moves both locators together.
     */
    public final Toggle descriptorstoggle = new Toggle("return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel fieldset')[1].id");
    public final Text descriptorsLabel = new Text(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel fieldset')[1].getEl().query('.x-fieldset-header')[0].id");
    public final TextField locationTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel textfield[name=location]')[0].inputId");
    public final TextField operatingSystemTextField = new TextField("return Ext.ComponentQuery.query('#hostActionHostOsText')[0].inputId");
    public final TextField contactTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel textfield[name=contact]')[0].inputId");
    public final TextField ipAddressTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel textfield[name=ipAddress]')[0].inputId");
    public final TextField modelTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel textfield[name=model]')[0].inputId");
    public final TextField commentsTextField = new TextField(
            "return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog yoda-grouppanel textfield[name=comment]')[0].inputId");

    public final Button helpButton = new Button("return Ext.ComponentQuery.query('#createNewHostDialog-popouthelp')[0].id", "");
    public final Button cancelButton = new Button("return Ext.ComponentQuery.query('prov-hostCreateNewHostDialog button[text=Cancel]')[0].id", "Cancel");
    /**
     * From here on, queries target the prov-hostcreatehostconnections component rather than the
     * dialog's own xtype.
     */
    public final Button editButton = new Button("Ext.ComponentQuery.query('prov-hostcreatehostconnections yoda-superbutton[text=Edit]')[0].id", "Edit");
    public final RadioButton fibreChannelRadioButton = new RadioButton("Ext.ComponentQuery.query('#createHostConnectionsFCRadio')[0].id",
            "Fibre Channel");
    public final RadioButton iscsiRadioButton = new RadioButton("Ext.ComponentQuery.query('#createHostConnectionsiSCSIRadio')[0].id", "iSCSI");

    /**
     * Index 0 is the available list and index 1 the assigned list; the mapping depends on the
     * order the boundlists appear in that component.
     */
    public final ListBox availableListBox = new ListBox("Ext.ComponentQuery.query('prov-hostcreatehostconnections boundlist')[0].id");
    public final ListBox assignedListBox = new ListBox("Ext.ComponentQuery.query('prov-hostcreatehostconnections boundlist')[1].id");
    public final Button addButton = new Button("Ext.ComponentQuery.query('#add')[0].id", "Add >");
    public final Button removeButton = new Button("Ext.ComponentQuery.query('#remove')[0].id", "<Remove");
    public final TextField newWWNTextField = new TextField("Ext.ComponentQuery.query('#newWwnText')[0].inputId");
    /**
     * Index 1 picks the second button whose text is "Add >"; the first match is not used here.
     */
    public final Button newWWNaddButton = new Button("Ext.ComponentQuery.query('prov-hostcreatehostconnections button[text=Add >]')[1].id", "Add >");
    // FIXME: There are two OK Buttons on the page. Unclear which one to click
    public final Button okButton = new Button("Ext.ComponentQuery.query('#createEditConnectionsPickerOk')[0].id", "OK");

    /**
     * Default hidden constructor for protected access.
     *
     * @param expectedDisplayedText
     */
    protected DefaultHostDialog(String expectedDisplayedText) {
        // The title stored here is what tells subclasses of this class apart at runtime.
        this.expectedTitleText = expectedDisplayedText;
    }


    /**
     * Check to see if this page is currently displayed.
     *
     * @return boolean Returns true if the current page is displayed.
     */
    public boolean isDisplayed() {
        // Starts as true so that the stubbed branch, which never changes it, returns true.
        boolean returnValue = true; // all stubs pass true

        // Only the first query of the title element is checked against the literal "STUBBED"; on a
        // match the method logs and skips touching the page.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText" +
                        " query for this screen is currently stubbed out.  " + "Returning a value of '" + returnValue + "' ===");
        } else {
            // A missing header returns false without reading any text.
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                // Exact, case-sensitive match: if expectedTitleText is "A" and the header reads "A
                // " or "a", the result is false.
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
            // Same logic as the no-argument overload except that existence is checked with the
            // given timeout in seconds.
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
     * host dialog boxes.
     *
     * @return String - The title text of this dialog box.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
