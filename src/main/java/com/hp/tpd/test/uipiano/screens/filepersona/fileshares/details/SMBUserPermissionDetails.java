/*
 * Holds locators for the SMB user permission details view: the permissions title span and its user
 * and group table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum SMBUserPermissionDetails {
	INSTANCE;

	public final Text userGroupTitle = new Text(By.jQuery("span[data-localize='file.shares.smb.perm.perms']"));
	public final Table userGroupTable = new Table(By.id("ssmc-file-shares-smb-perm-table"));
}
