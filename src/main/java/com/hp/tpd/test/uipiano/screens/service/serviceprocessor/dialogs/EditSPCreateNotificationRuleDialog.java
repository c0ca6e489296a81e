/*
 * Page object for the Create Notification Rule dialog, reached from EditAddSupportContactDialog. A
 * shared INSTANCE exposes suppression and symptom rule radio buttons, a pattern field, and Create,
 * Create + and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditSPCreateNotificationRuleDialog extends BaseDialog {

    public static final EditSPCreateNotificationRuleDialog INSTANCE = new EditSPCreateNotificationRuleDialog();
    //@formatter:off
    public EditSPCreateNotificationRuleDialog() {
        // The container must have all three classes, hp-dialog-container, hp-wide and hp-active.
        // The heading must contain "Create Notification Rule".
        super(cssSelector(".hp-dialog-container.hp-wide.hp-active"), jQuery(".hp-details-header h1:contains(Create Notification Rule)"));
    }

    public final RadioButton supressionRuleRadioButton = new RadioButton(id(""), cssSelector(""));
    public final RadioButton symptomRuleRadioButton= new RadioButton(id(""), cssSelector(""));
    public final TextField patternTextfield =new TextField(id(""));
    public final Button createButton =new Button(id(""), "Create");
    public final Button createPlusButton =new Button(id(""), "Create +");
    public final Button cancelButton =new Button(id(""), "Cancel");

    //@formatter:on
}
