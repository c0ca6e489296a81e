/*
 * Describes the activate confirmation of a file provisioning group as a shared instance found by
 * container id and heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ActivateDialog extends BaseDialog {
	public static final ActivateDialog INSTANCE = new ActivateDialog();

	/**
	 * A confirmation dialog, so the heading sits under .hp-dialog as in FailoverDialog.
	 */
	public ActivateDialog() {
		// :contains is case-sensitive, so a heading reading Deactivate does not match Activate.
		super(By.id("ssmc-file-systems-activate-dialog"), By
				.jQuery(".hp-dialog h1:contains(Activate)"));
	}
}
