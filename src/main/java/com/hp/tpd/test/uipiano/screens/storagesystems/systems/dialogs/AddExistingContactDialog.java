/*
 * Page object for a dialog that lists existing contacts in a table with Add and Cancel buttons;
 * AddSupportContactDialog reaches its shared INSTANCE through the existing-contact section.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddExistingContactDialog extends BaseDialog {
	final public static AddExistingContactDialog INSTANCE = new AddExistingContactDialog();
	final public Table addContactTable;
	final public Button addButton, cancelButton;
	
	public AddExistingContactDialog() {
		// Because :contains(Add) is a jQuery substring match, any h1 under a details header whose
		// text includes Add satisfies it.
		super(By.cssSelector(".hp-dialog-container.hp-active"), By.jQuery(".hp-details-header h1:contains(Add)"));
		addContactTable = new Table(By.id("DataTables_Table_0"));
		addButton = new Button(By.id("sp-attach-system-add-existing-button"), "Add");
		cancelButton = new Button(By.id("sp-attach-system-add-existing-cancel"), "Cancel");		
	}

}
