/*
 * Models the Create Host Set form: a container found by the hp-details-add-section class and a
 * header whose h1 must contain both Create and Host Set, with action buttons, a status message and
 * two sections. The sections are single-constant enums, so their locators are built once and
 * shared by every CreateDialog. EditDialog uses the same container class and button ids, so only
 * the header text tells the two forms apart.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // Chaining two :contains filters requires both strings in the same h1, for example Create
        // Host Set matches while Create Volume Set does not, since it lacks Host Set.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(Host Set)"));
    }

    // Selector Menu
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-host-sets-panel-add-selector"));

    /* Button Visibility (Top) */
    public final Button createButton = new Button (By.id("ssmc-host-sets-actionButton"), "Create");
    public final Button createPlusButton = new Button(By.id("ssmc-host-sets-actionplus"), "Create +");
    public final Button cancelButton = new Button(By.id("ssmc-host-sets-createEdit-cancel"), "Cancel");

    /* Sections (Middle) */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final HostSetMembersSettingsSection hostSetMembersSection = HostSetMembersSettingsSection.INSTANCE;


    /* Validation Messages */
    public final Text changeStatusText = new Text(By.id("hp-form-message"));

    /* Section: General Settings*/
    public enum GeneralSettingsSection {
        /**
         * The only constant; its field initialisers run once, when the enum class is first used.
         */
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.host-sets.common.general']"));
        public final Text nameLabel = new Text(By.jQuery("label[data-localize='provisioning.host-sets.createEdit.general.name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-host-sets-createEdit-name"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='provisioning.host-sets.createEdit.general.system']"));
        /**
         * The tabindex='0' filter narrows the long path to the focusable select element among
         * those under the general section list.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("#ssmc-host-sets-createEdit-generalSection > fieldset > ol > li > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));
        public final Text commentsLabel = new Text(By.jQuery("label[data-localize='provisioning.host-sets.createEdit.general.comments']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-host-sets-createEdit-comments"));
        public final Text nameErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-host-sets-createEdit-name']"));
        public final Text commentsErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-host-sets-createEdit-comments']"));
        /**
         * Matched like storageSystemMenu by the focusable select, but under the domain selector
         * section rather than the general fieldset.
         */
        public final SelectorMenu domainMenu = new SelectorMenu(By.cssSelector("#ssmc-host-sets-createEdit-domain-selector-section > .hp-form-content > .hp-select-form > .hp-select[tabindex='0']"));

    }

    public enum HostSetMembersSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.host-sets.createEdit.hostSetMembers.hostSetMembers']"));
        public final Text hostSetMembersCountText = new Text(By.id("ssmc-host-sets-createEdit-hostSetMembers-table-count"));
        /**
         * Matches the table element itself by id, while the Edit form's members table locator adds
         * the _wrapper suffix.
         */
        public final Table hostSetMembersTable = new Table(By.id("ssmc-host-sets-createEdit-hostSetMembers-table"));
        public final Button addHostButton = new Button(By.id("ssmc-host-sets-createEdit-hostSetMembers-addHost"),"Add hosts");
    }

}
