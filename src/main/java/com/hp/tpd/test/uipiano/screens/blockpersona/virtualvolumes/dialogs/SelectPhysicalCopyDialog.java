/*
 * Holds locators for a physical copy selection dialog. Every locator, including the heading test
 * for both Select and Clone, is the same as in SelectCloneDialog, so both classes match the same
 * page elements. It offers a radio button, a message, a search bar, a table, and Select and Cancel
 * buttons through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectPhysicalCopyDialog extends BaseDialog {

    public SelectPhysicalCopyDialog() {
        super(By.id("hp-association-edit"), By.jQuery("h1:contains(Select):contains(Clone)"));
    }

    // Select Radio button
    final public RadioButton availableVolumesRadioButton = new  RadioButton(By.id("ssmc-virtual-volumes-selectPcopy-available-choice"), By.cssSelector("label[for='ssmc-virtual-volumes-selectPcopy-available-choice']"));
    
    // Table
    final public Text messageText = new Text(By.id("ssmc-virtual-volumes-selectPcopy-message"));
    /**
     * The search bar is a combo menu found by CSS path inside #hp-association-edit. The table is
     * located through its DataTables wrapper under .hp-association-selector.
     */
    final public ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#hp-association-edit .hp-filters .hp-search"));
    final public Table table = new Table(By.cssSelector(".hp-association-selector .dataTables_wrapper"));

    // Dialog Action buttons
    final public Button selectButton = new Button(By.id("ssmc-virtual-volumes-selectPcopy-select"), "Select");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-selectPcopy-cancel"), "Cancel");

    
    public static final SelectPhysicalCopyDialog INSTANCE = new SelectPhysicalCopyDialog();

}
