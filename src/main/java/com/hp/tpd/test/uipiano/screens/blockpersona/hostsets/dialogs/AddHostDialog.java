/*
 * Describes the Add Hosts dialog as a set of locators. The base dialog gets a container matched by
 * the hp-dialog class and a header matched by an h1 whose text contains Add Hosts. The fields
 * expose the search menus, the results table and the action buttons, and tests share the single
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * AddHost Dialog when you hit + Add hosts button in the HostSets Create/Edit Dialog
 */
public class AddHostDialog extends BaseDialog {
    /**
     * Built during class initialisation; the instance fields below are still set by the
     * constructor, after its super call, so INSTANCE is complete once it can be read.
     */
    public static final AddHostDialog INSTANCE = new AddHostDialog();

    public AddHostDialog() {
        super(By.cssSelector(".hp-dialog"), By.jQuery("h1:contains(Add Hosts)"));
    }

    //Selector menu
    public final ComboSelectorMenu dialogMenu = new ComboSelectorMenu(By.className("hp-search"));
    /**
     * The ~ selector picks the DataTables wrapper that follows the results header as a sibling,
     * not a table nested inside it.
     */
    public final Table addHostTable = new Table(By.jQuery(".hp-results-header ~ .dataTables_wrapper"));
    public final Button addButton = new Button(By.cssSelector("button[data-localize='core.details.add']"), "Add");
    public final Button addPlusButton = new Button(By.cssSelector("button[data-localize='core.details.addAgain']"), "Add +");
    public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.details.cancel']"), "Cancel");
    public final ComboSelectorMenu searchFilterMenu = new ComboSelectorMenu(By.cssSelector(".hp-association-selector > .hp-filters > .hp-search"));
}
