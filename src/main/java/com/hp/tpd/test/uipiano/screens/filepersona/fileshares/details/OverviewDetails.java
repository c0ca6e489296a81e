/*
 * Groups the overview details view of a file share: four field sets, the network information title
 * and table, and the edit gear link beside the General heading.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum OverviewDetails {
	INSTANCE;

	/**
	 * The General, Virtual File Server Network Information, Health and Capacity field sets share
	 * one id and differ only in their title string.
	 */
	public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-file-shares-show-overview"), "General");

	public final FieldSet virtualFileServerNetworkInformationFieldSet = new FieldSet(
			By.id("ssmc-file-shares-show-overview"), "Virtual File Server Network Information");

	public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-file-shares-show-overview"), "Health");

	public final Text virtualFileServerNetworkInformationTitle = new Text(
			By.jQuery("h2[data-localize='file.shares.show.general.networkinfo']"));
	public final Table virtualFileServerNetworkInformationTable = new Table(
			By.id("ssmc-file-shares-networkinfo-table_wrapper"));

	public final FieldSet capacityFieldSet = new FieldSet(By.id("ssmc-file-shares-show-overview"), "Capacity");

	/**
	 * The ~ combinator picks edit anchors that follow the General heading as siblings.
	 */
	public final TextLink generalEditGearLink = new TextLink(
			By.jQuery("h2[data-localize='file.shares.show.general.label'] ~.hp-anchor-uri.hp-panel-edit"));

}
