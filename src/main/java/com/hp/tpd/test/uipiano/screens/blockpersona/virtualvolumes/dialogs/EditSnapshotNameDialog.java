/*
 * Declares locators for the snapshot-name editing dialog as one shared INSTANCE. Tests use it to
 * pick tokens in search combo inputs, add or remove tokens in the token table, and then save the
 * name and confirm with OK.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.IconButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSnapshotNameDialog extends BaseDialog {

	public EditSnapshotNameDialog() {
		// Unlike the edit dialogs, the root here is the element with class hp-details-add-section;
		// the title h1 must contain both "Edit" and "Snapshot".
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Edit):contains(Snapshot)"));
	}

	public static final EditSnapshotNameDialog INSTANCE = new EditSnapshotNameDialog();

	public final Text tokenOrTextSearchFieldIcon = new Text(By.cssSelector("div.hp-search-combo-control"));

	public final Table tokenSelectorTable = new Table(By.cssSelector("#ssmc-provisioning-common-vcopy-editname-tokenSection-table"));

	public final IconButton closeIcon = new IconButton(By.cssSelector("div[class='hp-close ssmc-provisioning-common-vcopy-editname-deleteToken']"));

	/**
	 * tokenSelector and tokenSelectorTextField wrap the same CSS locator, so one input can be
	 * driven either as a combo menu or as a plain text field.
	 */
	public final ComboSelectorMenu tokenSelector = new ComboSelectorMenu(By.cssSelector("input.hp-search-combo-input"));

	public final TextField tokenSelectorTextField = new TextField(By.cssSelector("input.hp-search-combo-input"));

	/**
	 * These two target specific combo inputs by id, search-combo-1 and search-combo-2, whereas
	 * tokenSelector matches by class.
	 */
	public final ComboSelectorMenu tokenSelector2 = new ComboSelectorMenu(By.cssSelector("input#search-combo-1-input"));

	public final ComboSelectorMenu tokenSelector3= new ComboSelectorMenu(By.cssSelector("input#search-combo-2-input"));

	public final Button AddTokenButton = new Button(By.id("ssmc-provisioning-common-vcopy-editname-addToken"), "Add token");

	public final Button saveButton = new Button(By.id("ssmc-provisioning-common-vcopy-editname-saveName"), "Save");

	public final Button okButton = new Button(By.id("ssmc-provisioning-common-vcopy-editname-ok"), "OK");



}
