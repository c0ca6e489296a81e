/*
 * Mirrors RebootSPDialog for shutdown. The two dialogs differ in the heading text they match and
 * in the confirmation popup they reach.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ShutdownSPConfirmationPopup;

public class ShutdownSPDialog extends BaseDialog{

    /**
     * Page object for the Shutdown Service Processor dialog. A shared INSTANCE exposes Cancel and
     * Shutdown buttons, the warning shown when an update is in progress, and the
     * ShutdownSPConfirmationPopup.
     */
    public static final ShutdownSPDialog INSTANCE = new ShutdownSPDialog();

    public ShutdownSPDialog(){
        // The heading must contain both "Shutdown" and "Service Processor", as in "Shutdown
        // Service Processor".
        super(className("hp-dialog"), jQuery(".hp-dialog h1:contains(Shutdown):contains(Service Processor)"));
    }
    //@formatter:off
    public final Button cancelButton =new Button(id("ssmc-serviceconsole-custom-confirm-action-cancel"), "Cancel");
    public final Button shutdownButton =new Button(id("ssmc-serviceconsole-custom-confirm-action-yes"), "Shutdown");
    public final Text warningMsgForUpdateInprogress = new Text(id("ssmc-serviceconsole-custom-confirm-action-warningmsg"));
    /**
     * This is the popup's shared INSTANCE, which is initialized first if needed while this object
     * is being constructed.
     */
    public final ShutdownSPConfirmationPopup shutdownSPConfirmationPopup = ShutdownSPConfirmationPopup.INSTANCE;
    //@formatter:on
}
