/*
 * Describes the deactivate confirmation of a file provisioning group as a shared instance found by
 * container id and heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeactivateDialog extends BaseDialog {
	public static final DeactivateDialog INSTANCE = new DeactivateDialog();

	/**
	 * A confirmation dialog, so the heading sits under .hp-dialog as in FailoverDialog.
	 */
	public DeactivateDialog() {
		// Matched by a dialog heading holding Deactivate, checked case-sensitively.
		super(By.id("ssmc-file-systems-deactivate-dialog"), By
				.jQuery(".hp-dialog h1:contains(Deactivate)"));
	}
}
