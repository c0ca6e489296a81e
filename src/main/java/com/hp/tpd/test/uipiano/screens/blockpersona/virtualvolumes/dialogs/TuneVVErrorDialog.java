/*
 * Describes the cannot-perform dialog for tuning virtual volumes, adding a continue button and a
 * shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.CannotPerformDialog;

public class TuneVVErrorDialog extends CannotPerformDialog {

    public final Button yesContinueButton
            = new Button(By.id("ssmc-cannot-perform-action-reasons-yes"),"Yes, continue");

    public static final TuneVVErrorDialog INSTANCE = new TuneVVErrorDialog();

    public TuneVVErrorDialog() {
        // The container class is generic; the header selector is scoped under the cannot-perform
        // reasons element.
        super(
                By.className("hp-dialog-container"),
                By.jQuery("#ssmc-cannot-perform-action-reasons > .hp-details-header > h1:contains(Tune):contains(Virtual Volumes)")
        );
    }
}
