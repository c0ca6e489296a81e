/*
 * Page object for the Manage Services dialog. A shared INSTANCE exposes the services table, Start,
 * Stop and Close buttons, and the ServicesConfirmationPopup.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.ServicesConfirmationPopup;

//@formatter:off
public class ManageServicesDialog extends BaseDialog{

    public static final ManageServicesDialog INSTANCE = new ManageServicesDialog();
    public ManageServicesDialog() {
        // The container is found by the id ssmc-manage-services, and the heading must contain
        // "Manage Services".
        super(id("ssmc-manage-services"),jQuery(".hp-details-header h1:contains(Manage Services)"));
    }

    public final Table manageServicesTable = new Table(id("ssmc-manage-services-master-table"));
    public final Button startButton = new Button(id("ssmc-start-services"), "Start");
    public final Button stopButton = new Button(id("ssmc-stop-services"), "Stop");
    public final Button closeButton = new Button(id("ssmc-manage-services-cancel"), "Close");
    /**
     * This is the popup's own shared INSTANCE. Reading it initializes that class first if it has
     * not been initialized yet.
     */
    public final ServicesConfirmationPopup servicesConfirmationPopup= ServicesConfirmationPopup.INSTANCE;
    //@formatter:on
}
