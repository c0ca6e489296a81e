/*
 * Models the create-file-store dialog as element locators for UI tests, with no behavior of its
 * own. BaseDialog identifies it by the add-section container and a heading containing both
 * "Create" and "File Store". The dialog itself carries the menu, advanced-options checkbox, help,
 * create and cancel controls. Its fields split into two single-constant enums. General settings
 * hold name, system, virtual file server and comments. Additional settings hold antivirus scan
 * details and quota settings, each group headed by its own expander. Within a setting, the label,
 * toggle, input and tip text are each located separately, so tests can check any one of them on
 * its own.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateDialog extends BaseDialog {

    /**
     * Created during class initialization. Since the constructor is public, tests can also build
     * their own instance, which shares the same section enum constants.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // The container class is the same as in the antivirus scan and file snapshot create
        // dialogs. The jQuery heading check, which needs both "Create" and "File Store" in the h1,
        // is what tells this dialog apart.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header" + " h1:contains(Create):contains(File Store)"));
    }

    /**
     * The concatenation gives the id ssmc-file-strees-panel-add-selector.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-strees-panel" + "-add-selector"));

    /**
     * Declared on the dialog itself rather than inside either section.
     */
    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-strees-add-advanced-toggle"));

    /**
     * jQuery :eq(1) is zero-based, so this selects the second link whose href equals the given doc
     * route, not the first.
     */
    public final Button helpButton=new Button(By.jQuery("a[href='/doc#/ssmc/file-strees/add']:eq(1)"), "");

    public final Button createButton=new Button(By.id("ssmc-file-strees-add"), "Create");

    public final Button cancelButton=new Button(By.id("ssmc-file-strees-add-cancel"), "Cancel");

    //General
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;

    public enum GeneralSettingsSection{
        INSTANCE;

        /**
         * Concatenation yields the data-localize key file.strees.add.general.
         */
        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.add" + ".general']"));
        public final Text nameLabel = new Text(By.jQuery("label[data-localize='file.strees.add.name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-file-strees-add-name"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.strees.add.system']"));
        /**
         * The select is reached from its label: a later sibling .hp-form-content, then descendant
         * .hp-select-form and .hp-select. The space combinator lets wrapper elements sit between
         * them, unlike the > chains in the schedule menus of the other dialogs.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(
                By.cssSelector("label[data-localize='file.strees.add.system'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text virtualFileServerlabel = new Text(By.jQuery("label[for='ssmc-file-strees-add-file-mtree']"));

        /**
         * Located by the id with an -input suffix, while its label above uses
         * for='ssmc-file-strees-add-file-mtree' without that suffix.
         */
        public final ComboSelectorMenu virtualFileServerMenu = new ComboSelectorMenu(
                By.id("ssmc-file-strees-add-file-mtree-input"));
        public final Text commentsLabel = new Text(By.jQuery("label[data-localize='file.strees.add.comment']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-file-strees-add-comment"));
    }

    public enum AdditionalSettingsSection{
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.add.advanced']"));

        /**
         * This panel contains all of the "Antivirus Scan Details". It can be
         * expanded or collapsed.
         */
        public final ExpanderButton antivirusScanDetailsExpanderButton = new ExpanderButton(
                By.id("ssmc-file-strees-add-av-collapse"));

        //Dynamic Scanning
        public final Text dynamicScanningLabel = new Text(By.jQuery("label[for='ssmc-file-strees-add-av-enable-toggle']"));
        /**
         * Toggles in this section are found by ids ending in -toggle-hpToggle, and their labels by
         * a for attribute ending in -toggle.
         */
        public final ButtonToggle dynamicScanningToggle = new ButtonToggle(
                By.id("ssmc-file-strees-add-av-dynamic-toggle-hpToggle"));
        /**
         * Each antivirus setting's tip text has its own id ending in -prompt, so tests can read
         * the tip without touching the toggle or input.
         */
        public final Text dynamicScanningTipText = new Text(By.id("ssmc-file-strees-add-enable-prompt"));

        //Exclude File Extensions
        public final Text excludeFileExtensionsLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-av-excludes-toggle']"));
        /**
         * Exclude file extensions has both a toggle and a text field. The two are located
         * independently, so each can be checked whatever the other's state.
         */
        public final ButtonToggle excludeFileExtensionsToggle = new ButtonToggle(
                By.id("ssmc-file-strees-add-av-excludes-toggle-hpToggle"));
        public final TextField excludeFileExtensionsTextField = new TextField(
                By.id("ssmc-file-strees-add-av-excludes-text"));
        public final Text excludeFileExtensionsTipText = new Text(By.id("ssmc-file-strees-add-excludes-prompt"));

        //Max File Scan Size
        public final Text maxFileScanSizeLabel = new Text(By.jQuery("label[for='ssmc-file-strees-add-av-maxsize-toggle']"));
        public final ButtonToggle maxFileScanSizeToggle = new ButtonToggle(
                By.id("ssmc-file-strees-add-av-maxsize-toggle-hpToggle"));
        public final TextField maxFileScanSizeTextField = new TextField(By.id("ssmc-file-strees-add-av-maxsize-text"));
        public final Text maxFileScanSizeTipText = new Text(By.id("ssmc-file-strees-add-maxsize-prompt"));

        //Policy On Antivirus Scanning Unavailability
        public final Text policyOnAVUnavailabilityLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-av-unavail-toggle']"));
        public final ButtonToggle policyOnAVUnavailabilityToggle = new ButtonToggle(
                By.id("ssmc-file-strees-add-av-unavail-toggle-hpToggle"));
        /**
         * Uses the same sibling-then-descendant path as systemMenu, starting from the label whose
         * for value is ssmc-file-strees-add-av-unavail.
         */
        public final SelectorMenu policyOnAVUnavailabilityMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-add-av-unavail']" + " ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text policyOnAVUnavailabilityTipText = new Text(By.id("ssmc-file-strees-add-unavail-prompt"));

        //SMB Scan Settings
        public final Text smbScanSettingsLabel = new Text(By.jQuery("label[for='ssmc-file-strees-add-av-smb-toggle']"));
        public final ButtonToggle smbScanSettingsToggle = new ButtonToggle(By.id("ssmc-file-strees-add-av-smb-toggle-hpToggle"));
        public final SelectorMenu smbScanSettingsMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-add-av-smb'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text smbScanSettingsTipText = new Text(By.id("ssmc-file-systems-add-smb-prompt"));

        /**
         * This panel contains all of the "Quota Settings". It can be expanded or
         * collapsed.
         */
        public final ExpanderButton quotaSettingsExpanderButton = new ExpanderButton(
                By.id("ssmc-file-strees-add-quota-collapse"));

        //Enable/Disable Quota
        public final Text enableDisableQuotaLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-quota-enable-toggle']"));
        /**
         * The quota group has one enable toggle, followed by four limit settings built on the same
         * pattern.
         */
        public final ButtonToggle enableDisableQuotaToggle = new ButtonToggle(
                By.id("ssmc-file-strees-add-quota-enable-toggle-hpToggle"));

        //Soft Limit Size
        public final Text softLimitSizeLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-quota-softLimitSize']"));
        /**
         * Each limit pairs a TextField with a Text whose id is the field id plus the suffix Label.
         * Declaring both lets tests query either element separately.
         */
        public final TextField softLimitSizeTextField = new TextField(By.id("ssmc-file-strees-add-quota-softLimitSize"));
        public final Text softLimitSizeDisableText = new Text(By.id("ssmc-file-strees-add-quota-softLimitSizeLabel"));

        //Hard Limit Size
        public final Text hardLimitSizeLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-quota-hardLimitSize']"));
        /**
         * Hard size limit follows the soft size pattern: a label by for attribute, the field by
         * id, and the Text by id plus Label.
         */
        public final TextField hardLimitSizeTextField = new TextField(By.id("ssmc-file-strees-add-quota-hardLimitSize"));
        public final Text hardLimitSizeDisableText = new Text(By.id("ssmc-file-strees-add-quota-hardLimitSizeLabel"));

        //Soft Limit Files
        public final Text softLimitFilesLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-quota-softLimitFiles']"));
        /**
         * The two file-count limits repeat the size-limit layout with softLimitFiles and
         * hardLimitFiles in the ids.
         */
        public final TextField softLimitFilesTextField = new TextField(By.id("ssmc-file-strees-add-quota-softLimitFiles"));
        public final Text softLimitFilesDisableText = new Text(By.id("ssmc-file-strees-add-quota-softLimitFilesLabel"));

        //Hard Limit Files
        public final Text hardLimitFilesLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-add-quota-hardLimitFiles']"));
        public final TextField hardLimitFilesTextField = new TextField(By.id("ssmc-file-strees-add-quota-hardLimitFiles"));
        public final Text hardLimitFilesDisableText = new Text(By.id("ssmc-file-strees-add-quota-hardLimitFilesLabel"));
    }




}
