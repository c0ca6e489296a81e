/*
 * Models the dialog for adding systems to a domain as page elements found by CSS selectors and
 * class names, for UI tests to drive. One shared INSTANCE is built once. The constructor gives
 * BaseDialog a root locator and a heading locator.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Dialog for adding systems to a domain.
 */
public class AddSystemDialog extends BaseDialog{
	
	public static final AddSystemDialog INSTANCE = new AddSystemDialog();
	
	public AddSystemDialog() {
        // Both :contains filters must match, so any h1 holding "Add" and "systems" in either order
        // qualifies. jQuery's :contains is case-sensitive.
        super(By.className("hp-dialog"), By.jQuery(".hp-dialog h1:contains(Add):contains(systems)"));
    }
	
	
	//Search forms
	public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-filters > .hp-search"));
	public final Text selectedCount = new Text(By.cssSelector(".hp-results-header > .hp-selections-message"));
	/**
	 * The child combinator matches only a DataTables wrapper placed directly inside the
	 * association selector.
	 */
	public final Table table = new Table(By.cssSelector(".hp-association-selector > .dataTables_wrapper"));
	public final Button addButton = new Button(By.className("hp-add"), "Add");
	public final Button addPlusButton = new Button(By.className("hp-add-again"), "Add +");
	public final Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");
	
}
