/*
 * Page object for the LDAP certificate dialog, held as a single enum instance whose public fields
 * wrap Ext ComponentQuery scripts scoped to 'secu-certificate'. Each script returns one DOM id: a
 * component id for headers, buttons and labels, or an inputId for text fields and checkboxes.
 * isDisplayed decides whether the dialog is showing from the header element alone. It treats a
 * title query of "STUBBED" as displayed, and otherwise requires the header to exist and read
 * exactly "Certificate".
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

/**
 * Single-instance page object for the LDAP certificate dialog. Each element is found by a script
 * that runs an Ext ComponentQuery scoped to 'secu-certificate' and returns the id of one match,
 * the first unless an index says otherwise.
 */
public enum EditLdapCertificateDialog
{
    /**
     * The sole instance, so every test shares the same element objects.
     */
    INSTANCE;

    /**
     * Compared with equals, so a header with extra text or different case counts as not displayed.
     */
    private String expectedTitleText = "Certificate";
    
    //-----------------------------------------------------------------------------------------------------------------------------
    // Edit LDAP Certificate screen
    //-----------------------------------------------------------------------------------------------------------------------------
    // Header section
    public final Text           titleText                                   = new Text("return Ext.ComponentQuery.query('secu-certificate header')[0].id");
    /**
     * The help button is built with an empty second argument, where the labelled buttons below
     * pass "OK" or "Cancel".
     */
    public final Button         helpButton                                  = new Button("return Ext.ComponentQuery.query('secu-certificate yoda-helpbutton')[0].id", "");
    
    // Required field section
    public final Text           ldapServerLabel                             = new Text("return Ext.ComponentQuery.query('secu-certificate #ldapServerNameInputFieldId')[0].getEl().query('label')[0].id");
    /**
     * inputId is the id of the field's own input element, so text is read and written there and
     * not on the surrounding component.
     */
    public final TextField      ldapServerTextField                         = new TextField("return Ext.ComponentQuery.query('secu-certificate #ldapServerNameInputFieldId')[0].inputId");
    
    // Select a certification section
    public final Text           selectUseCertOrPasteCertLabel               = new Text("return Ext.ComponentQuery.query('secu-certificate label')[0].id");
    /**
     * Both checkboxes point at their input element, and their caption labels are found inside the
     * component's element.
     */
    public final CheckBox       useCertificateFileCheckBox                  = new CheckBox("return Ext.ComponentQuery.query('secu-certificate #useFileId')[0].inputId");
    public final Text           useCertificateFileLabel                     = new Text("return Ext.ComponentQuery.query('secu-certificate #useFileId')[0].getEl().query('label')[0].id");
    public final CheckBox       pasteCertificateTextCheckBox                = new CheckBox("return Ext.ComponentQuery.query('secu-certificate #pasteTextId')[0].inputId");
    public final Text           pasteCertificateTextLabel                   = new Text("return Ext.ComponentQuery.query('secu-certificate #pasteTextId')[0].getEl().query('label')[0].id");
    
    // Browse to file section
    public final Text           browseToFileLabel                           = new Text("return Ext.ComponentQuery.query('secu-certificate label')[1].id");
    /**
     * Wraps the '#submitButton' component with the label "OK", though the field is named for
     * browsing.
     */
    public final Button         browseToFileButton                          = new Button("return Ext.ComponentQuery.query('secu-certificate #submitButton')[0].id", "OK");
    /**
     * Only the first filefield in the dialog is used for both the caption and the input.
     */
    public final Text           selectedFileLabel                           = new Text("return Ext.ComponentQuery.query('secu-certificate filefield')[0].getEl().query('label')[0].id");
    public final TextField      selectedFileTextField                       = new TextField("return Ext.ComponentQuery.query('secu-certificate filefield')[0].inputId");
    
    // Certificate information section
    public final Text           certificateInfoTitleText                    = new Text("return Ext.ComponentQuery.query('secu-certificate label')[2].id");
    /**
     * Each read-only certificate field is reached by item id, with its label taken from inside the
     * field element and its value from the inputId.
     */
    public final Text           versionLabel                                = new Text("return Ext.ComponentQuery.query('secu-certificate #versionDisplayField')[0].getEl().query('label')[0].id");
    public final TextField      versionTextField                            = new TextField("return Ext.ComponentQuery.query('secu-certificate #versionDisplayField')[0].inputId");
    public final Text           issuedToLabel                               = new Text("return Ext.ComponentQuery.query('secu-certificate #issuedToDisplayField')[0].getEl().query('label')[0].id");
    public final TextField      issuedToTextField                           = new TextField("return Ext.ComponentQuery.query('secu-certificate #issuedToDisplayField')[0].inputId");
    public final Text           issuedByLabel                               = new Text("return Ext.ComponentQuery.query('secu-certificate #issuedByDisplayField')[0].getEl().query('label')[0].id");
    public final TextField      issuedByTextField                           = new TextField("return Ext.ComponentQuery.query('secu-certificate #issuedByDisplayField')[0].inputId");
    public final Text           validFromLabel                              = new Text("return Ext.ComponentQuery.query('secu-certificate #validFromDisplayField')[0].getEl().query('label')[0].id");
    public final TextField      validFromTextField                          = new TextField("return Ext.ComponentQuery.query('secu-certificate #validFromDisplayField')[0].inputId");
    
    // Button section
    public final Button         useCertificateButton                        = new Button("return Ext.ComponentQuery.query('secu-certificate #validateCertButtonId')[0].id", "OK");
    /**
     * The third yoda-superbutton in the dialog, so inserting another such button before it changes
     * which button this finds.
     */
    public final Button         cancelButton                                = new Button("return Ext.ComponentQuery.query('secu-certificate yoda-superbutton')[2].id", "Cancel");
        
    /**
     * Checks once, with no wait. Example: a header reading "Certificate" returns true, a missing
     * header returns false, and "Certificates" also returns false because the match is exact.
     */
    public boolean isDisplayed()
    {
        // Starts true so that the stubbed branch, which leaves it alone, reports the dialog as
        // displayed.
        boolean returnValue = true;
        
        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists())
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }
               
        return returnValue;
    }
    
    /**
     * Same rules as isDisplayed(), but the timeout only governs the existence check; the text is
     * read once after that.
     */
    public boolean isDisplayed(final int timeOutSeconds)
    {
        boolean returnValue = true;
        
        // A stubbed title query cannot be checked, so the screen counts as displayed
        if (this.titleText.getQueries()[0].equals("STUBBED"))
        {
            Utility.log(this.getClass().getSimpleName() + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue + "' ===");
        } else
        {
            if (!this.titleText.exists(timeOutSeconds))
            {
                returnValue = false;
            } else if (!this.titleText.getText().equals(this.expectedTitleText))
            {
                returnValue = false;
            }
        }
        
        return returnValue;
    }

    /**
     * Returns the exact header text that both isDisplayed overloads compare against.
     */
    public String getExpectedTitleText()
    {
        return this.expectedTitleText;
    }
}
