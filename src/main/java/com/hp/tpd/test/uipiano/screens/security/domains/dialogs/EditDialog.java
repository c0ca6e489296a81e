/*
 * Models the edit-domain dialog as page elements, with one shared INSTANCE. It uses the same root
 * class as CreateDialog and many of the same element ids (cancel, action button, advanced toggle,
 * retention controls, name field). Only the heading filter on "Edit" separates the two. Labels are
 * found by localization key, inputs by id.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog() {
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Edit)"));
    }

    public final Button cancelButton = new Button(By.id("ssmc-domains-createEdit-cancel"), "Cancel");
    /**
     * Same id as CreateDialog.createButton. In edit mode the same element is given the caption
     * "OK".
     */
    public final Button OKButton = new Button(By.id("ssmc-domains-actionButton"), "OK");
    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-domains-createEdit-advanced-toggle"));
    public final ButtonToggle maxVolRetentionButtonToggle = new ButtonToggle(By.id("retentiontime-toggle-hpToggle"), "EnabledDisabled");
    public final TextField maxVolRetentionTextField = new TextField(By.id("retentiontime"));
    /**
     * A shorter selector than the create dialog's. It matches any .hp-select directly under the
     * retention toggle content, with no anchoring on the label.
     */
    public final SelectorMenu maxVolRetentionSelectorMenu = new SelectorMenu(By.cssSelector(".retentiontime-toggle-content > .hp-select"));
    /**
     * This label and the other two are found by data-localize key, so they match whatever the
     * translated text is.
     */
    public final Text domainNameLabel = new Text(By.jQuery("label[data-localize='application.name']"));
    public final TextField domainNameTextField = new TextField(By.id("ssmc-domains-createEdit-name"));
    public final Text systemLabel = new Text(By.jQuery("label[data-localize='application.system']"));
    public final Text systemText = new Text(By.id("ssmc-domains-createEdit-system-text"));
    public final Text commentsLabel = new Text(By.jQuery("label[data-localize='application.comments']"));
    public final TextField commentsTextField = new TextField(By.id("ssmc-domains-createEdit-comments"));
    public final Button helpButton = new Button(By.id("STUBBED"), "");
}
