/*
 * Locators for the sync-configuration alert dialog, identified by its container id and an h1
 * containing Sync, with id-based locators for its sync, confirm, cancel and systems-table
 * elements.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class WillSyncFederationDialog extends BaseDialog {

	public static final WillSyncFederationDialog INSTANCE = new WillSyncFederationDialog();
	
	public WillSyncFederationDialog() {
		super(By.id("ssmc-federations-willsyncconfiguration-action-alert-dialog"), By.jQuery(".hp-details-header h1:contains(Sync)"));
	}

	public final Button syncButton = new Button(By.id("ssmc-federations-willsyncconfiguration-ok-button"),"Sync");
	/**
	 * This is a separate confirm id from syncButton's, so the first step and the confirmation step
	 * are located independently.
	 */
	public final Button yesSyncButton = new Button(By.id("ssmc-federations-willsyncconfiguration-confirm"),"Yes, sync");
	public final Table systemsTable = new Table(By.id("ssmc-federations-willsyncconfiguration-table_wrapper"));
	public final Button cancelButton = new Button(By.id("ssmc-federations-willsyncconfiguration-cancel-button"),"Cancel");
	
}
