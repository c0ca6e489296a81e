/*
 * Models the sync remote copy group dialog: a group table, target selector, Sync and Cancel
 * buttons and a footer error, reached through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SyncRemoteCopyGroupDialog extends BaseDialog {

	public static final SyncRemoteCopyGroupDialog INSTANCE = new SyncRemoteCopyGroupDialog();
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.start.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-sync-table"));
	public final Button syncButton = new Button(By.id("ssmc-rc-group-action-ok"), "Sync");
	public final Button cancelButton = new Button(By.id("ssmc-rc-group-cancel"), "Cancel");
	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));
	/**
	 * Locates the menu through the form content after the selectTargets label, the same path the
	 * start and stop dialogs use.
	 */
	public final SelectorMenu targetSelect = new SelectorMenu(By.cssSelector(
			"label[for='ssmc-rc-groups-selectTargets'] + .hp-form-content > .hp-select-form > .hp-select"));
	public final Text footerError = new Text(org.openqa.selenium.By.className("hp-form-message-summary"));

	public SyncRemoteCopyGroupDialog() {
		// The jQuery :contains(Sync) heading test is a substring match, so it also matches any
		// details header heading that merely includes Sync.
		super(By.id("ssmc-rc-dr-dialog"), By.jQuery(".hp-details-header h1:contains(Sync)"));
	}

}
