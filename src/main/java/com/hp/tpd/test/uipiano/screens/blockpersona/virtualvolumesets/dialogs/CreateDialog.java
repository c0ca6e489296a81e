/*
 * Describes the panel that creates a virtual volume set, with Create, Create + and Cancel buttons
 * at the top level. The form itself is split into two nested enum singletons, one for general
 * fields and one for set members. The outer fields general and virtualVolumeSetMembers only
 * forward those enum constants, so every CreateDialog object shares the same section elements.
 * Each section's locators are built when its enum is first referenced.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    public static final CreateDialog INSTANCE = new CreateDialog();

    /**
     * The header must contain both Create and Virtual Volume Set. Chaining two :contains filters
     * requires each substring, in any order within the h1 text.
     */
    public CreateDialog() {
        super( //
                By.className("hp-details-add-section"), //
                By.jQuery(".hp-details-header h1:contains(Create):contains(Virtual Volume Set)"));
    }

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( //
            By.id("ssmc-vv-sets-panel-add-selector"));

    public final Button createButton = new Button( //
            By.id("ssmc-vv-sets-actionButton"), //
            "Create");

    public final Button createAgainButton = new Button( //
            By.id("ssmc-vv-sets-actionplus"), //
            "Create +");

    public final Button cancelButton = new Button( //
            By.id("ssmc-vv-sets-createEdit-cancel"), //
            "Cancel");

    public final GeneralSection general = GeneralSection.INSTANCE;

    /**
     * Groups the name, system, comments and domain controls with their validation messages. Labels
     * and error texts are tied to their input through its for attribute, except where a
     * localization key is used.
     */
    public enum GeneralSection {
        INSTANCE;

        public final Text subTitleText = new Text( //
                By.cssSelector("#ssmc-vv-sets-createEdit-generalSection > label"));

        public final Text nameLabel = new Text( //
                By.cssSelector("label[for='ssmc-vv-sets-createEdit-name']"));

        public final TextField nameTextField = new TextField( //
                By.id("ssmc-vv-sets-createEdit-name"));

        /**
         * Located by its localization key rather than a for attribute, unlike the name and
         * comments labels.
         */
        public final Text systemLabel = new Text( //
                By.cssSelector("label[data-localize='provisioning.vv-sets.createEdit.general.system']"));

        /**
         * The system dropdown is found relative to its label: the .hp-select inside the
         * .hp-form-content that follows the label for ssmc-vv-sets-createEdit-system.
         */
        public final SelectorMenu systemMenu = new SelectorMenu( //
                By.cssSelector("label[for='ssmc-vv-sets-createEdit-system']~.hp-form-content>.hp-select-form>.hp-select"));

        public final Text commentsLabel = new Text( //
                By.cssSelector("label[for='ssmc-vv-sets-createEdit-comments']"));

        public final TextField commentsTextField = new TextField( //
                By.id("ssmc-vv-sets-createEdit-comments"));

        // **** validation items ****

        public final Text nameErrorMessage = new Text( //
                By.jQuery(".hp-error[for='ssmc-vv-sets-createEdit-name']"));

        /**
         * Matched by the .hp-error class plus the for attribute, as nameErrorMessage is, so each
         * message stays tied to its own input.
         */
        public final Text commentsErrorMessage = new Text( //
                By.jQuery(".hp-error[for='ssmc-vv-sets-createEdit-comments']"));


        /**
         * Follows the same label-sibling path as systemMenu but anchors on the application.domain
         * localization key.
         */
        public final SelectorMenu DomainMenu = new SelectorMenu (
                By.cssSelector("label[data-localize='application.domain'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    }

    public final VirtualVolumeSetMembersSection virtualVolumeSetMembers = VirtualVolumeSetMembersSection.INSTANCE;

    public enum VirtualVolumeSetMembersSection {
        INSTANCE;

        public final Text subTitleText = new Text( //
                By.cssSelector("#ssmc-vv-sets-createEdit-vvSetMembersSection > label"));

        public final Text volumesAvailableText = new Text( //
                By.id("ssmc-vv-sets-createEdit-vvSetMembers-table-count"));

        /**
         * Located by id; volumesAvailableText above uses this same id with -count appended.
         */
        public final Table virtualVolumeSetsMembersTable = new Table(
                By.id("ssmc-vv-sets-createEdit-vvSetMembers-table"));

        public final Button addVirtualVolumeButton = new Button( //
                By.id("ssmc-vv-sets-createEdit-vvSetMembers-addVolume"), //
                "Add virtual volumes");

        /**
         * Unlike the other fields in this section, this search bar is not scoped under the create
         * panel. It matches the filters search box of any .hp-association-selector on the page.
         */
        public final ComboSelectorMenu searchBar = new ComboSelectorMenu( //
                By.cssSelector(".hp-association-selector >.hp-filters>.hp-search"));

    }

}
