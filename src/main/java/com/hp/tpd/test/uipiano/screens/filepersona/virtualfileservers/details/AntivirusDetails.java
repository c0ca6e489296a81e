/*
 * Holds, on one enum constant, the page-element locators for the antivirus details panel: field
 * sets, edit links, a title and the scans table. Each field is built once when the enum is
 * initialized, and every caller then shares it.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum AntivirusDetails {
	INSTANCE;

	/**
	 * The three field sets use the same container id and differ only in their second argument, so
	 * that string is what tells them apart.
	 */
	public final FieldSet infectedFilesFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show-av"), "Infected Files");

	public final FieldSet virusScanVendorFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show-av"), "Virus Scan Vendor");
	public final TextLink virusScanVendorEditButton = new TextLink(By.cssSelector("#ssmc-file-mtrees-vendor label a"));

	public final FieldSet scanPolicyFieldSet = new FieldSet(By.id("ssmc-file-mtrees-show-av"), "Scan Policy");
	public final TextLink scanPolicyEditButton = new TextLink(By.cssSelector("#ssmc-file-mtrees-policy label a"));

	public final Text antivirusScansTitle = new Text(By.jQuery("span[data-localize='file.mtrees.av.scans']"));

	public final TextLink antivirusScansEditButton = new TextLink(By.cssSelector("#ssmc-file-mtrees-scans label a"));
	public final Table antivirusScansTable = new Table(By.id("ssmc-file-mtrees-av-scans-table"));
}
