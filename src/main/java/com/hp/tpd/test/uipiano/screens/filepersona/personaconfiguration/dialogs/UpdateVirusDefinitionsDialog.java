/*
 * Page object for the Update Virus Definitions dialog: the class holds the Update and Cancel
 * buttons, and a nested enum singleton holds the general section's labels, value texts and two
 * messages. BaseDialog receives a class-based locator and a header locator whose h1 must contain
 * both 'Update' and 'Virus Definitions'.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class UpdateVirusDefinitionsDialog extends BaseDialog {

    public UpdateVirusDefinitionsDialog() {
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Update):contains(Virus Definitions)"));
    }

    public static final UpdateVirusDefinitionsDialog INSTANCE = new UpdateVirusDefinitionsDialog();

    public final Button updateButton = new Button(By.id("ssmc-file-services-virusDef-create"), "Update");

    public final Button cancelButton = new Button(By.id("ssmc-file-services-virusDef-cancel"), "Cancel");

    /**
     * Points at the enum constant, so every instance of the dialog shares one GeneralSection,
     * whose locators are built once when the enum is initialized.
     */
    public final GeneralSection generalSection = GeneralSection.INSTANCE;

    public enum GeneralSection {
        INSTANCE;

        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-services-virusDef-system']"));

        public final Text systemText = new Text(By.id("ssmc-file-services-virusDef-system"));

        public final Text vendorLabel = new Text(By.cssSelector("label[for='ssmc-file-services-virusDef-vendor']"));

        public final Text vendorText = new Text(By.id("ssmc-file-services-virusDef-vendor"));

        public final Text antivirusServersLabel = new Text(By.cssSelector("label[for='ssmc-file-services-virusDef-avServers']"));

        public final Text antivirusServersText = new Text(By.id("ssmc-file-services-virusDef-avServers"));

        /**
         * Both messages are found by their data-localize attribute value rather than by the text
         * they display.
         */
        public final Text warningMessage = new Text(By.cssSelector("div[data-localize='file.fileServices.virusDef.noneWarning']"));

        public final Text informationMessage = new Text(By.cssSelector("div[data-localize='file.fileServices.virusDef.infoMessage']"));


    }
}
