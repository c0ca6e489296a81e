/*
 * Models the Peer Motion resume dialog as a header locator plus its Resume and Cancel buttons,
 * reached through the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Peer Motion resume dialog, built on {@link BaseDialog}.
 */
public class PeerMotionResumeDialog extends BaseDialog {

    public static final PeerMotionResumeDialog INSTANCE = new PeerMotionResumeDialog();

    public PeerMotionResumeDialog() {
        // jQuery :contains is a case-sensitive substring test on the header text, so any header
        // containing Resume matches.
        super(By.cssSelector("#hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Resume)"));
    }

    public final Button resumeButton = new Button(By.cssSelector(".hp-button.hp-primary"), "Resume");
    public final Button cancelButton = new Button(By.cssSelector(".hp-cancel"), "Cancel");
}
