/*
 * Locates the storage container delete dialog variant keyed by the unremovable container id. It
 * has its own table and buttons but uses the same Delete heading check as DeleteDialog.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteUnremovableDialog extends BaseDialog {

	public static final DeleteUnremovableDialog INSTANCE = new DeleteUnremovableDialog();

	public DeleteUnremovableDialog() {
		super(By.id("ssmc-storage-containers-delete-unremovable"),
				By.jQuery(".hp-details-header h1:contains(Delete)"));
	}

	public final Button helpButton = new Button(By.jQuery(".hp-help-current"), "");
	public final Table storageContainersTable = new Table(By.id("ssmc-storage-containers-delete-unremovable-table"));
	/**
	 * Yes, continue and Close locate the same element id and differ only in the label passed to
	 * Button.
	 */
	public final Button yesContinueButton = new Button(By.id("ssmc-storage-containers-delete-unremovable-okbutton"), "Yes, continue");
	public final Button closeButton = new Button(By.id("ssmc-storage-containers-delete-unremovable-okbutton"), "Close");
	public final Button cancelButton = new Button(By.id("ssmc-storage-containers-delete-unremovable-cancel"), "Cancel");
}
