/*
 * Page object for the Stop Locate confirmation dialog. A single shared INSTANCE locates the dialog
 * and exposes its confirm and cancel buttons and two text elements.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopLocateDialog extends BaseDialog {

     /**
     * All of the events for stop locate
     */
    public StopLocateDialog() {
	    // The dialog is identified by its root id and by an h1 in the details header whose text
	    // contains Stop Locate.
	    super(By.id("ssmc-hardware-stoplocate-dialog"), By.jQuery(".hp-details-header h1:contains(Stop Locate)"));
    	
    }

        /* *************************************
    *
	* Public instance of this object
	*
	************************************* */

    public static final StopLocateDialog INSTANCE = new StopLocateDialog();

	/**
	 * All of the page elements
	 */
	public final Button stopLocateButton = new Button(By.id("ssmc-hardware-stoplocate-start"), "Yes, stop locate");
    public final Button cancelButton = new Button(By.id("ssmc-hardware-stoplocate-cancel"), "Cancel");
    public final Text descriptionMessage = new Text(By.id("ssmc-hardware-stoplocate-description"));
    /**
     * Found by its data-localize key instead of an id.
     */
    public final Text confirmationMessge = new Text(By.cssSelector("label[data-localize='hardware.common.action.stoplocate.confirmation']"));

}
