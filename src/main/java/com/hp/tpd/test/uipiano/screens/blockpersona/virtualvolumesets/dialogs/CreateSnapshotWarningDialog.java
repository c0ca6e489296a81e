/*
 * Describes a reasons panel rooted at the ssmc-cannot-perform-action-reasons container, reached
 * through INSTANCE. It holds a warning message, a reasons table and a Close button, and it matches
 * the same header text as CreateSnapshotDialog.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateSnapshotWarningDialog extends BaseDialog {

    public static final CreateSnapshotWarningDialog INSTANCE = new CreateSnapshotWarningDialog();

    public CreateSnapshotWarningDialog() {
        super( //
                By.id("ssmc-cannot-perform-action-reasons"), //
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Snapshot)"));
    }

    public final Text messageText = new Text( //
            By.id("ssmc-cannot-perform-action-reasons-warning-message"));

    public final Table createSnapshotTable = new Table( //
            By.id("ssmc-cannot-perform-action-reasons-table"));

    /**
     * Captioned Close, although its id ends in -yes.
     */
    public final Button closeButton = new Button( //
            By.id("ssmc-cannot-perform-action-reasons-yes"), "Close");
}
