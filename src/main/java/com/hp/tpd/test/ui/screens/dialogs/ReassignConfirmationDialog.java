/*
 * Singleton confirmation dialog that gives DefaultConfirmationDialog the expected text "Reassign
 * Confirmation" and adds nothing else.
 */
package com.hp.tpd.test.ui.screens.dialogs;

public class ReassignConfirmationDialog extends DefaultConfirmationDialog {
    public static final ReassignConfirmationDialog INSTANCE = new ReassignConfirmationDialog("Reassign Confirmation");

    private ReassignConfirmationDialog(String expectedDisplayedText) {
        super(expectedDisplayedText);
    }
}
