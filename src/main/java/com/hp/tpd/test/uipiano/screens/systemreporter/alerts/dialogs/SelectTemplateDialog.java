/*
 * Page object for the template picker held by EditDialog's general-settings section: a search bar,
 * a results header, a table, and Select and Cancel buttons, each found by CSS.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectTemplateDialog extends BaseDialog {

    public SelectTemplateDialog() {
        // Container and header are the active wide dialog, identical to RemoveMetricsDialog's, so
        // these locators do not tell the two apart.
        super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"), By.jQuery(".hp-dialog-container.hp-wide.hp-active h1"));
    }

    public static final SelectTemplateDialog INSTANCE = new SelectTemplateDialog();

    /* Elements */
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-dialog-container.hp-wide.hp-active .hp-filters .hp-search"));
    /**
     * Only searchBar and table are scoped to the active dialog; this header text and the buttons
     * use page-wide selectors.
     */
    public final Text rowsSelectedText = new Text(By.cssSelector(".hp-results-header"));
    public final Table table = new Table(By.cssSelector(".hp-dialog-container.hp-wide.hp-active .dataTables_wrapper"));
    public final Button selectButton = new Button(By.cssSelector(".hp-controls .hp-select"), "Select");
    public final Button cancelButton = new Button(By.cssSelector(".hp-controls .hp-cancel"), "Cancel");

}
