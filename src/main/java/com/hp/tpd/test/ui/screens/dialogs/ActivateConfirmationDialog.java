/*
 * Exposes one shared confirmation dialog, INSTANCE, that hands the text 'Activate Confirmation' to
 * the DefaultConfirmationDialog constructor.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class ActivateConfirmationDialog extends DefaultConfirmationDialog {
    public static final ActivateConfirmationDialog INSTANCE = new ActivateConfirmationDialog("Activate Confirmation");

    private ActivateConfirmationDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }
}
