/*
 * Holds locators for the SMB client filters details view of a file share: the clients title span
 * and the clients table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum SMBClientFiltersDetails {
	INSTANCE;

	public final Text clientsTitle = new Text(By.jQuery("span[data-localize='file.shares.smb.client.clients']"));
	public final Table clientsTable = new Table(By.id("ssmc-file-shares-smb-clients-table"));
}
