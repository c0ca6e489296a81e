/*
 * Describes, as locators, the hosts screen's dialog for exporting virtual volumes, so UI tests can
 * find and drive it. One shared instance holds the Export and Cancel buttons, a selector menu and
 * four sections. Each section is an enum singleton, so its elements are built once and the
 * dialog's fields only point at them.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ExportDialog extends BaseDialog {

    public static final ExportDialog INSTANCE = new ExportDialog();

    /**
     * The first locator is the add-section container. The second matches only while that
     * container's header h1 text holds both "Export" and "Virtual Volumes", so another add section
     * with a different title does not match.
     */
    public ExportDialog() {
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-add-section > .hp-details-header h1:contains(Export):contains(Virtual Volumes)"));
    }

    /**
     * Java runs the field initializers below right after the super call, even though they appear
     * after the constructor in the text. So every locator exists once the constructor returns.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-export-selector"));

    public final Button exportButton = new Button(By.id("ssmc-virtual-volumes-export-submit"), "Export");
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-export-cancel"), "Cancel");

    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

    public final VirtualVolumesSettingsSection virtualVolumesSettings = VirtualVolumesSettingsSection.INSTANCE;

    public final ExportToSettingsSection exportToSettings = ExportToSettingsSection.INSTANCE;

    public final ExportWithSettingsSection exportWithSettings = ExportWithSettingsSection.INSTANCE;

    /**
     * Each label in this section is found by its for attribute, which names the id of the value
     * element it describes.
     */
    public enum GeneralSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));

        public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-system']"));

        public final Text systemText = new Text(By.id("ssmc-virtual-volumes-export-system"));

        public final Text domainLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-domain']"));

        public final Text domainText = new Text(By.id("ssmc-virtual-volumes-export-domain"));
    }

    public enum VirtualVolumesSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-vv']"));

        /**
         * Targets the DataTables scroll wrapper that sits directly under the volumes container,
         * not the container itself.
         */
        public final Table virtualVolumesTable = new Table(By.jQuery(".ssmc-virtual-volumes-export-vv > .dataTables_scroll"));

        public final Button addButton = new Button(By.id("association-addvols-btn"), "Add");
    }

    public enum ExportToSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-host']"));

        /**
         * The host table uses the same wrapper pattern as the volumes table, under the host
         * container.
         */
        public final Table exportToTable = new Table(By.jQuery(".ssmc-virtual-volumes-export-host > .dataTables_scroll"));
    }

    public enum ExportWithSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='provisioning.virtual-volumes.export.exportWith']"));

        public final Text lunLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-lun']"));

        /**
         * The input's id carries an -input suffix, so it differs from the id named by the label's
         * for attribute.
         */
        public final TextField lunTextField = new TextField(By.id("ssmc-virtual-volumes-export-lun-input"));

        public CheckBox lunCheckBox = new CheckBox(By.id("virtual-volumes-export-autolun-toggle"));
    }

}
