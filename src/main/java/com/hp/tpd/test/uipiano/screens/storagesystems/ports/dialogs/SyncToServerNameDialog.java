package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SyncToServerNameDialog extends BaseDialog {

     /**
     * All of the events for sync of server name
     */
    public SyncToServerNameDialog() {
	    // The root id is the generic notification dialog id. Only the heading text in the second
	    // locator identifies this as the sync dialog.
	    super(By.id("ssmc-hardware-notification-dialog"), By.jQuery(".hp-details-header h1:contains(Sync to Name Server)"));
    	
    }

        /* *************************************
    *
	* Public instance of this object
	*
	************************************* */

    public static final SyncToServerNameDialog INSTANCE = new SyncToServerNameDialog();

	/**
	 * All of the page elements
	 */
	public final Button YesSyncButton = new Button(By.id("ssmc-hardware-notification-ok"), "Yes, sync");
	/**
	 * Shares the notification id prefix with the root locator, not a sync-specific id.
	 */
	public final Button cancelButton = new Button(By.id("ssmc-hardware-notification-cancel"), "Cancel");

}
