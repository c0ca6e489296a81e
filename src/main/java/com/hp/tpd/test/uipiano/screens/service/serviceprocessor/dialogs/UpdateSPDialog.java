/*
 * Gathers the locators used to drive the Update Service Processor form in UI tests. These cover
 * the current version readout, the package menu, and three radio buttons choosing the update
 * source (ISO image, SP DVD drive or remote path), each source with its own start-upload button.
 * The form also has Update, confirm and Cancel buttons. It exposes the setup panel and two popups
 * as shared instances, so a test can move from this form to the setup view, the update
 * confirmation or the staging warning through one object. Building INSTANCE also initialises those
 * classes' singletons, since the field initialisers read them.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ConfirmSPUpdatePopup;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.SPStagingInProgressWarningPopup;

/**
 * POJO for Update Service Processor dialog
 * 

 */
public class UpdateSPDialog extends BaseDialog {

    
    public static final UpdateSPDialog INSTANCE = new UpdateSPDialog();
    
    public UpdateSPDialog() {
        // Two chained :contains filters require both substrings in the heading, in either order,
        // so a heading reading Update Service Processor matches.
        super(By.className("hp-details-add-section"), By
                .jQuery(".hp-details-header h1:contains(Update):contains(Service Processor)"));
    }

    // Controls
    public final Text currentSPVersion = new Text(By.id("ssmc-serviceconsole-spupdate-currentspversion"));
    /**
     * Reaches the package dropdown by position (the second list item of the search fieldset), so
     * adding or reordering fields in that list would point it at a different element.
     */
    public final Menu updatePackageMenu = new Menu(By.cssSelector("#ssmc-serviceconsole-spupdate-search > fieldset > ol > li:nth-child(2) > div > div.hp-select-form > div"));
    public final TextLink releaseNotesLink = new TextLink(By.id("ssmc-serviceconsole-spupdate-releasenoteslink"));
    public final CheckBox loadPackageCheckBox = new CheckBox(By.id("ssmc-serviceconsole-spupdate-package-checkbox"));
    /**
     * Each radio button also carries a locator for its label, tied to the input through the for
     * attribute naming the same id.
     */
    public final RadioButton isoImageRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spupdate-isoimageradio"), By.jQuery("label[for='ssmc-serviceconsole-spupdate-isoimageradio']"));
    public final RadioButton serviceProcessorDvdRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spupdate-spdvddriveradio"), By.jQuery("(label[for='ssmc-serviceconsole-spupdate-spdvddriveradio'])"));
    public final RadioButton remotePathRadioButton = new RadioButton(By.id("ssmc-serviceconsole-spupdate-remotepathradio"), By.jQuery("(label[for='ssmc-serviceconsole-spupdate-remotepathradio'])"));
    /**
     * Both ISO upload buttons sit under the isoupload upload-controls div; the start button is the
     * input that is a direct child of that div, the chooser is the input with the choose class one
     * level deeper.
     */
    public final Button chooseFileButton = new Button(By.cssSelector("#ssmc-serviceconsole-spupdate-isoupload > div > div.hp-upload-controls > div > input.hp-button.hp-upload-file-choose"), "Choose file");
    public final Button isoStartLoadButton = new Button(By.cssSelector("#ssmc-serviceconsole-spupdate-isoupload > div > div.hp-upload-controls > input"), "Start upload");
    public final Button updateButton = new Button(By.id("ssmc-serviceconsole-spupdate-updatebtn"), "Update");
    /**
     * Uses the same id as yesUpdateButton in ConfirmSPUpdatePopup, so the two fields locate one
     * element.
     */
    public final Button updateConfirmButton = new Button(By.id("ssmc-serviceconsole-spupdate-updatewarningok"), "Yes, update");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-spupdate-cancel"), "Cancel");
    /**
     * Locates the whole form message; errorMessage narrows to the summary span inside the same
     * element.
     */
    public final Text notificationText = new Text(By.id("hp-form-message"));
    public final TextField remotePathTextField = new TextField(By.id("ssmc-serviceconsole-spupdate-remotetext"));
    public final Button startUploadButton = new Button(By.id("ssmc-serviceconsole-spupdate-remotepathuploadbtn"), "Start upload");
    public final TextLink uploadedFileTypeTextLink = new TextLink(By.cssSelector("#ssmc-service-spupdate-isoupload > div > div.hp-upload-section"));
    public final Button dvdStartLoadButton = new Button(By.id("ssmc-serviceconsole-spupdate-dvduploadbtn"), "Start upload");
    public final Text dvdGreyBox = new Text(By.cssSelector("#ssmc-service-spupdate-spdvddrive > div > div.hp-upload-section"));
    /**
     * Finds the navigate-away proceed button through an XPath expression on its id.
     */
    public final Button proceedButton = new Button(By.xpath("//*[@id='hp-form-navigate-away-proceed']"), "Yes, proceed");
    /**
     * Has an empty label; gearBoxCount reads the count badge inside the changes control beside it.
     */
    public final Button gearBoxButton = new Button(By.id("hp-form-changes"), "");
    public final Text gearBoxCount=new Text(By.cssSelector("#hp-form-changes-control > div.hp-count"));
    public final Text errorMessage = new Text(By.cssSelector("#hp-form-message > div.hp-form-message-summary > span"));

    // Dialog
    public final UpdateSPSetupDialog updateSPSetupDialog = UpdateSPSetupDialog.INSTANCE;
    
    // Popups
    public final ConfirmSPUpdatePopup confirmSPUpdatePopup=ConfirmSPUpdatePopup.INSTANCE;
    /**
     * The popup's OK button shares its id with ServiceConsoleEulaAgreementPopup and
     * ViewFileErrorDialog, so its presence check can also be satisfied by those dialogs.
     */
    public final SPStagingInProgressWarningPopup spStagingProgressPopup=SPStagingInProgressWarningPopup.INSTANCE;
}
