/*
 * Page object for the dialog that adds virtual volumes or a volume set to a host export. Two radio
 * buttons choose between volumes and a volume set, while a filter and table list the candidates.
 * Separate text elements show the description, selection count, search result and error messages.
 * It keeps two tables and two Add/Cancel pairs: one set under export association ids and one under
 * volume ids.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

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
        // Shares its root id with the FC and iSCSI dialogs, and only checks for a header
        // containing "Add".
        super(By.id("hp-association-edit"), By
                .jQuery("#hp-association-edit > header > h1:contains(Add)"));
    }

    public final RadioButton vvRadioButton = new RadioButton(By.id("ssmc-export-association-vvols-choice"),
            By.cssSelector("label[for='ssmc-export-association-vvols-choice']"));
    public final RadioButton vvSetRadioButton = new RadioButton(By.id("ssmc-export-association-vvolset-choice"),
            By.cssSelector("label[for='ssmc-export-association-vvolset-choice']"));
    public final Text dialogDescriptionText = new Text(By.id("ssmc-export-addVolumesOrVolumeSet-selection-message"));
    public final Text errorMessageText = new Text(By.id("ssmc-export-association-error-message"));
    public final ComboSelectorMenu searchFilterMenu = new ComboSelectorMenu(By.cssSelector("#hp-association-selector-wrapper > .hp-filters > .hp-search"));
    public final Text tableMessageText = new Text(By.cssSelector(".hp-results-header > span[class='hp-selections-message']"));
    public final Text searchResultsText = new Text(By.cssSelector("span[class='hp-results-message']"));
    public final Table table = new Table(By.cssSelector("#hp-association-selector-wrapper > .hp-association-selector > .dataTables_wrapper"));
    /**
     * Found by a numbered wrapper id rather than by the association selector used for the table
     * above.
     */
    public final Table VVtable = new Table(By.id("DataTables_Table_0_wrapper"));
    public final Button addButton = new Button(By.id("export-association-add-btn"),
            "Add");
    public final Button cancelButton = new Button(By.id("ssmc-export-association-vvols-cancel-btn"),
            "Cancel");
    /**
     * Second Add/Cancel pair with volume ids, separate from the export association pair above.
     */
    public final Button addVVButton = new Button(By.id("ssmc-vv-addVolume-add-btn"), "Add");
    public final Button cancelVVButton = new Button(By.id("ssmc-vv-addVolume-cancel-btn"), "Cancel");
}
