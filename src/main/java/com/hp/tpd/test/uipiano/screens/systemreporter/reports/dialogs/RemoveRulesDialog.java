/*
 * Holds the locators for the dialog that removes rules from a report. Besides the search bar,
 * choices table and footer buttons, it has an attribute dropdown with a label and a selector menu.
 * The dialog is found by the #hp-association-edit container together with a header element, not an
 * h1, whose text contains "Remove Rules".
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveRulesDialog extends BaseDialog
{
    public static final RemoveRulesDialog INSTANCE = new RemoveRulesDialog();

    public RemoveRulesDialog()
    {
        super( By.id( "hp-association-edit" ),
                By.jQuery( "#hp-association-edit header:contains(Remove Rules)" ) );
    }

    public final Text ruleLabel = new Text(
            By.cssSelector( "#ssmc-sr-report-attribute-dropdown ol li label" ) );

    /**
     * The trailing space in the first string fragment is needed. Without it, the join would give
     * ".hp-form-content.hp-select-form", which requires both classes on one element instead of one
     * element nested inside the other.
     */
    public final SelectorMenu ruleMenu = new SelectorMenu(
            By.cssSelector( "#ssmc-sr-report-attribute-dropdown ol li .hp-form-content " +
                    ".hp-select-form" ) );

    public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
            By.cssSelector( "#ssmc-sr-report-search .hp-search" ) );

    public final Table table = new Table(
            By.id( "hp-edit-choices_wrapper" ) );

    /**
     * A plain space is used here, not the > child combinator used in RemoveObjectDialog. So this
     * matches the message at any depth below a footer.
     */
    public final Text rowsSelectedText = new Text(By.cssSelector("footer .hp-control-message"));

    /**
     * The three buttons are found by their data-localize key rather than by class or visible text.
     * Their labels here are only the names passed to Button.
     */
    public final Button removeButton = new Button(
            By.cssSelector( "button[data-localize='core.details.remove']" ), "Remove" );

    public final Button removeMoreButton = new Button(
            By.cssSelector( "button[data-localize='core.details.removeAgain']" ), "Remove +" );

    public final Button cancelButton = new Button(
            By.cssSelector( "button[data-localize='core.details.cancel']" ), "Cancel" );

}
