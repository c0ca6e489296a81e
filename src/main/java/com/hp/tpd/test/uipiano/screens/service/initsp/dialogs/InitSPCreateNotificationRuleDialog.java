/*
 * Locators for the Create Notification Rule dialog: a choice between suppression and symptom
 * rules, a pattern text field, and Create, Create + and Cancel buttons. Its container locator
 * requires both the wide and the active class on the dialog container.
 */
package com.hp.tpd.test.uipiano.screens.service.initsp.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Initialize Service Processor Create Notification Rule dialog
 */
public class InitSPCreateNotificationRuleDialog extends BaseDialog {

    /**
     * Shared instance; InitSPAddSupportContactDialog exposes this same object as one of its
     * fields.
     */
    public static final InitSPCreateNotificationRuleDialog INSTANCE = new InitSPCreateNotificationRuleDialog();
    public InitSPCreateNotificationRuleDialog() {
        // Detection depends on a header containing "Create Notification Rule".
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-details-header h1:contains(Create Notification Rule)"));
    }
    
    public final RadioButton supressionRuleRadioButton = new RadioButton(By.id("STUBBED"), By.cssSelector(""));
    public final RadioButton symptomRuleRadioButton = new RadioButton(By.id("STUBBED"), By.cssSelector(""));
    public final TextField patternTextfield = new TextField(By.id("STUBBED"));
    public final Button createButton = new Button(By.id("STUBBED"), "Create");
    public final Button createPlusButton = new Button(By.id("STUBBED"), "Create +");
    public final Button cancelButton = new Button(By.id("STUBBED"), "Cancel");
    
}
