/*
 * Models the add-systems dialog as page elements, with one shared INSTANCE. Unlike
 * AddSystemDialog, no heading locator is supplied, and the buttons are found by localization key
 * rather than class.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Add systems dialog
 */
public class AddSystemsDialog extends BaseDialog {
	
	public static final AddSystemsDialog INSTANCE = new AddSystemsDialog();
	
	public AddSystemsDialog() {
        // Only the root locator is passed, so any element with class hp-dialog satisfies this
        // dialog's root, whatever its heading says.
        super(By.className("hp-dialog"));
    }
	
	//Search forms
	public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-association-selector .hp-filters .hp-search"));
	public final Text selectedCount = new Text(By.cssSelector(".hp-results-header > .hp-selections-message"));
	public final Table table = new Table(By.cssSelector(".hp-edit-form .hp-form-item .hp-form-content .hp-association-selector .dataTables_wrapper"));
	/**
	 * Matching on the data-localize key rather than the visible caption keeps the locator stable
	 * when the UI language changes.
	 */
	public final Button addButton = new Button(By.jQuery("button[data-localize='core.details.add']"), "Add");
	public final Button addPlusButton = new Button(By.jQuery("button[data-localize='core.details.addAgain']"), "Add +");
	public final Button cancelButton = new Button(By.jQuery("button[data-localize='core.details.cancel']"), "Cancel");
}
