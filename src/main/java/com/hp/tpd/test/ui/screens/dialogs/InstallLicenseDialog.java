/*
 * Page object for the install license dialog, held as a single enum instance. All of its elements
 * are built with the query "STUBBED", so both isDisplayed overloads currently log and return true.
 * With real queries set, they check that the title exists and starts with "Install License on ",
 * since the title goes on to name a target.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.RadioButton;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;

public enum InstallLicenseDialog
{
    INSTANCE;
    
    /**
     * A prefix with a trailing space; isDisplayed matches it with startsWith.
     */
    private String expectedTitleText = "Install License on ";

    /**
     * Because this query is "STUBBED", isDisplayed never reads the page.
     */
    public final Text titleText = new Text("STUBBED");
    public final Button helpButton = new Button("STUBBED", "");
    
    public final RadioButton licenseFileRadioButton = new RadioButton("STUBBED", "License File");
    public final TextField licenseFileTextField = new TextField("STUBBED");
    public final Button browseButton = new Button("STUBBED", "Browse");
    
    public final RadioButton licenseKeyRadioButton = new RadioButton("STUBBED", "License File");
    public final TextField licenseKeyTextField = new TextField("STUBBED");
    
    public final Text licenseAgreementTitle = new Text("STUBBED");
    public final Text licenseAgreementText = new Text("STUBBED");
    
    public final CheckBox agreeTermsAndConditionsCheckbox = new CheckBox("STUBBED");
    public final Text agreeTermsAndConditionsText = new Text("STUBBED");
    
    public final Button installButton = new Button("STUBBED", "Install");
    public final Button cancelButton = new Button("STUBBED", "Cancel");
    
    /**
     * Example: a title of "Install License on X" passes, while "Install License" fails because the
     * space and "on " are missing.
     */
    public boolean isDisplayed()
    {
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
            } else if (!this.titleText.getText().startsWith(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * The timeout applies only to the existence check; the prefix test reads the text once.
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
            } else if (!this.titleText.getText().startsWith(this.expectedTitleText))
            {
                returnValue = false;
            }
        }

        return returnValue;
    }

    public String getExpectedTitleText()
    {
        return this.expectedTitleText;
    }
}
