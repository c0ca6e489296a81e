/*
 * Holds locators for the failover confirmation dialog: its message text and the confirm and cancel
 * buttons, all reached through the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class FailoverDialog extends BaseDialog {
	public static final FailoverDialog INSTANCE = new FailoverDialog();

	public FailoverDialog() {
		// The heading is matched with jQuery :contains, so any dialog h1 whose text includes
		// Failover qualifies.
		super(By.id("ssmc-file-systems-failover-dialog"), By
				.jQuery(".hp-dialog h1:contains(Failover)"));
	}

	public final Text messageText = new Text(
			By.cssSelector("#ssmc-file-systems-failover-dialog .hp-message"));
	public final Button yesFailOverButton = new Button(
			By.id("ssmc-file-systems-failover-ok"), "Yes, failover");
	public final Button cancelButton = new Button(
			By.id("ssmc-file-systems-failover-cancel"), "Cancel");
}
