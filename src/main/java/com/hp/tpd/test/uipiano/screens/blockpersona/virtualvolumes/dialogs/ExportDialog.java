/*
 * Describes the Export Virtual Volumes dialog as a set of element locators for UI tests. The
 * dialog's own menu and buttons sit directly on the class. Its four form sections are nested enum
 * singletons exposed through fields. A test reaches every element through ExportDialog.INSTANCE,
 * for example INSTANCE.exportWith.lunMenu. Because each section is an enum constant, every
 * ExportDialog object shares the same section objects.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ExportDialog extends BaseDialog {

    public ExportDialog() {
        // Two locators go to BaseDialog: the form container by class, and the h1 inside
        // .hp-details-header. Chained jQuery :contains filters must all match, so a heading
        // reading Export Virtual Volumes matches and one reading only Export does not.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Export):contains(Virtual Volumes)"));
    }

    // Header dialog menu
    final public DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-export-selector"));

    // Dialog Action buttons
    final public Button exportButton = new Button(By.id("ssmc-virtual-volumes-export-submit"), "Export");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-export-cancel"), "Cancel");

    // Close button
    final public Button closeButton = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Close");
    
    // Sections
    final public GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    /**
     * Each section field holds its enum's single INSTANCE, so the section locators are built once,
     * when that enum class is first loaded, not once per dialog.
     */
    final public VirtualVolumesSection virtualVolumesSet = VirtualVolumesSection.INSTANCE;
    final public ExportToSection exportTo = ExportToSection.INSTANCE;
    final public ExportWithSection exportWith = ExportWithSection.INSTANCE;
    
    /*
     *  General Settings section components
     */
    public enum GeneralSettingsSection {
        INSTANCE;
        final public Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-export-general > label"));
        final public Text systemLabel = new Text(By.jQuery("label[data-localize='ssmc-virtual-volumes-export-system']"));
        /**
         * systemMenu and systemValue share the id ssmc-virtual-volumes-export-system; one wraps it
         * as a selectable menu and the other as plain text.
         */
        final public SelectorMenu systemMenu = new SelectorMenu(By.id("ssmc-virtual-volumes-export-system"));
        final public Text systemValue = new Text(By.id("ssmc-virtual-volumes-export-system"));
    }
    
    /*
     * Virtual Volumes Set section components
     */
    public enum VirtualVolumesSection {
        INSTANCE;
        final public Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-export-vv > label"));
        /**
         * The locator points at the DataTables _wrapper element, which encloses the table together
         * with its surrounding controls.
         */
        final public Table table = new Table(By.id("association-vvols-table_wrapper"));
        final public Button addButton = new Button(By.id("association-addvols-btn"), "Add");
        final public Text tableMessageText = new Text(By.id("association-vvols-message"));
        final public Text tableCountText = new Text(By.id("ssmc-export-exportFrom-table-count"));
    }
    
    /*
     *  Export To section components
     */
    public enum ExportToSection {
        INSTANCE;
        final public Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-export-host > label"));
        final public Table table = new Table(By.id("association-exportTo-table_wrapper"));
        final public Button addButton = new Button(By.id("association-exportto-btn"), "Add");
        final public Text tableMessageText = new Text(By.id("association-exportto-message"));
    }
    
    /*
     *  Export With section components
     */
    public enum ExportWithSection {
        INSTANCE;
        final public Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-export-lun > label"));
        /**
         * The label is found through a for attribute naming the base id, while lunMenu below
         * targets the same id with an -input suffix.
         */
        final public Text lunLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-lun']"));
        final public ComboSelectorMenu lunMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-export-lun-input"));
        final public CheckBox lunCheckBox = new CheckBox(By.id("virtual-volumes-export-autolun-toggle"));
    }
    
    /**
     * Created during static initialization of ExportDialog. Field initializers run after
     * BaseDialog's constructor returns, so every locator above exists by the time INSTANCE is
     * assigned.
     */
    public static final ExportDialog INSTANCE = new ExportDialog();

}
