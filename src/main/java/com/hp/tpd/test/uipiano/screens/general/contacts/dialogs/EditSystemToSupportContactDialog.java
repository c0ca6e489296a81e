/*
 * Describes the dialog for editing which systems a support contact covers and how that contact is
 * notified, as a set of UI element locators that a test reads and drives. One shared instance is
 * exposed through INSTANCE. Every control is a public final field built when an instance is
 * constructed, so tests reach each element as INSTANCE plus a field name. The nested add dialog is
 * the existing AddDialog.INSTANCE, not a new object.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSystemToSupportContactDialog extends BaseDialog {
	
	/**
	 * Built during class initialization. The instance field initializers below run right after the
	 * super call in the constructor, so every locator is set before INSTANCE is assigned.
	 */
	public final static EditSystemToSupportContactDialog INSTANCE = new EditSystemToSupportContactDialog();	

	public EditSystemToSupportContactDialog()
	{
		super(By.className("hp-dialog"), By.id("ssmc-supportcontact-title"));
	}
	
	/**
	 * Located by a full CSS path through the active dialog overlay, and given an empty label
	 * string.
	 */
	public final Button helpButton = new Button(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > header > div.hp-details-header-controls > a > div"), "");
	public final Table systemsTable = new Table(By.id("ssmc-supportcontact-Addsystem-table"));
	public final Button systemsAddButton = new Button(By.id("ssmc-supportcontact-addSystems"), "Add systems");
	
	public final CheckBox supportContactNotificationCheckBox = new CheckBox(By.id("ssmc-supportcontacts-HPE-Contact-toggle"));
	public final CheckBox receiveStdEmailNotificationCheckBox = new CheckBox(By.id("ssmc-urgency-notify-toggle"));
	public final CheckBox receiveLowEmailNotificationCheckBox = new CheckBox(By.id("ssmc-supportcontacts-urgency-notify-toggle"));
	
	/**
	 * All four notification rule radio buttons use the same path into the first list item and
	 * differ only in the input's value attribute. Each is also paired with a second locator by
	 * name.
	 */
	public final RadioButton defaultNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"default\"]"), By.name("Default"));
	public final RadioButton allNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"all\"]"), By.name("All"));
	public final RadioButton noneNotificationRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"none\"]"), By.name("None"));
	public final RadioButton customRuleRadioButton = new RadioButton(By.cssSelector("#ssmc-supportcontacts-rules-checks > ol > li:nth-child(1) > div > input[value=\"custom\"]"), By.name("Custom"));	
	
	public final CheckBox showRulesCheckBox = new CheckBox(By.id("ssmc-supportcontacts-notification-show-rules"));
	public final Table notificationRulesTable = new Table(By.id("ssmc-supportcontacts-notification-show-rules-table"));
	public final Button cancelButton = new Button(By.id("ssmc-supportcontact-addSys-cancel"), "Cancel");
	public final Button addRuleButton = new Button(By.id("ssmc-supportcontacts-notification-rules-add"), "Add Rule");
	public final Button removeRuleButton = new Button(By.id("ssmc-supportcontacts-notification-rules-remove"), "Remove Rule");
	public final Button editOKButton = new Button(By.id("ssmc-supportcontact-editSys"), "OK");
	/**
	 * Holds the same object as AddDialog.INSTANCE, so any state on it is shared with other code
	 * that uses that instance.
	 */
	public final AddDialog addDialog = AddDialog.INSTANCE;
	
}
