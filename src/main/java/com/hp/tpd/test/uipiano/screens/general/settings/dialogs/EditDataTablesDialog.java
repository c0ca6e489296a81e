/*
 * Describes the global settings edit section for data tables: display-mode radio buttons, menus
 * for default rows and row density, restore defaults with its confirmation, and OK and Cancel.
 * BaseDialog gets the edit section class as its root and a header that must contain both Edit and
 * Global Settings.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDataTablesDialog extends BaseDialog {
    public static final EditDataTablesDialog INSTANCE = new EditDataTablesDialog();

    public EditDataTablesDialog() {
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit):contains(Global Settings)"));
    }

    /**
     * Each radio button takes the input's id and its label, and the label is found through its for
     * attribute.
     */
    public final RadioButton compactRadioButton = new RadioButton(By.id("global-settings-edit-datatabledisplay-compact"),
            By.cssSelector("label[for='global-settings-edit-datatabledisplay-compact']"));
    public final RadioButton expandedRadioButton = new RadioButton(By.id("global-settings-edit-datatabledisplay-expanded"),
            By.cssSelector("label[for='global-settings-edit-datatabledisplay-expanded']"));
    /**
     * Finds the select wrapper that holds the given id, then takes its .hp-select child, which the
     * menu then drives.
     */
    public final SelectorMenu defaultRowsMenu = new SelectorMenu(By.jQuery(".hp-select-form:has(#global-settings-edit-datatables-defaultrows) " +
            "> .hp-select"));
    public final SelectorMenu rowDensityMenu = new SelectorMenu(By.jQuery(".hp-select-form:has(#global-settings-edit-datatables-rowdensity) > .hp-select"));
    public final Button restoreDefaultsButton = new Button(By.id("global-settings-edit-restoreDefaults"), "Restore defaults");
    /**
     * Labelled Yes, restore, and used together with restoreDefaultsButton as its confirmation
     * step.
     */
    public final Button yesRestoreButton = new Button(By.id("global-settings-edit-confirm-restore"), "Yes, restore");

    public final Button okButton = new Button(By.id("global-settings-edit-ok"), "OK");
    public final Button cancelButton = new Button(By.id("global-settings-cancel"), "Cancel");

}
