/*
 * Page object for the failover warning dialog, found by its container id together with a Warning
 * header, with INSTANCE as one shared copy that screens can reuse.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class FailOverWarningDialog extends BaseDialog {
	public static final FailOverWarningDialog INSTANCE = new FailOverWarningDialog();

	/**
	 * Shown before a failover; :contains(Warning) alone would match any warning, the container id narrows it.
	 */
	public FailOverWarningDialog() {
		super(By.id("ssmc-file-systems-failover-warning-dialog"), By
				.jQuery(".hp-dialog header h1:contains(Warning)"));
	}
}
