/*
 * Locates the storage container edit form for UI tests. It reuses the create form's section, name,
 * comments, status message and button ids, but it has no system or domain selectors and no Create
 * + button.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

	public static final EditDialog INSTANCE = new EditDialog();

	public EditDialog() {
		// The section id matches CreateDialog, so only a heading that contains Edit separates the
		// two.
		super(By.id("ssmc-storage-containers-createedit-section"),
				By.jQuery(".hp-details-header h1:contains(Edit)"));
	}

	public final Button helpButton = new Button(By.jQuery(".hp-help-current"), "");
	public final Button okButton = new Button(By.id("ssmc-storage-containers-createedit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-storage-containers-createedit-cancel"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	public final TextField nameTextField = new TextField(By.id("ssmc-storage-containers-createedit-name"));
	public final TextField commentsTextField = new TextField(By.id("ssmc-storage-containers-createedit-comments"));
}
