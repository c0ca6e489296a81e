/*
 * Models the dialog for adding volumes or volume sets to an export association, as a BaseDialog
 * with a shared instance. A pair of radio buttons chooses between volumes and volume sets, while
 * the search filter, messages and two tables cover selection. It keeps two pairs of Add and Cancel
 * buttons: one with the export association ids and one with the add-volume ids.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddVVOrVVSetDialog extends BaseDialog {
    public static final AddVVOrVVSetDialog INSTANCE = new AddVVOrVVSetDialog();

    public AddVVOrVVSetDialog() {
        // These are the same container and header locators as AddHostsOrHostSetDialog, so both
        // classes match whenever that dialog is open with an Add title.
        super(By.id("hp-association-edit"), By.jQuery("#hp-association-edit > header > h1:contains(Add)"));
    }

    public final RadioButton vvRadioButton = new RadioButton(
            By.id("ssmc-export-association-vvols-choice"),
            By.cssSelector("label[for='ssmc-export-association-vvols-choice']"));
    public final RadioButton vvSetRadioButton = new RadioButton(
            By.id("ssmc-export-association-vvolset-choice"),
            By.cssSelector("label[for='ssmc-export-association-vvolset-choice']"));
    public final Text dialogDescriptionText = new Text(
            By.id("ssmc-export-addVolumesOrVolumeSet-selection-message"));
    public final Text errorMessageText = new Text(
            By.id("ssmc-export-association-error-message"));
    public final ComboSelectorMenu searchFilterMenu = new ComboSelectorMenu(
            By.cssSelector("#hp-association-selector-wrapper > .hp-filters > .hp-search"));
    /**
     * Unlike the host dialog, this selection message is narrowed to a span that is a direct child
     * of .hp-results-header.
     */
    public final Text tableMessageText = new Text(
            By.cssSelector(".hp-results-header > span[class='hp-selections-message']"));
    public final Text searchResultsText = new Text(
            By.cssSelector("span[class='hp-results-message']"));
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper > .hp-association-selector > .dataTables_wrapper"));
    /**
     * This table is found by the fixed DataTables_Table_0_wrapper id, whereas the table field
     * above is reached through the association selector container.
     */
    public final Table VVtable = new Table(By.id("DataTables_Table_0_wrapper"));

    public final Button addButton = new Button(By.id("export-association-add-btn"), "Add");
    public final Button cancelButton = new Button(By.id("ssmc-export-association-vvols-cancel-btn"), "Cancel");
    /**
     * These buttons carry the add-volume ids, separate from the export association Add and Cancel
     * buttons above.
     */
    public final Button addVVButton = new Button(By.id("ssmc-vv-addVolume-add-btn"), "Add");
    public final Button cancelVVButton = new Button(By.id("ssmc-vv-addVolume-cancel-btn"), "Cancel");

}
