/*
 * Describes the Add Token dialog, where a token is either picked from the existing ones or
 * created, then added. The two radio buttons choose the mode, and the two nested single-constant
 * enums group the elements of each mode's section. The search field, table and count text address
 * the existing-token list.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSystemTokenDialog extends BaseDialog {

	public static final AddSystemTokenDialog INSTANCE = new AddSystemTokenDialog();

	public AddSystemTokenDialog() {
		// The heading is matched with jQuery :contains, so any h1 in a details header whose text
		// includes "Add Token" identifies this dialog.
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Add Token)"));
	}

	public final RadioButton addExistingTokenRadioButton = new RadioButton(
			By.id("ssmc-hw-systems-sfrm-add-existing-token"), By.jQuery("label[for='ssmc-hw-systems-sfrm-add-existing-token']"));
	public final RadioButton createNewTokenRadioButton = new RadioButton(
			By.id("ssmc-hw-systems-sfrm-add-new-token"), By.jQuery("label[for='ssmc-hw-systems-sfrm-add-new-token']"));

	public final AddExistingTokenSection addExistingTokenSection = AddExistingTokenSection.INSTANCE;
	public final CreateNewTokenSection createNewTokenSection = CreateNewTokenSection.INSTANCE;

	public final Button addButton = new Button(By.id("ssmc-hw-systems-sfrm-add-btn"), "Add");
	public final Button addAgainButton = new Button(By.id("ssmc-hw-systems-sfrm-addagain-btn"), "Add +");
	public final Button cancelButton = new Button(By.id("ssmc-hw-systems-sfrm-cancel-btn"), "Cancel");
	
	public final Text warningMessageText = new Text(By.xpath(".//*[@id='hp-association-edit']//*[@id='hp-form-state']//*[@id='hp-form-message']"));


	public final TextField tokenSearchField = new TextField(By.cssSelector("#ssmc-hw-systems-sfrm-existing-token-container > div.hp-filters > input"));
	public final Table searchTokensTable = new Table(By.cssSelector(".hp-selectable.hp-association-selector-table.dataTable"));
	public final Text searchTokenCountText = new Text(By.cssSelector("#ssmc-hw-systems-sfrm-existing-token-container > div.hp-results-header > span.hp-results-message"));

	/**
	 * A one-constant enum serves as a singleton whose fields are created once, when the enum class
	 * is initialized.
	 */
	public enum AddExistingTokenSection {
		INSTANCE;

		/**
		 * Substring match: any div whose id contains DataTables_Table qualifies.
		 */
		public final Table tokenTable = new Table(By.cssSelector("div[id*='DataTables_Table']"));
		/**
		 * Same selector as searchTokenCountText, so both read the same results message span.
		 */
		public final Text totalTokenText = new Text(By.cssSelector("#ssmc-hw-systems-sfrm-existing-token-container > div.hp-results-header > span.hp-results-message"));
		public final Text selectedTokenText = new Text(By.cssSelector("#ssmc-hw-systems-sfrm-existing-token-container > div.hp-results-header > span.hp-selections-message"));
	}

	public enum CreateNewTokenSection {
		INSTANCE;

		public final TextField tokenTextField = new TextField(By.id("ssmc-hw-systems-sfrm-addnew-token"));
		public final TextLink generateTokenTextLink = new TextLink(By.cssSelector("#ssmc-hw-systems-sfrm-addnew-token-container > label > a"));
	}
}
