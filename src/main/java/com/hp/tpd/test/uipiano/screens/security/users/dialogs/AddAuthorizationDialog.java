/*
 * Describes the dialog for adding authorizations to a user: a search field, a results table with a
 * selection count, a role selector, and add, add-again and cancel buttons. INSTANCE is the shared
 * object UsersPanel exposes, and each field is a locator wrapper built once with it.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddAuthorizationDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static AddAuthorizationDialog INSTANCE = new AddAuthorizationDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public AddAuthorizationDialog() {
        // The header locator matches an h1 in the dialog whose text contains both Add and
        // Authorizations, in any order, using case-sensitive jQuery :contains.
        super(By.id("ssmc-users-add-auths-dialog"), By.jQuery("#ssmc-users-add-auths-dialog h1:contains(Add):contains(Authorizations)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text messageText = new Text(By.className("hp-dialog-variable-contents"));
    /**
     * The search and table locators are scoped under the association selector id; the selection
     * count on the next line is found by classes alone.
     */
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector("#ssmc-users-add-auths-association-selector > .hp-filters > .hp-search"));
    public final Text selectedCount = new Text(By.cssSelector(".hp-results-header > .hp-selections-message"));
    public final Table table = new Table(By.cssSelector("#ssmc-users-add-auths-association-selector > .dataTables_wrapper"));
    public final Button addButton = new Button(By.className("hp-add"), "Add");
    /**
     * Add and Add + are told apart only by class name, hp-add versus hp-add-again.
     */
    public final Button addPlusButton = new Button(By.className("hp-add-again"), "Add +");
    public final Button cancelButton = new Button(By.className("hp-cancel"), "Cancel");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
    public final SelectorMenu selectRoleMenu = new SelectorMenu(By.cssSelector("#ssmc-users-associations-role > .hp-select-form > .hp-select"));
}
