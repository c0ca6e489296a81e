/*
 * Models the two-step unexport dialog, built on the same ssmc-two-step-dialog ids as DeleteDialog.
 * The first step has a warning, tables, and Unexport and Cancel buttons; the second has a
 * confirmation message, an agreement checkbox and confirm buttons. The header must contain both
 * Unexport and Virtual Volumes and Volume Sets inside the #ssmc-two-step-dialog header.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Unexport Dialog Screen for Host sets, Host and Virtual Volumes
 */
public class UnexportDialog extends BaseDialog {
    public static final UnexportDialog INSTANCE = new UnexportDialog();

    public UnexportDialog() {
        super(By.id("ssmc-two-step-dialog"), By.jQuery("#ssmc-two-step-dialog > .hp-details-header h1:contains(Unexport):contains(Virtual Volumes and Volume Sets)"));
    }

    public final Text messageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));

    /**
     * Matches the fieldset holding the step one data, while unexportTable below matches the
     * DataTables wrapper of the data table itself.
     */
    public final Table table = new Table(By.id("ssmc-two-step-dialog-fieldset"));
    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");

    public final Table unexportTable = new Table(By.id("ssmc-two-step-dialog-data_wrapper"));
    public final Button unexportButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Unexport");
    public final Button yesunexportButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, unexport");
    
    public final Text messageConfirmationText = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));
    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));
    public final Button yesUnexportButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, unexport");
    public final Button cancelConfirmButton = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel");


}
