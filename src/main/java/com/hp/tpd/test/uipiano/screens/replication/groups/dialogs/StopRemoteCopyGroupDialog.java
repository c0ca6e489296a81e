/*
 * Models the stop remote copy group dialog in two stages. The first screen holds the table, target
 * selector and Stop; the confirmation step holds an agreement checkbox, a not-confirmed warning
 * and Yes, stop. Tests reach it through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopRemoteCopyGroupDialog extends BaseDialog {

	public static final StopRemoteCopyGroupDialog INSTANCE = new StopRemoteCopyGroupDialog();

	public StopRemoteCopyGroupDialog() {
		// jQuery :contains is a substring match, so this locator matches any details header h1
		// whose text includes Stop.
		super(By.id("ssmc-rc-dr-dialog"), By.jQuery(".hp-details-header h1:contains(Stop)"));
	}

	public final Text messageText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.start.description']"));
	public final Table table = new Table(By.id("ssmc-rc-group-stop-table"));

	public final SelectorMenu targetSelect = new SelectorMenu(By.cssSelector(
			"label[for='ssmc-rc-groups-selectTargets'] + .hp-form-content > .hp-select-form > .hp-select"));
	public final Button stopButton = new Button(By.id("ssmc-rc-group-action-ok"), "Stop");
	public final Button cancelButton = new Button(By.id("ssmc-rc-group-cancel"), "Cancel");
	/**
	 * Uses ssmc-rc-groups-action-confirm, while the recover, restore, revert failover and
	 * switchover dialogs use ssmc-rc-groups-dr-confirm.
	 */
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-action-confirm"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	public final Text warningConfirmationMessage = new Text(By.id("ssmc-rc-group-terms-not-confirmed"));
	public final Button yesStopButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, stop");
	public final Button cancelConfirmButton = new Button(By.id("ssmc-rc-group-action-confirm-cancel"), "Cancel");
}
