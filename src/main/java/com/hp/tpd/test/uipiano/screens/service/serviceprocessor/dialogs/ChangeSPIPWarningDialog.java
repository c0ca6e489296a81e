/*
 * Page object for the warning dialog shown before the service processor reboots. A shared INSTANCE
 * exposes its OK button and the warning message text.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ChangeSPIPWarningDialog extends BaseDialog {

    public ChangeSPIPWarningDialog() {
        // Both :contains filters must match, so an h1 reading "Reboot Service Processor" is found.
        // This heading selector is the same one RebootSPDialog uses.
        super(className("hp-dialog"), jQuery(".hp-dialog h1:contains(Reboot):contains(Service Processor)"));
    }

    //@formatter:off
    public static final ChangeSPIPWarningDialog INSTANCE = new ChangeSPIPWarningDialog();
    public final Button okButton = new Button(id("ssmc-custom-action-dialog-yes"), "Ok");
    public final Text warningMsgForChangeSPIP =  new Text(id("ssmc-custom-action-error-message"));
    //@formatter:on
}
