/*
 * Page object for the Enable Encryption dialog. It locates a password field and a confirm field,
 * the system label, a section menu, and the Enable and Cancel buttons, all by element id. It is
 * shared through an eagerly created singleton.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EnableEncryptionDialog extends BaseDialog {

	public static final EnableEncryptionDialog INSTANCE = new EnableEncryptionDialog();

	public EnableEncryptionDialog() {
		// The container locator is the same as EditDialog's and LocateDialog's. Only the heading
		// text, Enable Encryption, differs.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Enable Encryption)"));
	}

	// Dialog Contents
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-hw-systems-panel-enableencryption-selector"));

	public final Text systemLabel = new Text(By.id("hardware-enableencryption-system"));

	public final TextField passwordTextField = new TextField(By.id("ssmc-hw-systems-enableencryption-password"));

	public final TextField confirmpasswordTextField = new TextField(By.id("ssmc-hw-systems-enableencryption-password2"));

	public final Button enableButton = new Button(By.id("ssmc-hw-systems-enableencryption-ok"), "Enable");

	public final Button cancelButton = new Button(By.id("ssmc-hw-systems-enableencryption-cancel"), "Cancel");

}
