/*
 * Holds the locators for the dialog that removes objects from a report: a search bar, a choices
 * table, a selection-count message and three footer buttons. The dialog is found by the active
 * element inside .hp-dialog-container, together with an h1 under #hp-association-edit that
 * contains "Remove Object". No display name is given to BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveObjectDialog extends BaseDialog
{
    public static final RemoveObjectDialog INSTANCE = new RemoveObjectDialog();

    public RemoveObjectDialog()
    {
        super( By.cssSelector( ".hp-dialog-container .hp-active" ),
                By.jQuery( "#hp-association-edit h1:contains(Remove Object)" ) );
    }

    public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
            By.cssSelector( "#hp-association-edit .hp-filters .hp-search" ) );

    /**
     * RemoveRulesDialog and SelectTemplateDialog use this same table wrapper id.
     */
    public final Table table = new Table(
            By.id( "hp-edit-choices_wrapper" ) );

    /**
     * The > child combinator matches the message only when it sits directly under a footer
     * element.
     */
    public final Text rowsSelectedText = new Text(By.cssSelector("footer > .hp-control-message"));

    public final Button removeButton = new Button(
            By.cssSelector( ".hp-controls .hp-remove" ), "Remove" );

    /**
     * This button differs from removeButton only by its hp-remove-again class.
     */
    public final Button removeMoreButton = new Button(
            By.cssSelector( ".hp-controls .hp-remove-again" ), "Remove +" );

    public final Button cancelButton = new Button(
            By.cssSelector( ".hp-controls .hp-cancel" ), "Cancel" );

}
