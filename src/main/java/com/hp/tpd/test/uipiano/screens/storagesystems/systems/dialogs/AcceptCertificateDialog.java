/*
 * Page object for the prompt asking the user to accept a secure connection certificate, holding
 * locators for the certificate path expander and the accept and cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AcceptCertificateDialog extends BaseDialog {
	public static final AcceptCertificateDialog INSTANCE = new AcceptCertificateDialog();
	public final ExpanderButton expanderButton;
	public final Button acceptCertButton, cancelButton;

	public AcceptCertificateDialog() {
		// The jQuery :contains filter is a substring match on the details-header h1, here against
		// the colon-terminated dialog title.
		super(By.className("hp-details-header"), By.jQuery(".hp-details-header h1:contains(Accept Secure Connection Certificate:)"));
		expanderButton = new ExpanderButton(By.id("collapse-certpath"));
		acceptCertButton = new Button(By.id("accept-certificate-action"), "Accept and cache");
		cancelButton = new Button(By.id("acceptcertificate-action-cancel"), "Cancel");
	}
}
