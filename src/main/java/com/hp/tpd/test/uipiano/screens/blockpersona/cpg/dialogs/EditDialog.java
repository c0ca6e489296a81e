/*
 * Models the CPG edit dialog the same way as the create form: dialog-level controls on the class
 * and three single-constant enum sections for general, allocation and growth settings, with ids
 * using the ssmc-cpgs-edit prefix. Here the storage system is a Text rather than a SelectorMenu,
 * and an extra allocation warning text sits at dialog level. Every EditDialog shares the same
 * section constants, whose elements are built once when each enum class initialises.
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

public class EditDialog extends BaseDialog {
    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog() {
        // Same container class as CreateDialog. The header only has to contain "Edit", so it is
        // the header locator and the label that keep the two apart.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Edit)"),"cpg edit dialog");
    }
        public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-cpgs-panel-edit-selector"));
        public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-cpgs-edit-advanced-toggle"));

        public final Button okButton = new Button(By.id("ssmc-cpgs-edit"), "OK");
        public final Button cancelButton = new Button(By.id("ssmc-cpgs-edit-cancel"),
                "Cancel");
        public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
        public final AllocationSettingsSection allocationSettings = AllocationSettingsSection.INSTANCE;
        public final GrowthSettingsSection growthSettings = GrowthSettingsSection.INSTANCE;
        /**
         * Same class-name locator as the create dialog's changeStatusText, so it is not limited to
         * this dialog.
         */
        public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
        /**
         * Located by the growth-warning field id with a -warning suffix, even though the field
         * name says allocation.
         */
        public final Text allocationWarningMessageText= new Text(
                By.cssSelector("#ssmc-cpgs-edit-growthwarning-warning"));

    public enum GeneralSettingsSection {
        INSTANCE;

            public final Text subTitleText =
                    new Text( By.cssSelector("#ssmc-cpgs-edit-general > label"));
            public final Text nameLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.name']"));
            public final TextField nameTextField =
                    new TextField( By.id("ssmc-cpgs-edit-name"));
            public final Text storageSystemLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.storagesystem']"));
            /**
             * The system is located by id as plain Text, where the create form offers a storage
             * system SelectorMenu.
             */
            public final Text storageSystemText = new Text( By.id("ssmc-cpgs-edit-system"));

    }

    public enum AllocationSettingsSection {
        INSTANCE;

            public final Text subTitleText =
                    new Text( By.cssSelector("#ssmc-cpgs-edit-allocationSettings > label"));
            public final Text deviceTypeLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.deviceType']"));
            /**
             * The device type and RAID menus are found directly by id, not through the
             * label-anchored selectors the create form uses.
             */
            public final SelectorMenu deviceTypeMenu =
                    new SelectorMenu( By.id("ssmc-cpgs-edit-device-type"));
            public final Text raidTypeLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.raidType']"));
            public final SelectorMenu raidTypeMenu =
                    new SelectorMenu( By.id("ssmc-cpgs-edit-raid"));
            /**
             * This wraps the same id as raidTypeMenu, giving a Text view of that element.
             * freeSpaceText and freeSpaceTextField likewise share one id.
             */
            public final Text raidTypeText = new Text( By.id("ssmc-cpgs-edit-raid"));
            /**
             * Keyed by raid6Warning, where the create form's warning is keyed by raid0Warning.
             */
            public final Text raidWarningText = new Text(
                    By.jQuery(".hp-message[data-localize='cpgs.addOrEdit.raid6Warning']"));
            public final Text setSizeLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.setSize']"));
            /**
             * Set size and availability keep the create form's pattern: the label[for] anchor,
             * then form content, then .hp-select.
             */
            public final SelectorMenu setSizeMenu = new SelectorMenu(
                    By.cssSelector("label[for='ssmc-cpgs-edit-set-size'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text availabilityLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.availability']"));
            public final SelectorMenu availabilityMenu =
                    new SelectorMenu( By.cssSelector("label[for='ssmc-cpgs-edit-availability'] ~ .hp-form-content > .hp-select-form > .hp-select"));
            public final Text freeSpaceLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.estimatedFreeSpace']"));
            public final ButtonToggle freeSpaceButton =
                    new ButtonToggle( By.id("ssmc-cpgs-edit-estimatevalue-toggle-hpToggle"));
            public final TextField freeSpaceTextField =
                    new TextField(By.id("ssmc-cpgs-edit-estimatevalue"));
            public final Text freeSpaceText = new Text( By.id("ssmc-cpgs-edit-estimatevalue"));

    }

    public enum GrowthSettingsSection {
        INSTANCE;

            public final Text subTitleText =
                    new Text(By.cssSelector("#ssmc-cpgs-edit-advanced > label"));
            public final Text growthIncrementLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.growthIncrement']"));
            public final TextField growthIncrementTextField =
                    new TextField(By.id("ssmc-cpgs-edit-growthincrement"));
            /**
             * The units menu has its own id with a Units suffix, whereas the create form reaches
             * it through the increment label.
             */
            public final SelectorMenu growthIncrementMenu =
                    new SelectorMenu( By.id("ssmc-cpgs-edit-growthincrementUnits"));
            public final Text growthLimitLabel =
                    new Text(By.jQuery("label[data-localize='cpgs.addOrEdit.growthLimit']"));

            public final ButtonToggle growthLimitButton = new ButtonToggle( By.id("ssmc-cpgs-edit-growthlimit-toggle-hpToggle"));
            public final TextField growthLimitTextField = new TextField(By.id("ssmc-cpgs-edit-growthlimit"));
            /**
             * This anchors on the limit input's sibling .hp-select-form, while the create form's
             * growthLimitUnitsMenu goes through the label and form content.
             */
            public final SelectorMenu growthLimitUnitsMenu = new SelectorMenu(By.cssSelector("input[id='ssmc-cpgs-edit-growthlimit'] ~ .hp-select-form > .hp-select"));
            public final Text growthWarningLabel =
                    new Text( By.jQuery("label[data-localize='cpgs.addOrEdit.growthWarning']"));
            public final ButtonToggle growthWarningButton = new ButtonToggle(By.id("ssmc-cpgs-edit-growthwarning-toggle-hpToggle"));

            public final TextField growthWarningTextField =
                    new TextField( By.id("ssmc-cpgs-edit-growthwarning"));
            public final SelectorMenu growthWarningUnitsMenu =
                    new SelectorMenu(By.cssSelector("input[id='ssmc-cpgs-edit-growthwarning'] ~ .hp-select-form > .hp-select"));


    }

}
