/*
 * Holds the virtual volumes panel locators in two groups: the volume set link, volume count and
 * volumes table, then the CPG subtitle, adaptive optimization value and CPG table.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum VirtualVolumesDetails {
	INSTANCE;

	public final Text virtualVolumesSubTitle = new Text(By.cssSelector("span[data-localize='file.mtrees.vv.vvs']"));
	/**
	 * Each label is found by a for attribute that names the id of the value beside it, as with
	 * volume-count here and in virtualVolumesCount.
	 */
	public final Text volumeSetLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-vv-vv-set']"));
	/**
	 * The link is the a element inside the vv-vv-set element that the label above names.
	 */
	public final TextLink volumeSetText = new TextLink(By.cssSelector("#ssmc-file-mtrees-vv-vv-set a"));

	public final Text virtualVolumesLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-vv-volume-count']"));
	public final Text virtualVolumesCount = new Text(By.id("ssmc-file-mtrees-vv-volume-count"));
	public final Table virtualVolumesTable = new Table(By.id("ssmc-file-mtrees-vv-table"));

	public final Text cpgSubTitle = new Text(By.cssSelector("span[data-localize='file.mtrees.vv.cpgs']"));
	public final Text adaptiveOptimizationLabel = new Text(
			By.cssSelector("label[for='ssmc-file-mtrees-vv-cpgs-optimization']"));
	public final Text adaptiveOptimizationText = new Text(By.id("ssmc-file-mtrees-vv-cpgs-optimization"));
	public final Table cpgsTable = new Table(By.id("ssmc-file-mtrees-vv-cpg-table"));

}
