/*
 * Maps the CPG selection dialog: a search bar and table both scoped to the association selector
 * wrapper, and Select and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectCPGDialog extends BaseDialog {
	public static final SelectCPGDialog INSTANCE = new SelectCPGDialog();

	public SelectCPGDialog() {
		// Chained :contains filters require the header h1 text to include both Select and CPG, in
		// either order, as in Select CPG.
		super(By.id("hp-association-edit"), By.jQuery(".hp-details-header h1:contains(Select):contains(CPG)"));
	}

	public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
			By.cssSelector("#hp-association-selector-wrapper .hp-filters .hp-search"));
	public final Table cpgTable = new Table(By.cssSelector("#hp-association-selector-wrapper .dataTables_wrapper"));
	public final Button selectButton = new Button(By.id("ssmc-file-mtrees-storage-select-ok"), "Select");
	public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-storage-select-cancel-btn"), "Cancel");
}
