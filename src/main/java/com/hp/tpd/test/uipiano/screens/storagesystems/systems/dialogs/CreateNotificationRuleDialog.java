/*
 * Page object for the notification-rule creation form. One shared instance exposes the suppression
 * and symptom rule-type radio buttons, the pattern text field and the Create, Create + and Cancel
 * buttons, and tests drive these fields directly.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateNotificationRuleDialog extends BaseDialog {

	public static final CreateNotificationRuleDialog INSTANCE = new CreateNotificationRuleDialog();

	/**
	 * The root locator requires the container to carry hp-dialog-container, hp-wide and hp-active
	 * together, so it matches only an active wide dialog. The header locator narrows that to an h1
	 * containing Create Notification Rule.
	 */
	public CreateNotificationRuleDialog() {
		super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"),
				By.jQuery(".hp-details-header h1:contains(Create Notification Rule)"));
	}

	/**
	 * Each rule-type radio button also gets the label whose for attribute equals its id, so the id
	 * and the label locator must change together.
	 */
	public final RadioButton supressionRuleRadioButton = new RadioButton(
			By.id("sp-attach-system-add-rule-suppression"),
			By.jQuery("label[for='sp-attach-system-add-rule-suppression']"));
	public final RadioButton symptomRuleRadioButton = new RadioButton(By.id("sp-attach-system-add-rule-symptom"),
			By.jQuery("label[for='sp-attach-system-add-rule-symptom']"));
	public final TextField patternTextfield = new TextField(By.id("sp-attach-system-add-rule-pattern"));
	public final Button createButton = new Button(By.id("sp-attach-system-rule-add"), "Create");
	public final Button createPlusButton = new Button(By.id("sp-attach-system-rule-add-again"), "Create +");
	public final Button cancelButton = new Button(By.id("sp-attach-system-rule-add-cancel"), "Cancel");

}
