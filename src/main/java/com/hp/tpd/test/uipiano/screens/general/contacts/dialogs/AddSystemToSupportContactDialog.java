/*
 * Describes where to find the parts of the dialog that adds systems to a support contact. It
 * covers a systems table, notification checkboxes, a group of notification-rule radio buttons, and
 * a notification rules table with a header, type and severity filter menus and a reset link. It
 * also covers Add, Add +, Cancel and rule add/remove buttons, plus the footer error message. Each
 * part is a public final field on the shared INSTANCE, which both CreateContactDialog and
 * EditContactDialog expose as addContactDialog. The nested addDialog is the shared
 * AddDialog.INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSystemToSupportContactDialog extends BaseDialog {

	public static final AddSystemToSupportContactDialog INSTANCE = new AddSystemToSupportContactDialog();
	
	public AddSystemToSupportContactDialog() {
		// Uses the dialog title's id as its second locator, not a positional path like the other
		// add dialogs.
		super(By.className("hp-dialog"), By.id("ssmc-supportcontact-title"));
	}

	public final Table systemsTable = new Table(By.id("ssmc-supportcontact-Addsystem-table"));
	public final Button systemsAddButton = new Button(By.id("ssmc-supportcontact-addSystems"),"Add systems");
	/**
	 * The three checkboxes below are found by their toggle ids; the Std and Low fields are
	 * separate elements with different ids.
	 */
	public final CheckBox supportContactNotificationCheckBox = new CheckBox(By.id("ssmc-supportcontacts-HPE-Contact-toggle"));
	public final CheckBox receiveStdEmailNotificationCheckBox = new CheckBox(By.id("ssmc-urgency-notify-toggle"));
	public final CheckBox receiveLowEmailNotificationCheckBox = new CheckBox(By.id("ssmc-supportcontacts-urgency-notify-toggle"));
	/**
	 * Each rule radio button gets a CSS path to the input with the given value attribute, plus a
	 * second By.name locator. All four paths share the same li:nth-child(1) container and differ
	 * only in the value: default, all, none or custom.
	 */
	public final RadioButton defaultNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"default\"]"), By.name("Default"));
	public final RadioButton allNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"all\"]"), By.name("All"));
	public final RadioButton noneNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"none\"]"), By.name("None"));
	public final RadioButton customRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"custom\"]"), By.name("Custom"));
	public final Button createButton = new Button(By.id("STUBBED"), "Create");
	public final Button addButton = new Button(By.id("ssmc-supportcontact-addSys"), "Add");
	public final Button addAgainButton = new Button(By.id("ssmc-supportcontact-addMoreSys"), "Add +");
	public final Button cancelButton = new Button(By.id("ssmc-supportcontact-addSys-cancel"), "Cancel");
	/**
	 * Points to the same AddDialog object that AddDialog.INSTANCE holds, so state read through
	 * either reference comes from one set of element fields.
	 */
	public final AddDialog addDialog = AddDialog.INSTANCE;
	public final Button addRuleButton = new Button(By.id("ssmc-supportcontacts-notification-rules-add"), "Add Rule");
	public final Button removeRuleButton = new Button(By.id("ssmc-supportcontacts-notification-rules-remove"), "Remove Rule");
	/**
	 * Found by class name only, while most other fields in this dialog use ids.
	 */
	public final TextField searchRulesTextField = new TextField(By.className("hp-search"));
	public final Text totalNotificationRulesText = new Text(By.cssSelector("STUBBED"));
	public final CheckBox showRulesCheckBox = new CheckBox(By.id("ssmc-supportcontacts-notification-show-rules"));
	public final Table notificationRulesTable = new Table(By.id("ssmc-supportcontacts-notification-show-rules-table"));
	/**
	 * Targets the header table inside the scroll-head block of the rules table's wrapper. That is
	 * a separate table element from the one notificationRulesTable finds by id.
	 */
	public final Table notificationsRuleHeaderTable = new Table(By.cssSelector("#ssmc-supportcontacts-notification-show-rules-table_wrapper > div > div.dataTables_scrollHead > div > table"));
	public final Menu typeFilterMenu = new Menu(By.id("ssmc-supportcontacts-notification-rule-type-filter"));
	public final Menu severityFilterMenu = new Menu(By.id("ssmc-supportcontacts-notification-rule-severity-filter"));
	public final TextLink resetLink = new TextLink(By.id("ssmc-supportcontacts-notification-rule-custom-filters-reset"));
	/**
	 * The path runs from the add-system form's footer through the form-state and form-message ids
	 * down to the summary div.
	 */
	public final Text footerErrorMsg = new Text(By.cssSelector("#ssmc-supportcontact-AddSystem-form > div.hp-footer > #hp-form-state > #hp-form-message > div.hp-form-message-summary"));
}
