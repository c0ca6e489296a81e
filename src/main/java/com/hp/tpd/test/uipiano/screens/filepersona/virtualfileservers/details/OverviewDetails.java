/*
 * Holds the overview panel locators: the General and Health field sets, the capacity donut grid
 * and table, and the network information table with its title and edit link. All of them live on
 * one enum constant.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum OverviewDetails {
	INSTANCE;

	public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show-overview"), "General");
	/**
	 * The '~' combinator picks an a element that follows the General heading as a later sibling,
	 * so the link is found from the heading and not by an id of its own.
	 */
	public final TextLink generalEditButton = new TextLink(
			By.cssSelector("h2[data-localize='file.mtrees.show.general.label'] ~ a"));

	/**
	 * Uses the same container id as generalFieldSet; only the second argument separates the two.
	 */
	public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show-overview"), "Health");

	public final Text capacityTitle = new Text(
			By.cssSelector("h2[data-localize='file.fileSystems.show.general.capacity']"));
	public final DonutGridWithLegends capacityGrid = new DonutGridWithLegends(
			By.id("ssmc-file-mtrees-capacity-general"));
	public final Table capacityTable = new Table(By.id("ssmc-file-mtrees-capacity-donut-tableId"));

	public final Text networkInformationTitle = new Text(
			By.jQuery("h2[data-localize='file.mtrees.show.general.network.network']"));
	public final TextLink networkInformationEditButton = new TextLink(
			By.cssSelector("h2[data-localize='file.mtrees.show.general.network.network'] ~ a"));
	public final Table networkInformationTable = new Table(By.id("ssmc-file-mtrees-vip-table"));
}
