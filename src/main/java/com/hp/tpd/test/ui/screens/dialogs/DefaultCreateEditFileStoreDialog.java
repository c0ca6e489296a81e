package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.elements.Toggle;

/**
 * Dialog box to create or edit a file store
 *
 */
public class DefaultCreateEditFileStoreDialog {

    /**
     * Exact title that isDisplayed requires. It is fixed by the subclass constructor for the
     * create or edit variant.
     */
    private String expectedTitleText;

    /*
     * These elements are present in both CREATE and EDIT modes
     */
    public final Text titleText = new Text(
            "Ext.ComponentQuery.query('prov-filestoreCreate header')[0].id");
    /**
     * Uses the "STUBBED" marker. Only the marker on titleText changes what isDisplayed returns.
     */
    public final Button helpButton = new Button("STUBBED", "");
    public final Text systemLabel = new Text(
            "Ext.ComponentQuery.query('#fstoreStorageSystem')[0].id");
    public final DropDown systemDropDown = new DropDown(
            "Ext.ComponentQuery.query('#fstoreStorageSystem')[0].id");
    public final Text virtualFileServerLabel = new Text(
            "Ext.ComponentQuery.query('#fstoreVirtualFileServer')[0].id");
    public final DropDown virtualFileServerDropDown = new DropDown(
            "Ext.ComponentQuery.query('#fstoreVirtualFileServer')[0].id");
    public final Text nameLabel = new Text("Ext.ComponentQuery.query('#fileStoreName')[0].id");
    /**
     * Same '#fileStoreName' component as nameLabel. The field is located by its inputId, the label
     * by its component id.
     */
    public final TextField nameTextField = new TextField(
            "Ext.ComponentQuery.query('#fileStoreName')[0].inputId");

    /**
     * The optional toggles and titles below share the "STUBBED" marker. isDisplayed ignores them.
     */
    public final Toggle optionalSettingsToggle = new Toggle("STUBBED");
    public final Text optionalSettingsTitleText = new Text("STUBBED");

    public final Toggle snapshotsToggle = new Toggle("STUBBED");
    public final Text snapshotsTitleText = new Text("STUBBED");

    public final Toggle antivirusToggle = new Toggle("STUBBED");
    public final Text antivirusTitleText = new Text("STUBBED");

    public final Toggle storageQuotaToggle = new Toggle("STUBBED");
    public final Text storageQuotaTitleText = new Text("STUBBED");

    /* CREATE-ONLY elements */
    public final Text requiredFieldText = new Text("STUBBED");

    /*
     * These should (theoretically) exist in both EDIT and CREATE modes
     */
    public final Button cancelButton = new Button(
            "Ext.ComponentQuery.query('prov-filestoreCreate button[text=Cancel]')[0].id", "Cancel");


    /**
     * Default hidden constructor for protected access.
     *
     * @param expectedDisplayedText
     */
    protected DefaultCreateEditFileStoreDialog(String expectedDisplayedText) {
        // Protected, so the title to match comes from a subclass.
        this.expectedTitleText = expectedDisplayedText;
    }

    /**
     * Check to see if this page is currently displayed.
     *
     * @return boolean Returns true if the current page is displayed.
     */
    public boolean isDisplayed() {
        boolean returnValue = true; // all stubs pass true

        // A stubbed title query short-circuits to true after logging. No element lookup happens
        // then.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The " + "titleText"
                    + " query for this screen is currently stubbed out.  " + "Returning a value of '"
                    + returnValue + "' ===");
        } else {
            if (!titleText.exists()) {
                returnValue = false;
            } else {
                // Requires the exact title text. Any difference in case or spacing gives false.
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
            // The timeout applies only to waiting for the title to exist.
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
     * file-store dialog boxes.
     *
     * @return String - The title text of this dialog box.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
