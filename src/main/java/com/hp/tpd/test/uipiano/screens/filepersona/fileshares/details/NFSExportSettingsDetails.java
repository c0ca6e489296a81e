/*
 * Groups the NFS export settings details view of a file share: two field sets, the clients title
 * and table, and the edit gear link beside the client permissions label.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum NFSExportSettingsDetails {
	INSTANCE;

	/**
	 * Both field sets use the same id and differ only in the title string passed, Export Options
	 * or Additional Options.
	 */
	public final FieldSet exportOptionsFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"), "Export Options");

	public final Text clientsTitle = new Text(By.jQuery("span[data-localize='file.shares.nfs.client.clients']"));
	public final Table clientsTable = new Table(By.id("ssmc-file-shares-nfs-clients-table"));

	public final FieldSet additionalOptionsFieldSet = new FieldSet(By.id("ssmc-fileservices-show-av"),
			"Additional Options");

	public final TextLink editGearLink = new TextLink(
			By.jQuery("span[data-localize='file.shares.nfs.client.perms'] ~.hp-anchor-uri.hp-panel-edit"));
}
