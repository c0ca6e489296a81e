/*
 * Models an export form: a container found by the hp-details-add-section class and a header whose
 * h1 must contain both Export and Virtual Volumes, with Export and Cancel buttons and four
 * sections. The general section shows system and domain, the virtual volumes and export-to
 * sections each hold a table, and the export-with section holds the LUN menu and the auto toggle.
 * Each section is a single-constant enum whose locators are built once and shared.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Export Dialog Screen for Host sets.
 */
public class ExportDialog extends BaseDialog {

    public static final ExportDialog INSTANCE = new ExportDialog();

    public ExportDialog() {
        // Both :contains filters must match the same h1, so a header reading only Export Host Sets
        // would not satisfy it.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Export):contains(Virtual Volumes)"));
    }

    /* Button Visibility (Top) */
    public final Button exportButton = new Button (By.id("ssmc-virtual-volumes-export-submit"), "Export");

    public final Button cancelButton = new Button ( By.id("ssmc-virtual-volumes-export-cancel"), "Cancel");

    /* Sections (Middle) */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final VirtualVolumesSettingsSection virtualVolumesSettings = VirtualVolumesSettingsSection.INSTANCE;
    public final ExportToSettingsSection ExportToSettings = ExportToSettingsSection.INSTANCE;
    public final ExportWithSettingsSection ExportWithSettings = ExportWithSettingsSection.INSTANCE;


/* Section: General Settings*/
public enum GeneralSettingsSection {
    INSTANCE;

    /**
     * The subtitle uses the generic application.general localization key rather than a host-set
     * one.
     */
    public final Text subTitleText = new Text (By.jQuery("label[data-localize='application.general']"));
    public final Text systemLabel = new Text (By.jQuery("label[for='ssmc-virtual-volumes-export-system']"));
    public final TextField systemTextField = new TextField(By.id("ssmc-virtual-volumes-export-system"));
    public final Text domainLabel = new Text (By.jQuery("label[for='ssmc-virtual-volumes-export-domain']"));
    public final TextField domainTextField = new TextField(By.id("ssmc-virtual-volumes-export-domain"));

}
    public enum VirtualVolumesSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-vv']"));

        /**
         * Both tables in this dialog are located by their DataTables _wrapper ids rather than the
         * table ids.
         */
        public final Table virtualVolumesTable = new Table(By.id("association-vvols-table_wrapper"));
        /**
         * Found by id within the association component, not by a data-localize key.
         */
        public final Button addButton = new Button(By.id("association-addvols-btn"), "Add");

    }
    public enum ExportToSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-host']"));
        public final Table exportToTable = new Table(By.id("association-exportTo-table_wrapper"));

    }

    public enum ExportWithSettingsSection{
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='provisioning.virtual-volumes.export.exportWith']"));
        public final Text lunLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-lun']"));
        /**
         * Targets the LUN input by id; autoCheckBox below drives the separate auto-LUN toggle.
         */
        public final FilterSelectorMenu lunFilterSelectorMenu = new FilterSelectorMenu(By.id("ssmc-virtual-volumes-export-lun-input"));
        public final CheckBox autoCheckBox = new CheckBox(By.id("virtual-volumes-export-autolun-toggle"));
    }

}
