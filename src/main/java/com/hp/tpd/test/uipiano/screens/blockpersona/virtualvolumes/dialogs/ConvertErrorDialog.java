/*
 * Models the error dialog for a failed volume conversion by reusing CannotPerformDialog. It
 * locates the container by the hp-dialog-container class and requires a header inside the
 * cannot-perform reasons element whose text contains both Convert and Virtual Volumes.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.CannotPerformDialog;

public class ConvertErrorDialog extends CannotPerformDialog {
    public static final ConvertErrorDialog INSTANCE = new ConvertErrorDialog();

    public ConvertErrorDialog() {
        super(By.className("hp-dialog-container"),
                By.jQuery("#ssmc-cannot-perform-action-reasons > .hp-details-header > h1:contains(Convert):contains(Virtual Volumes)"));
    }
}
