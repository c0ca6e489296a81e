/*
 * Page object for the Collect Support Data dialog. A shared INSTANCE exposes checkboxes for the
 * SPLOR and weekly data sets, Collect and Cancel buttons, the form notification message and the
 * dialog title.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CollectSupportDataDialog extends BaseDialog  {

    public static final CollectSupportDataDialog INSTANCE = new CollectSupportDataDialog();

    public CollectSupportDataDialog() {
        // The heading filter matches any h1 under .hp-details-header whose text contains "Collect
        // Support Data".
        super(className("hp-dialog"), jQuery(".hp-details-header h1:contains(Collect Support Data)"));
    }
    //@formatter:off
    public final CheckBox splorDataCheckBox = new CheckBox(id("ssmc-service-spcollect-splor-checkbox"));
    public final CheckBox weeklyDataCheckBox = new CheckBox(id("ssmc-service-spcollect-weekly-checkbox"));
    public final Button collectButton = new Button(id("ssmc-service-spcollect-collect"), "Collect");
    public final Button cancelButton = new Button(id("ssmc-service-spcollect-cancel"), "Cancel");
    public final Text notificationText = new Text(id("hp-form-message"));
    //ToDo need to be correct this locator
    public Text titleDialogText = new Text(cssSelector("#hp-dialog-container > section > header > h1"));

    //@formatter:on
}
