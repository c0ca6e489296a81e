/*
 * Describes the two-step Unexport dialog. The first step has a message, a data table and Unexport
 * or Cancel buttons. The confirmation step has its own message, an agreement checkbox, a warning
 * and Yes or Cancel buttons. Every element id carries the ssmc-two-step-dialog prefix of the
 * container passed to the base class.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 *
 * The UI as tested is the SSMC two-step version.
 *
 */
public class UnexportDialog extends BaseDialog {

    // CONSTRUCTORS

    public UnexportDialog(){
        // The header selector needs only "Unexport", while the warning dialog's selector also
        // needs "Virtual Volumes".
        super(
                By.id("ssmc-two-step-dialog"),
                By.jQuery(".hp-details-header > h1:contains(Unexport)")
        );
    }

    // ATTRIBUTES
    public static final UnexportDialog INSTANCE = new UnexportDialog();

    // First Dialog
    public final Button helpButton
            = new Button(By.jQuery("a[href='/doc#/ssmc/virtual-volumes/unexport']"), "");

    public final Text messageText = new Text(By.id("ssmc-two-step-dialog-warning-message"));

    /**
     * Locates the data element itself; unexportTable below locates the element whose id adds
     * _wrapper to this one.
     */
    public final Table table = new Table(By.id("ssmc-two-step-dialog-data"));
    public final Table unexportTable = new Table(By.id("ssmc-two-step-dialog-data_wrapper"));

    public final Button unexportButton = new Button(By.id("ssmc-two-step-dialog-yes"),"Unexport");
    public final Button cancelButton = new Button(By.id("ssmc-two-step-dialog-cancel"),"Cancel");

    // Second Dialog
    public final Text twoStepMessageText
            = new Text(By.id("ssmc-two-step-dialog-confirmation-message"));

    /**
     * Part of the second step, with the confirmation text and buttons that follow.
     */
    public final CheckBox agreementCheckBox
            = new CheckBox(By.id("ssmc-two-step-dialog-agreement"));

    public final Text warningConfirmationText
            = new Text(By.id("ssmc-two-step-dialog-confirm-warning"));

    public final Button yesUnexportButton
            = new Button(By.id("ssmc-two-step-dialog-confirm-ok"),"Yes, unexport");
    public final Button cancelConfirmationButton
            = new Button(By.id("ssmc-two-step-dialog-confirm-cancel"),"Cancel");

}
