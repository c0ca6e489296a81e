/*
 * Describes the edit dialog for a file provisioning group as a shared instance, matched by
 * container id and a details heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {
	public static final EditDialog INSTANCE = new EditDialog();

	/**
	 * Found by the container id; the heading reads "Edit" followed by the group's name.
	 */
	public EditDialog() {
		super(By.id("ssmc-file-systems-edit-dialog"), By
				.jQuery(".hp-details-header h1:contains(Edit)"));
	}
}
