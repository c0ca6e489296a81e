/*
 * Holds locators for the table column picker, found by the hp-master-add class and an h2
 * containing Summary View. Each CheckBox toggles one column, and a button restores the default
 * columns. Its heading text matches the confirmation described in TableViewEditConfirmDialog.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class TableViewEditDialog extends BaseDialog {

    public TableViewEditDialog() {
        super(By.className("hp-master-add"), By.jQuery(".ssmc-tablecolumn-menu-selection-scrollable > h2:contains(Summary View)"));
    }

    
    // Table Column Checkboxes
    final public CheckBox flashCacheCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='isAfc']"));
    final public CheckBox adaptiveOptimizationCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='isAo']"));
    final public CheckBox priorityOptimizationCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='isQos']"));
    final public CheckBox cpgCopySpaceSizesCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='cpgSpace.cpgCopySpaceSizes']"));
    final public CheckBox cpgNamesCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='cpgSpace.cpgNames']"));
    final public CheckBox creationTimeCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='creationTime']"));
    final public CheckBox copyCpgNameCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='copyCpgName']"));
    final public CheckBox userCpgNameCheckBox = new CheckBox(By.cssSelector(".ssmc-tablecolumn-picker [data-id='userCpg']"));

    // Dialog Action buttons
    final public Button restoreDefaultButton = new Button(By.id("ssmc-table-selection-button"), "Restore default columns");

    public static final TableViewEditDialog INSTANCE = new TableViewEditDialog();

}
