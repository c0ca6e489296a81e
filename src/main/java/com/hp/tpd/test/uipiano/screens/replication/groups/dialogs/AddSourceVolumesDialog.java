/*
 * Models the Add Source Volumes dialog, found as an hp-dialog-container whose header h1 text
 * contains that title. It exposes the association table, a search box and the Add, Add + and
 * Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSourceVolumesDialog extends BaseDialog{

	public static final AddSourceVolumesDialog INSTANCE = new AddSourceVolumesDialog();
	
	/**
	 * The constructor is public, so callers can build other instances besides INSTANCE.
	 */
	public AddSourceVolumesDialog() {
		super(By.className("hp-dialog-container"),By.jQuery("header h1:contains(Add Source Volumes)"));
	}

	public final Table table = new Table(By.cssSelector(".hp-association-selector >.dataTables_wrapper"));
    /**
     * Each button is matched by both its class and its data-localize key, so the locator does not
     * depend on the displayed text.
     */
    public final Button        addButton      				= new Button(By.cssSelector(".hp-add[data-localize='core.details.add']"),"Add");
    public final Button        addMoreButton      			= new Button(By.cssSelector(".hp-add-again[data-localize='core.details.addAgain']"),"Add +");
    public final Button        cancelButton      			= new Button(By.cssSelector(".hp-cancel[data-localize='core.details.cancel']"),"Cancel");
    public final ComboSelectorMenu  searchBar     		  	= new ComboSelectorMenu(By.cssSelector(".hp-filters>.hp-search"));

}
