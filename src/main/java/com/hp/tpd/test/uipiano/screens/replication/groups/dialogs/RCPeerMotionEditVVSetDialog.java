/*
 * Models the edit dialog for a volume set in a peer-motion migration: a table of volume sets, a
 * priority select, a consistency-group toggle and OK and Cancel. BaseDialog receives the dialog by
 * id plus any header h1 containing "Edit".
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RCPeerMotionEditVVSetDialog extends BaseDialog {

	public final static RCPeerMotionEditVVSetDialog INSTANCE = new RCPeerMotionEditVVSetDialog();

	public RCPeerMotionEditVVSetDialog() {
		super(By.id("ssmc-federations-migrate-volume-edit-dialog"), By.jQuery("header h1:contains(Edit)"));
	}

	/**
	 * The DataTables_Table_N id numbers tables in the order DataTables set them up on the page, so
	 * a change in how many tables precede this one changes the id.
	 */
	public final Table vvSetTable = new Table(By.id("DataTables_Table_6_wrapper"));
	
	/**
	 * Reached from the priority label's for attribute through the adjacent content to .hp-select,
	 * like the other select menus.
	 */
	public final SelectorMenu prioritySelect = new SelectorMenu(By.cssSelector("label[for='ssmc-federations-migrate-volume-edit-priority'] + .hp-form-content > "
			+ ".hp-select-form > .hp-select"));
	
	public final ButtonToggle consistentGroupToggleButton = new ButtonToggle(By.id("ssmc-federations-migrate-volume-edit-consistencyGroup-hpToggle"));
	
	/**
	 * Both buttons are scoped under the dialog id with a descendant selector, so core.details
	 * buttons in other dialogs are not matched.
	 */
	public final Button okButton = new Button(By.jQuery("#ssmc-federations-migrate-volume-edit-dialog [data-localize='core.details.ok']"), "OK");
	public final Button cancelButton = new Button(By.jQuery("#ssmc-federations-migrate-volume-edit-dialog [data-localize='core.details.cancel']"), "Cancel");
	

}
