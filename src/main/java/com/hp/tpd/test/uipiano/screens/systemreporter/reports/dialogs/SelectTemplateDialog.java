/*
 * Holds the locators for the template-picking dialog: a filter bar, a choices table, a
 * selection-count message and Select and Cancel buttons. The dialog is found by
 * #hp-association-edit together with an h1 under a header that contains "Select Template".
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SelectTemplateDialog extends BaseDialog
{

    public static final SelectTemplateDialog INSTANCE =
            new SelectTemplateDialog();

    public SelectTemplateDialog()
    {
        // RemoveRulesDialog uses the same container id, so only the header text tells these two
        // dialogs apart.
        super( By.id( "hp-association-edit" ), By.jQuery( "#hp-association-edit header h1:contains(Select Template)" ) );
    }


    public final ComboSelectorMenu filterBar = new ComboSelectorMenu(By.cssSelector("#hp-association-edit .hp-filters .hp-search"));
    public final Table table = new Table(By.id("hp-edit-choices_wrapper"));
    public final Text rowsSelectedText = new Text(By.cssSelector("footer > .hp-control-message"));
    /**
     * Buttons are matched by their data-localize key, as they are in RemoveRulesDialog.
     */
    public final Button selectButton = new Button(By.cssSelector("button[data-localize='core.details.select']"), "Select");
    public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.details.cancel']"), "Cancel");
}
