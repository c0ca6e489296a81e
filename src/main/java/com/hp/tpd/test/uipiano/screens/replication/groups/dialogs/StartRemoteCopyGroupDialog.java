/*
 * Models the start remote copy group dialog: a group table, a target selector and Start and Cancel
 * buttons, reached through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StartRemoteCopyGroupDialog extends BaseDialog {

	public static final StartRemoteCopyGroupDialog INSTANCE = new StartRemoteCopyGroupDialog();

	public StartRemoteCopyGroupDialog() {
		// jQuery :contains is a substring test, so any h1 under .hp-details-header whose text
		// includes Start matches.
		super(By.id("ssmc-rc-dr-dialog"), By.jQuery(".hp-details-header h1:contains(Start)"));
	}

	// Start dialog
	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.start.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-start-table"));

	public final SelectorMenu targetSelect = new SelectorMenu(By.cssSelector(
			"label[for='ssmc-rc-groups-selectTargets'] + .hp-form-content > .hp-select-form > .hp-select"));
	public final Button startButton = new Button(By.id("ssmc-rc-group-action-ok"), "Start");
	public final Button cancelButton = new Button(By.id("ssmc-rc-group-cancel"), "Cancel");

}
