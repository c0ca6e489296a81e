/*
 * Singleton confirmation dialog expecting the title 'Deactivate Confirmation'; all behaviour comes
 * from the parent.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class DeactivateConfirmationDialog extends DefaultConfirmationDialog {

    public static final DeactivateConfirmationDialog INSTANCE = new DeactivateConfirmationDialog("Deactivate Confirmation");

    private DeactivateConfirmationDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }

}
