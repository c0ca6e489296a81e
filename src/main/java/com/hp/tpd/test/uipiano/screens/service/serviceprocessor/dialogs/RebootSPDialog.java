/*
 * Page object for the Reboot Service Processor dialog. A shared INSTANCE exposes Cancel and Reboot
 * buttons, the warning shown when an update is in progress, and the RebootSPConfirmationPopup.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.RebootSPConfirmationPopup;

public class RebootSPDialog extends BaseDialog{

    public RebootSPDialog(){
        // The heading must contain both "Reboot" and "Service Processor". ChangeSPIPWarningDialog
        // uses the same selector.
        super(className("hp-dialog"), jQuery(".hp-dialog h1:contains(Reboot):contains(Service Processor)"));

    }

    //@formatter:on
    public static final RebootSPDialog INSTANCE = new RebootSPDialog();
    //@formatter:off
    public final Button cancelButton =new Button(id("ssmc-serviceconsole-custom-confirm-action-cancel"), "Cancel");
    /**
     * These ids are the same as ShutdownSPDialog's cancel, confirm and warning ids. Only the
     * heading selector tells the two dialogs apart.
     */
    public final Button rebootButton =new Button(id("ssmc-serviceconsole-custom-confirm-action-yes"), "Reboot");
    public final Text warningMsgForUpdateInprogress = new Text(id("ssmc-serviceconsole-custom-confirm-action-warningmsg"));
    public final RebootSPConfirmationPopup rebootSPConfirmationPopup = RebootSPConfirmationPopup.INSTANCE;
    //@formatter:on
}
