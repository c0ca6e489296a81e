/*
 * Describes the storage container creation dialog as a set of element locators for UI tests, with
 * one shared INSTANCE for callers. The constructor hands BaseDialog the form section id and a
 * heading check. The public fields locate the buttons, the name and comments fields, the system
 * and domain selectors and the status message.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

	public static final CreateDialog INSTANCE = new CreateDialog();

	public CreateDialog() {
		// EditDialog uses the same section id, so this heading selector tells the two apart. It
		// requires both Create and Storage Container in the h1.
		super(By.id("ssmc-storage-containers-createedit-section"),
				By.jQuery(".hp-details-header h1:contains(Create):contains(Storage Container)"));
	}

	public final Button helpButton = new Button(By.jQuery(".hp-help-current"), "");
	public final Button createButton = new Button(By.id("ssmc-storage-containers-createedit"), "Create");
	public final Button createPlusButton = new Button(By.id("ssmc-storage-containers-createeditplus"), "Create +");
	public final Button cancelButton = new Button(By.id("ssmc-storage-containers-createedit-cancel"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	public final TextField nameTextField = new TextField(By.id("ssmc-storage-containers-createedit-name"));
	public final SelectorMenu systemSelectorMenu = new SelectorMenu(
			By.jQuery("#ssmc-storage-containers-createedit-system-selector-section .hp-select"));
	public final SelectorMenu domainSelectorMenu = new SelectorMenu(
			By.jQuery("#ssmc-storage-containers-createedit-domain-selector-section .hp-select"));
	public final TextField commentsTextField = new TextField(By.id("ssmc-storage-containers-createedit-comments"));
}
