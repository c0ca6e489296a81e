/*
 * Describes where to find the parts of a dialog that holds a table plus Add, help and Cancel
 * buttons. Each part is a public final field on the shared INSTANCE, and
 * AddSystemToSupportContactDialog exposes that same INSTANCE as its addDialog.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddDialog extends BaseDialog {
	public static final AddDialog INSTANCE = new AddDialog();
	
	public AddDialog() {
		// The second locator finds the dialog by its child position under the page body, so it
		// stops matching if the number or order of sibling elements before it changes.
		super(By.className("hp-dialog"), By.cssSelector("#hp-body-div > div:nth-child(14) > div > div"));
	}
	
	/**
	 * Matches on the id prefix only, so the table is found whatever text follows DataTables_Table_
	 * in its id.
	 */
	public final Table addSystemTable = new Table(By.xpath("//div[starts-with(@id, 'DataTables_Table_')]"));
	public final Button addButton = new Button(By.id("ssmc-supportcontact-association-addassociationtoprevtable"), "Add");
	public final Button helpButton = new Button(By.cssSelector("#ssmc-supportcontact-association-edit > header > div > a"), "");
	public final Button cancelButton = new Button(By.cssSelector("#ssmc-supportcontact-association-edit > form > footer > div > input.hp-button.hp-cancel"), "Cancel");
}
