/*
 * Page object for the SP file cleanup dialog. Files are chosen by age, through a checkbox plus a
 * day-count field, or by OS package, through a checkbox plus a package table. The Select Package
 * button leads to CleanFilesSelectPkgDialog, and Delete leads to CleanFilesDeleteWarningPopup.
 * Both are reachable from this object's fields.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.CleanFilesDeleteWarningPopup;

public class CleanUpSPFilesDialog extends BaseDialog {

    public static final CleanUpSPFilesDialog INSTANCE = new CleanUpSPFilesDialog();

    //@formatter:off
    public CleanUpSPFilesDialog() {
        // The heading must contain both "Cleanup" and "SP Files".
        super(className("hp-details-edit-section"), jQuery(".hp-details-header h1:contains(Cleanup):contains(SP Files)"));
    }

    public final CheckBox filesBasedOnAgeCheckBox = new CheckBox(id("ssmc-service-cleanup-filebased"));
    public final TextField nonCriticalFilesTextField = new TextField(id("ssmc-service-cleanup-inputdays"));
    public final CheckBox hpSp3parOsPackageCheckBox= new CheckBox(id("ssmc-service-cleanup-packagebased"));
    public final Table selectPackageTable = new Table(id("ssmc-service-cleanup-viewpackages"));
    public final Button deleteButton = new Button(id("ssmc-service-cleanup-delete"), "Delete");
    public final Button selectPkgButton = new Button(id("ssmc-service-cleanup-addfiles"), "Select Package");
    public final Button cancelButton = new Button(id("ssmc-service-cleanup-cancel"), "Cancel");
    /**
     * The help icon is located by the header controls container class and given an empty text.
     */
    public final Button helpIcon = new Button(className("hp-details-header-controls"), "");
    public final Text notificationText = new Text(id("hp-form-message"));
    public final Text noPkgSelectedErrorText = new Text(id("ssmc-service-cleanup-nopackagewarningmsg"));

    /**
     * These hold the same shared INSTANCE objects as the classes' own static fields. Reading them
     * here causes those classes to be initialized first.
     */
    public final CleanFilesSelectPkgDialog cleanFilesSelectPkgDialog = CleanFilesSelectPkgDialog.INSTANCE;
    public final CleanFilesDeleteWarningPopup cleanFilesDeleteWarningPopup = CleanFilesDeleteWarningPopup.INSTANCE;

}
//@formatter:on
