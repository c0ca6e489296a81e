/*
 * Models the Certificate Signing Request dialog: subject text fields, a key size selector, a
 * generate button, an output field and a validation label for each subject field. The handles
 * support filling the subject fields, choosing a key size, clicking generate, reading the output
 * field, and checking the error labels. The dialog is recognised by its dialog class and by a
 * header that contains the dialog title, and both are passed to BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CertificateSigningRequestDialog extends BaseDialog {
    /**
     * The shared instance. The constructor is still public, so other instances can be made, each
     * with its own element handles.
     */
    public static final CertificateSigningRequestDialog INSTANCE = new CertificateSigningRequestDialog();

    public CertificateSigningRequestDialog() {
        // The header locator uses jQuery :contains with the full title, so the match depends on
        // that exact text.
        super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Certificate Signing Request (CSR))"));

    }

    public final TextField commonNameTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-commonname"));
    public final TextField organizationTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-organization"));
    public final TextField organizationUnitTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-organizationunit"));
    public final TextField cityLocalityTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-city"));
    public final TextField stateRegionTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-state"));
    public final TextField countryTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-country-input"));
    public final TextField emailAddressTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-emailaddress"));
    public final TextField subjectAlternateNames = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr" +
		    "-alternativenames"));
    /**
     * Located by position as the ninth list item in the form's fieldset, so adding or moving a
     * field above it makes this locator point at a different control.
     */
    public final SelectorMenu privateKeySizeDropdown = new SelectorMenu(By.cssSelector("#ssmc-serviceconsole-global-settings-application" +
            "-generate-csr > fieldset > ol > li:nth-child(9) > div > div"));
    public final Button generateButton = new Button(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-generate"), "Generate");
    public final TextField privateKeyCSRTextField = new TextField(By.id("ssmc-serviceconsole-global-settings-application-edit-csr-output"));
    public final Button closeButton = new Button(By.id("ssmc-serviceconsole-global-settings-application-edit-generate-csr-cancel"), "Close");
    /**
     * Each error text is the label whose for attribute names the matching field id, and the split
     * strings join into one id.
     */
    public final Text errorCommonNameTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-commonname]"));
    public final Text errorOrganizationTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-organization]"));
    public final Text errorOrganizationUnitTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit" +
            "-csr-organizationunit]"));
    public final Text errorCityLocalityTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-city]"));
    public final Text errorStateRegionTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-state]"));
    /**
     * Targets the label for the -country id, while countryTextField uses the -country-input id.
     */
    public final Text errorCountryTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-country]"));
    public final Text errorEmailAddressTextField = new Text(By.cssSelector("[for=ssmc-serviceconsole-global-settings-application-edit-csr" +
            "-emailaddress]"));

    /**
     * Reuses the shared popup instance instead of building a new one.
     */
    public final RegenerateCSRConfirmationPopup regenerateCSRConfirmationPopup = RegenerateCSRConfirmationPopup.INSTANCE;

}
