/*
 * Describes where to find the parts of a dialog for picking notification rules: a rules table, a
 * search field, a result count, a load-more link, a no-data message, and the Add, Add + and Cancel
 * buttons. All of these are public final fields on the shared INSTANCE.
 * CreateContactDialog.SystemsInformation reaches the dialog through that same instance.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddNotificationRulesDialog extends BaseDialog {
	public static final AddNotificationRulesDialog INSTANCE = new AddNotificationRulesDialog();
	
	public AddNotificationRulesDialog() {
		// Like the table and search field below, this locator depends on the dialog's child
		// position under the page body, so a change in sibling order breaks all three together.
		super(By.className("hp-dialog"), By.cssSelector("#hp-body-div > div:nth-child(14) > div > div > div"));
	}
	
	/**
	 * The path runs through the dialog's variable-contents fieldset down to the DataTables
	 * wrapper, so it targets the whole wrapper element rather than the inner table element.
	 */
	final public Table notificationRulesTable = new Table(By.cssSelector("#hp-body-div > div:nth-child(14) > div > div > div > form > div.hp-dialog-variable-contents > fieldset > ol > li > div > div > div.dataTables_wrapper"));
	final public Button addButton = new Button(By.cssSelector("#ssmc-supportcontact-addrule-association > footer > div > input.hp-add.hp-primary.hp-ok"), "Add");
	/**
	 * Found by class name alone, unlike addButton and cancelButton, which are scoped under the
	 * ssmc-supportcontact-addrule-association footer.
	 */
	final public Button addAgainButton = new Button(By.className("hp-add-again"), "Add +");
	final public Button cancelButton = new Button(By.cssSelector("#ssmc-supportcontact-addrule-association > footer > div > input.hp-cancel"), "Cancel");
	final public Text totalNotificationRulesText = new Text(By.className("hp-results-message"));
	final public TextLink loadMoreLink = new TextLink(By.className("hp-show-more"));
	final public Text noDataText = new Text(By.className("hp-association-no-data"));
	/**
	 * The search input sits in the hp-filters block next to the table wrapper that
	 * notificationRulesTable points at, and shares that locator's path down to the li element.
	 */
	final public TextField searchRulesTextField = new TextField(By.cssSelector("#hp-body-div > div:nth-child(14) > div > div > div > form > div.hp-dialog-variable-contents > fieldset > ol > li > div > div > div.hp-filters > input"));

	
}
