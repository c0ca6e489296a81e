/*
 * Locators for the two-step dialog that unexports virtual volumes and volume sets: a table of
 * items and three buttons.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class UnexportDialog extends BaseDialog {

    public static final UnexportDialog INSTANCE = new UnexportDialog();

    public UnexportDialog() {
        // The title selector needs both "Unexport" and "Virtual Volumes and Volume Sets" in the
        // header h1.
        super(By.id("ssmc-two-step-dialog"),
                By.jQuery("#ssmc-two-step-dialog > .hp-details-header h1:contains(Unexport):contains(Virtual Volumes and Volume Sets)"));
    }

    public final Table unexportTable = new Table(By.id("ssmc-two-step-dialog-data_wrapper"));

    /**
     * The two buttons match the two steps: "Unexport" uses the dialog's yes id, and "Yes,
     * unexport" uses the confirm-ok id.
     */
    public final Button unexportButton = new Button(By.id("ssmc-two-step-dialog-yes"), "Unexport");
    public final Button yesunexportButton = new Button(By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, unexport");
    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"), "Cancel");
}
