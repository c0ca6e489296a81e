/*
 * Locators for the import-configuration confirmation dialog. It is identified by its container id
 * and an h1 containing Import Configuration. Every control is found by an element id, so none of
 * these locators depend on the dialog's class structure.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class WillImportFederationdialog extends BaseDialog {

	public static final WillImportFederationdialog INSTANCE = new WillImportFederationdialog();
	
	public WillImportFederationdialog() {
		super(By.id("ssmc-federations-willcopyconfiguration-action-confirm-dialog"), By.jQuery(".hp-details-header h1:contains(Import Configuration)"));
	}

	/**
	 * importButton and okButton share this id and differ only in the label passed to Button.
	 */
	public final Button importButton = new Button(By.id("ssmc-federations-willcopyconfiguration-ok-button"),"Import");
	public final Button yesImportButton = new Button(By.id("ssmc-federations-willcopyconfiguration-confirm"),"Yes, import");
	/**
	 * The locator is the id with a _wrapper suffix, so the Table is rooted at that element.
	 */
	public final Table systemsTable = new Table(By.id("ssmc-federations-willcopyconfiguration-table_wrapper"));
	public final Button cancelButton = new Button(By.id("ssmc-federations-willcopyconfiguration-cancel-button"),"Cancel");
	public final Button okButton = new Button(By.id("ssmc-federations-willcopyconfiguration-ok-button"),"OK");
	public final Text warningText = new Text(By.id("ssmc-federations-willcopyconfiguration-action-confirm-warning"));
	
}
