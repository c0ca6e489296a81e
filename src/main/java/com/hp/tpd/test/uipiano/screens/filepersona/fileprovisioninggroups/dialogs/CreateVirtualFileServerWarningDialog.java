/*
 * Describes a file provisioning group warning dialog as a shared instance; its heading selector is
 * the one WarningDialog uses, so only the container id separates them.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateVirtualFileServerWarningDialog extends BaseDialog {
	public static final CreateVirtualFileServerWarningDialog INSTANCE = new CreateVirtualFileServerWarningDialog();

	/**
	 * Shown when a group is created without a virtual file server; the container id tells it apart from the failover warning.
	 */
	public CreateVirtualFileServerWarningDialog() {
		super(By.id("ssmc-file-systems-create-vfs-warning-dialog"), By
				.jQuery(".hp-dialog header h1:contains(Warning)"));
	}
}
