/*
 * Describes the CPG create dialog as element objects that a test drives directly, each found by a
 * fixed locator. Dialog-level controls sit on the class, and the form is split into three
 * single-constant enums for the general, allocation and growth settings. Every CreateDialog,
 * INSTANCE included, points its section fields at those same enum constants, so the section
 * elements are built once and shared. Finding the dialog itself is left to BaseDialog through the
 * locators passed in the constructor.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    /**
     * Created when the class initialises. The constructor stays public, so other instances can
     * exist; each gets its own dialog-level elements but the same section enums.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // EditDialog passes the same container class name, so only the header locator and the
        // label differ between them. The jQuery :contains filters require the h1 text to include
        // both "Create" and "CPG", which ties the match to the rendered header wording.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Create):contains(CPG)"),"cpg create dialog");
    }

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( By.id("ssmc-cpgs-panel-add-selector"));
        public final CheckBox advancedOptions =
                new CheckBox( By.id("ssmc-cpgs-add-advanced-toggle"));
        public final Button createButton =
                new Button( By.id("ssmc-cpgs-add"), "Create");
        public final Button cancelButton =
                new Button( By.id("ssmc-cpgs-add-cancel"), "Cancel");
        /**
         * These fields alias the enum constants, so a section can be reached through a dialog
         * instance or statically with the same result.
         */
        public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
        public final AllocationSettingsSection allocationSettings = AllocationSettingsSection.INSTANCE;
        public final GrowthSettingsSection growthSettings = GrowthSettingsSection.INSTANCE;
        /**
         * Found by class name alone, the same locator EditDialog uses, so nothing here limits it
         * to this dialog's container.
         */
        public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

    public enum GeneralSettingsSection {
        INSTANCE;
            /**
             * The child combinator takes only a label directly under the element with id
             * ssmc-cpgs-add-general, not labels nested deeper in that block.
             */
            public final Text subTitleText =
                    new Text( By.cssSelector("#ssmc-cpgs-add-general > label"));
            /**
             * Labels are matched by their data-localize key rather than their visible text.
             * EditDialog uses the same keys, so these selectors are not limited to the create
             * form.
             */
            public final Text nameLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.name']"));
            public final TextField nameTextField = new TextField(By.id("ssmc-cpgs-add-name"));

            public final Text storageSystemLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.storagesystem']"));
            /**
             * The menu is reached through the field's label: ~ picks a later sibling
             * .hp-form-content of the label whose for attribute names the field id, then goes down
             * to the .hp-select inside its .hp-select-form.
             */
            public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-system'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final SelectorMenu domainMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-domain'] ~ .hp-form-content > .hp-select-form > .hp-select"));

    }

    public enum AllocationSettingsSection {
        INSTANCE;
            public final Text subTitleText =
                    new Text( By.cssSelector("#ssmc-cpgs-add-allocationSettings > label"));
            public final Text deviceTypeLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.deviceType']"));
            public final SelectorMenu deviceTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-device-type'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text raidTypeLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.raidType']"));
            public final SelectorMenu raidTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-raid'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            /**
             * This warning is an .hp-message keyed by raid0Warning; EditDialog's counterpart uses
             * raid6Warning.
             */
            public final Text raidWarningMessageText =
                    new Text(By.jQuery(".hp-message[data-localize='cpgs.addOrEdit.raid0Warning']"));

            public final Text setSizeLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.setSize']"));
            public final SelectorMenu setSizeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-set-size'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text availabilityLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.availability']"));
            public final SelectorMenu availabilityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-availability'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text freeSpaceLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.estimatedFreeSpace']"));
            public final ButtonToggle freeSpaceButton = new ButtonToggle(By.id("ssmc-cpgs-add-estimatevalue-toggle-hpToggle"));
            public final Text freeSpaceText = new Text(By.id("ssmc-cpgs-add-estimatevalue"));

    }

    public enum GrowthSettingsSection {
        INSTANCE;

            public final Text subTitleText =
                    new Text( By.cssSelector("#ssmc-cpgs-add-advanced > label"));
            public final Text growthIncrementLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.growthIncrement']"));
            public final TextField growthIncrementTextField = new TextField(By.id("ssmc-cpgs-add-growthincrement"));
            /**
             * The label[for] anchor reuses the increment text field's id, so this resolves to the
             * .hp-select inside the same form content as that field.
             */
            public final SelectorMenu growthIncrementUnitsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-growthincrement'] ~ .hp-form-content > .hp-select-form > .hp-select"));

            public final Text growthLimitLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.growthLimit']"));
            public final ButtonToggle growthLimitButton = new ButtonToggle(By.id("ssmc-cpgs-add-growthlimit-toggle-hpToggle"));
            public final TextField growthLimitTextField = new TextField(By.id("ssmc-cpgs-add-growthlimit"));
            public final SelectorMenu growthLimitUnitsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-add-growthlimit'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text growthWarningLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.growthWarning']"));

            public final ButtonToggle growthWarningButton = new ButtonToggle(By.id("ssmc-cpgs-add-growthwarning-toggle-hpToggle"));
            public final TextField growthWarningTextField = new TextField(By.id("ssmc-cpgs-add-growthwarning"));
            /**
             * Unlike growthLimitUnitsMenu, this anchors on the input itself rather than on a
             * label: it takes the .hp-select inside a .hp-select-form sibling that follows the
             * growth-warning input.
             */
            public final SelectorMenu growthWarningUnitsMenu = new SelectorMenu(By.cssSelector("input[id='ssmc-cpgs-add-growthwarning'] ~ .hp-select-form > .hp-select"));

    }

}
