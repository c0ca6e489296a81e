/*
 * Describes the create dialog for file provisioning groups as a shared instance, found by
 * container id and a details heading holding Create.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {
	public static final CreateDialog INSTANCE = new CreateDialog();

	/**
	 * The container id keeps this apart from the other file persona create dialogs, whose headings also hold "Create".
	 */
	public CreateDialog() {
		super(By.id("ssmc-file-systems-create-dialog"), By
				.jQuery(".hp-details-header h1:contains(Create)"));
	}
}
