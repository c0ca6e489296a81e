/*
 * Describes the delete dialog for a file provisioning group as a shared instance, matched by
 * container id and a details heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {
	public static final DeleteDialog INSTANCE = new DeleteDialog();

	/**
	 * Found by the container id; the heading reads "Delete" followed by the group's name.
	 */
	public DeleteDialog() {
		super(By.id("ssmc-file-systems-delete-dialog"), By
				.jQuery(".hp-details-header h1:contains(Delete)"));
	}
}
