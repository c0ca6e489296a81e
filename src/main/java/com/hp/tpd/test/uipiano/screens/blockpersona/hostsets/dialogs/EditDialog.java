/*
 * Models the Edit Host Set form using the same container class and action button ids as
 * CreateDialog, with an OK button in place of Create and Create +. The header only has to contain
 * Edit, and the system is modelled as text instead of a selector menu. Section locators live in
 * single-constant enums created once and shared by all EditDialog objects.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Edit Dialog modal page objects
 */
public class EditDialog extends BaseDialog {

    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog() {
        // Because only Edit is required in the h1, any edit form using this container class and
        // header class would satisfy the check.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    // Selector Menu
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-host-sets-panel-add-selector"));
    /**
     * Found by the href of the general section help link, and passes an empty string as the second
     * argument, unlike the other buttons.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/host-sets/edit/general']"), "");

    /* Buttons Visibility */

    public final Button okButton = new Button(By.id("ssmc-host-sets-actionButton"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-host-sets-createEdit-cancel"), "Cancel");

    /* Sections (Middle) */
    public final GeneralSettingsSection generalSection = GeneralSettingsSection.INSTANCE;
    public final HostSetMembersSettingsSection hostSetMembersSection = HostSetMembersSettingsSection.INSTANCE;

    /* General Section Members */
    public enum GeneralSettingsSection{
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='provisioning.host-sets.common.general']"));
        public final Text nameLabel = new Text(By.jQuery("label[data-localize='provisioning.host-sets.createEdit.general.name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-host-sets-createEdit-name"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='provisioning.host-sets.createEdit.general.system']"));
        /**
         * Modelled as Text rather than the SelectorMenu used for the system when creating.
         */
        public final Text systemText = new Text(By.id("ssmc-host-sets-createEdit-system"));

        public final Text commentsLabel = new Text(By.jQuery("label[for='provisioning.host-sets.createEdit.general.comments']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-host-sets-createEdit-comments"));

        public final Text nameErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-host-sets-createEdit-name']"));
        public final Text commentsErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-host-sets-createEdit-comments']"));

    }

    /* HostSetMembers Section Members */
    public enum HostSetMembersSettingsSection{
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.host-sets.createEdit.hostSetMembers.hostSetMembers']"));
        public final Text hostSetMembersCountText = new Text(By.id("ssmc-host-sets-createEdit-hostSetMembers-table-count"));
        /**
         * Targets the DataTables wrapper around the members table, by its id plus the _wrapper
         * suffix.
         */
        public final Table hostSetMembersTable = new Table(By.id("ssmc-host-sets-createEdit-hostSetMembers-table_wrapper"));
        public final Button addHostButton = new Button(By.id("ssmc-host-sets-createEdit-hostSetMembers-addHost"), "Add hosts");

    }


}
