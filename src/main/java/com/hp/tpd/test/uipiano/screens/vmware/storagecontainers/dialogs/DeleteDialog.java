/*
 * Locates the storage container delete dialog elements for UI tests. These are the table of
 * containers, an agreement checkbox, and two pairs of buttons, one for the first step and one for
 * the confirmation step.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

	public static final DeleteDialog INSTANCE = new DeleteDialog();

	public DeleteDialog() {
		super(By.id("ssmc-storage-containers-delete-dialog"),
				By.jQuery(".hp-details-header h1:contains(Delete)"));
	}

	public final Button helpButton = new Button(By.jQuery(".hp-help-current"), "");
	public final Table storageContainersTable = new Table(By.id("ssmc-storage-containers-delete-table"));
	public final CheckBox deleteAgreementCheckBox = new CheckBox(By.id("ssmc-storage-containers-delete-agreement"));
	/**
	 * Delete and Cancel belong to the first step. The ids containing confirm locate the
	 * confirmation's buttons, Yes, delete and its Cancel.
	 */
	public final Button deleteButton = new Button(By.id("ssmc-storage-containers-delete-ok"), "Delete");
	public final Button yesDeleteButton = new Button(By.id("ssmc-storage-containers-delete-confirm-ok"), "Yes, delete");
	public final Button cancelButton = new Button(By.id("ssmc-storage-containers-delete-cancel"), "Cancel");
	public final Button confirmCancelButton = new Button(By.id("ssmc-storage-containers-delete-confirm-cancel"), "Cancel");
}
