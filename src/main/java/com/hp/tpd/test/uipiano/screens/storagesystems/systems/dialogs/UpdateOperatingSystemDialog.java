/*
 * Models the update-operating-system form section in the order of its markup. That order runs from
 * choosing the update and package, through loading the package from an ISO image, a DVD drive or a
 * remote path, and picking online, advanced online or offline update. It continues with update
 * details and readiness checks and ends with the Update/Cancel footer. The follow-up dialogs and
 * the offline confirmation popup are linked through their shared instances, so the whole update
 * flow is reachable from this one object.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ExpandableTable;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.OfflineUpdateOSConfirmationPopup;

public class UpdateOperatingSystemDialog extends BaseDialog {
    public static final UpdateOperatingSystemDialog INSTANCE = new UpdateOperatingSystemDialog();

    public UpdateOperatingSystemDialog() {
        // Located by the hp-details-add-section class, a form section rather than an hp-dialog
        // overlay.
        super(By.className("hp-details-add-section"));
    }

    public final SelectorMenu updateSelectorMenu = new SelectorMenu(
            By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-panel-selector"));

    public final Text currentVersionText = new Text(By.id("ssmc-serviceconsole-hw-systems-updatess-currentOSversion"));

    /**
     * This field and availableUpdatePkgSelectorMenu use the identical selector, giving a Menu and
     * a SelectorMenu wrapper over one element. nth-child(2) takes the second item of the
     * fieldset's list.
     */
    public final Menu availableUpdatePkgMenu = new Menu(
            By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-selectupdate > fieldset > ol > li:nth-child(2) > div > div.hp-select-form > div"));
    
    public final SelectorMenu availableUpdatePkgSelectorMenu = new SelectorMenu(
            By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-selectupdate > fieldset > ol > li:nth-child(2) > div > div.hp-select-form > div"));

    public final TextLink releaseNotesLink = new TextLink(By.id("ssmc-serviceconsole-hw-systems-updatess-releasenoteslink"));

    public final CheckBox loadPackageCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-updatess-package-checkbox"));

    /**
     * Each RadioButton gets the input id and a label[for=...] selector naming that same id, so
     * both the input and its visible label are located.
     */
    public final RadioButton isoImageRadioButton = new RadioButton(
            By.id("ssmc-serviceconsole-hw-systems-updatess-isoimageradio"),
            By.jQuery("label[for='ssmc-serviceconsole-hw-systems-updatess-isoimageradio']"));

    public final RadioButton osDvdRadioButton = new RadioButton(
            By.id("ssmc-serviceconsole-hw-systems-updatess-spdvddriveradio"),
            By.jQuery("label[for='ssmc-serviceconsole-hw-systems-updatess-spdvddriveradio']"));

    /**
     * There are three separate upload buttons, one per package source: this DVD one,
     * isoStartUploadButton and remotePathStartUploadButton.
     */
    public final Button dvdStartUploadButton = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-dvdupload-button"), "Start Upload");

    /**
     * chooseFileButton and isoStartUploadButton are found by position in the ISO upload controls:
     * the div and the input directly under div.hp-upload-controls.
     */
    public final Button chooseFileButton = new Button(
            By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-isoupload > div > div.hp-upload-controls > div"), "Choose file");

    public final Button isoStartUploadButton = new Button(
            By.cssSelector("#ssmc-serviceconsole-hw-systems-updatess-isoupload > div > div.hp-upload-controls > input"), "Start upload");

    public final RadioButton osRemotePathRadioButton = new RadioButton(
            By.id("ssmc-serviceconsole-hw-systems-updatess-remotepathradio"),
            By.jQuery("label[for='ssmc-serviceconsole-hw-systems-updatess-remotepathradio']"));

    public final TextField updatePkgPathText = new TextField(By.id("ssmc-serviceconsole-hw-systems-updatess-remotetext"));

    public final Button remotePathStartUploadButton = new Button(By.id("ssmc-serviceconsole-hw-systems-remotepathupload"), "Start upload");

    public final RadioButton onlineUpdateRadioButton = new RadioButton(By.id("ssmc-service-updatess-online-update"),
            By.jQuery("label[for='ssmc-service-updatess-online-update']"));

    public final RadioButton advOnlineUpdateRadioButton = new RadioButton(By.id("ssmc-service-updatess-advanceupdate"),
            By.jQuery("label[for='ssmc-service-updatess-advanceupdate']"));

    public final RadioButton offlineUpdateRadioButton = new RadioButton(By.id("ssmc-service-updatess-offline-update"),
            By.jQuery("label[for='ssmc-service-updatess-offline-update']"));

    public final CheckBox showUpdateDetailsCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-updatess-showupdatedetails"));

    /**
     * Reached by its own prompt id, separate from the checkbox it belongs to.
     */
    public final Text showUpdateDetailsCheckboxHoverText = new Text(By.id("hw-systems-updatess-showupdatedetails-prompt"));

    public final Table updateDetailsTable = new Table(By.id("ssmc-serviceconsole-hw-systems-updatess-showupdatedetails-table"));

    /**
     * Its id is the update details table id with an -optional suffix.
     */
    public final Text updateDetailsOptional = new Text(By.id("ssmc-serviceconsole-hw-systems-updatess-showupdatedetails-optional"));

    public final CheckBox runAdmitHwCheckBox = new CheckBox(
            By.id("ssmc-serviceconsole-hw-systems-updatess-admithwcheckbox"));

    /**
     * systemReadinessTable and preCheckTable share this id, giving a plain Table and an
     * ExpandableTable view of the same readiness table.
     */
    public final Table systemReadinessTable = new Table(By.id("ssmc-serviceconsole-hw-systems-updatess-sysreadiness-table"));

    public final Button checkSystemReadinessButton = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-check"), "Run Checks");

    /**
     * Matched as div.hp-status-changing inside the summary of the hp-form-message area that
     * notificationText points at, so the selector finds it only while that status class is
     * present.
     */
    public final Icon checkSystemReadinessRunningIcon = new Icon(
            By.cssSelector("#hp-form-message > div.hp-form-message-summary > div > div.hp-status-changing"));

    public final ExpandableTable preCheckTable = new ExpandableTable(By.id("ssmc-serviceconsole-hw-systems-updatess-sysreadiness-table"));

    /**
     * These three texts read column 4 of rows 1, 2 and 3 of the table with id
     * updateos-sysreadiness-table by position. A change in row order changes which check each one
     * reads. That id differs from the readiness table id used above.
     */
    public final Text persistentPortText = new Text(By.xpath("//*[@id=\"updateos-sysreadiness-table\"]/tbody/tr[1]/td[4]"));

    public final Text nodeSynchronizationText = new Text(By.xpath("//*[@id=\"updateos-sysreadiness-table\"]/tbody/tr[2]/td[4]"));

    public final Text physicalDriveHealthText = new Text(By.xpath("//*[@id=\"updateos-sysreadiness-table\"]/tbody/tr[3]/td[4]"));

    /**
     * Same hp-form-message id as the message texts in ResumeUpdateDialog and StopUpdateDialog.
     */
    public final Text notificationText = new Text(By.id("hp-form-message"));

    public final Button updateButton = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-updatebtn"), "Update");

    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-updatess-cancelbtn"), "Cancel");

    /**
     * These are references to the shared INSTANCE objects of the follow-up dialogs and popup, read
     * when this object is constructed. Since this class's INSTANCE is built at class
     * initialization, those classes are initialized then too.
     */
    public final CustomerSelfUpdateAgreementDialog customerSelfUpdateAgreementDialog = CustomerSelfUpdateAgreementDialog.INSTANCE;

    public final ResumeUpdateDialog resumeUpdateDialog = ResumeUpdateDialog.INSTANCE;

    public final StopUpdateDialog stopUpdateDialog = StopUpdateDialog.INSTANCE;

    public final ResumeAbortUpdateDialog resumeAbortUpdateDialog = ResumeAbortUpdateDialog.INSTANCE;
    
    public final OfflineUpdateOSConfirmationPopup offlineUpdateOSConfirmationPopup = OfflineUpdateOSConfirmationPopup.INSTANCE;

    /**
     * Matched by the hp-form-message-text class.
     */
    public final Text footerSummaryText = new Text(By.className("hp-form-message-text"));

    /**
     * Needs an element that carries both the hp-status and hp-status-warning classes.
     */
    public final Text footerSummaryWarningText = new Text(By.cssSelector(".hp-status.hp-status-warning"));

}
