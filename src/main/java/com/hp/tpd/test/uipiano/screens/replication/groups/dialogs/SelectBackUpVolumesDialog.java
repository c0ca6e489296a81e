/*
 * Models the picker for target volumes: a table with a search bar plus Select and Cancel buttons,
 * reached through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectBackUpVolumesDialog extends BaseDialog {

	public static final SelectBackUpVolumesDialog INSTANCE = new SelectBackUpVolumesDialog();
	public final Table table = new Table(By.cssSelector(".hp-association-selector >.dataTables_wrapper"));
	public final Button selectButton = new Button(By.cssSelector(".hp-select[data-localize='core.details.select']"), "Select");
	/**
	 * Scoping Cancel under .hp-dialog keeps the selector from matching a cancel control with the
	 * same localization key elsewhere on the page.
	 */
	public final Button cancelButton = new Button(By.cssSelector(".hp-dialog [data-localize='core.details.cancel']"),
			"Cancel");
	public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-filters>.hp-search"));

	public SelectBackUpVolumesDialog() {
		// Passes the generic container class and an h1 heading containing Select Target Volume to
		// BaseDialog.
		super(By.className("hp-dialog-container"), By.jQuery("header h1:contains(Select Target Volume)"));

	}

}
