/*
 * Locates the Configure Certificate dialog's elements: a protocol selector and certificate
 * common-name and content fields, each with a label and hint, plus help, Configure and Cancel
 * buttons. Fields are final elements built from locators, and INSTANCE is one shared copy created
 * when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ConfigureCertificateDialog extends BaseDialog{
    public ConfigureCertificateDialog() {
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Configure):contains(Certificate)"));
    }
    public static final ConfigureCertificateDialog INSTANCE = new ConfigureCertificateDialog();

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    /**
     * The label for attributes here end in "_label", so they do not equal the input ids; for
     * example, "...-cn_label" sits against the text field id "...-cn".
     */
    public final Text protocolLabel = new Text(By.jQuery("label[for='ssmc-file-services-certificate-ssl_label']"));

    /**
     * The menu has no id, so the selector starts at the protocol label and moves to a later
     * sibling with class hp-form-content. It then takes the .hp-select that is a child of that
     * element's .hp-select-form child.
     */
    public final SelectorMenu protocolMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-services-certificate-ssl_label'] ~ .hp-form-content > .hp-select-form > .hp-select"));

    public final Text protocolTipText = new Text(By.id("ssmc-file-services-certificate-ssltls_prompt"));

    public final Text certificateCommonNameLabel = new Text(By.jQuery("label[for='ssmc-file-services-certificate-cn_label']"));

    public final TextField certificateCommonNameTextfield = new TextField(By.id("ssmc-file-services-certificate-cn"));

    public final Text certificateCommonNameTipText = new Text(By.id("ssmc-file-services-certificate-cn_prompt"));

    public final Text certificateContentLabel = new Text(By.jQuery("label[for='ssmc-file-services-certificate-content_label']"));

    public final TextField certificateContentTextField = new TextField(By.id("ssmc-file-services-certificate-content"));

    public final Text certificateContentTipText = new Text(By.id("ssmc-file-services-certificate-content_prompt"));


    public final Button configureButton = new Button(By.id("ssmc-file-services-certificate-ok"), "Configure");

    public final Button cancelButton = new Button(By.id("ssmc-file-services-certificate-cancel"), "Cancel");
}
