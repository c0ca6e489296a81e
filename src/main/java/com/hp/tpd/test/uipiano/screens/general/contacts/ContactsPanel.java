/*
 * Gathers the locators of the support Contacts page in one instance that is built when the class
 * loads. Tests read rows from the table and pick a contact, whose details show in the General
 * field set. They then drive the actions menu, the create link or the edit button to open the
 * dialogs. Those dialogs and the warning popup are the shared INSTANCE objects of their own
 * classes.
 */
package com.hp.tpd.test.uipiano.screens.general.contacts;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BasePanel;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.CreateContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.DeleteContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.dialogs.EditContactDialog;
import com.hp.tpd.test.uipiano.screens.general.contacts.popup.WaningPopup;

/**
 * Page object for the support Contacts page: the contacts table, the details of the selected
 * contact and the create, edit and delete dialogs.
 */
public class ContactsPanel extends BasePanel {
    public static final ContactsPanel INSTANCE = new ContactsPanel();

    private ContactsPanel() {
        super("Contacts", By.id("ssmc-supportcontacts-page"));
    }

    /**
     * Matches the dataTables wrapper inside the master pane, the pane that lists the contacts.
     */
    public final Table table = new Table(By.jQuery(".hp-master-pane .dataTables_wrapper"));

    public final Menu actionsMenu = new Menu(By.id("ssmc-supportcontacts-actions"));

    /**
     * Chooses which view of the selected contact the details pane shows.
     */
    public final SelectorMenu detailsViewMenu = new SelectorMenu(By.id("ssmc-supportcontacts-panel-selector"));

    /**
     * The create link of the master pane, shown above the table and in its empty state.
     */
    public final TextLink createContactLink = new TextLink(By.cssSelector("#ssmc-supportcontacts-page .hp-master-add > a"));

    /**
     * The overview container id locates the field set, and "General" is the title that picks it
     * out.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-supportcontacts-show-overview"), "General");

    /**
     * Shows only while the cursor is over the General field set.
     */
    public final Button generalEditButton = new Button(
            By.cssSelector("#ssmc-supportcontacts-show-overview a.hp-panel-edit"), "Edit");

    /**
     * Each dialog and the popup is its class's own INSTANCE, so this panel and any other holder
     * work with the same objects.
     */
    public final CreateContactDialog createContactDialog = CreateContactDialog.INSTANCE;

    public final EditContactDialog editContactDialog = EditContactDialog.INSTANCE;

    public final DeleteContactDialog deleteContactDialog = DeleteContactDialog.INSTANCE;

    public final WaningPopup warningPopup = WaningPopup.INSTANCE;
}
