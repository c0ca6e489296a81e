/*
 * Models the Peer Motion delete dialog as locators for its buttons and notification label. It also
 * locates a second "Yes, delete" confirmation button, and callers reach the dialog through the
 * shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Peer Motion delete dialog, built on {@link BaseDialog}.
 */
public class PeerMotionDeleteDialog extends BaseDialog {

    public static final PeerMotionDeleteDialog INSTANCE = new PeerMotionDeleteDialog();

    public PeerMotionDeleteDialog() {
        // The container locator is the same one the other dialogs pass; only the header selector
        // tells this dialog apart, matching an h1 whose text contains Delete.
        super(By.cssSelector("#hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    public final Button deleteButton = new Button(By.cssSelector(".hp-button.hp-primary"), "Delete");
    public final Button cancelButton = new Button(By.cssSelector(".hp-cancel"), "Cancel");
    public final Text deleteMessage = new Text(By.cssSelector(".hp-dialog-notification>label"));
    public final Button yesDeleteButton = new Button(By.className("hp-ok"), "Yes, delete");
}
