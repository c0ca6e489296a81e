/*
 * Models the warning shown when volumes cannot be added to a volume set, as a BaseDialog with a
 * shared instance. Its message text, reasons table and Close button are all located by ids under
 * the cannot-perform reasons naming.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddToVirtualVolumeSetWarningDialog extends BaseDialog {
    public static final AddToVirtualVolumeSetWarningDialog INSTANCE = new AddToVirtualVolumeSetWarningDialog();

    public AddToVirtualVolumeSetWarningDialog() {
        // Only the container differs from AddToVirtualVolumeSetDialog; the header locator is
        // identical.
        super(By.id("ssmc-cannot-perform-action-reasons"),
                By.jQuery(".hp-details-header > h1:contains(Add):contains(To Virtual Volume Set)"));
    }

    public final Button closeButton = new Button(By.id("ssmc-cannot-perform-action-reasons-yes"), "Close");
    public final Text messageText = new Text(By.id("ssmc-cannot-perform-action-reasons-warning-message"));
    public final Table table = new Table(By.id("ssmc-cannot-perform-action-reasons-table"));
}
