/*
 * Maps the file store edit dialog to locators. The top level holds the section selector, the
 * advanced options checkbox, help, OK and Cancel. Two single-constant enums hold the general
 * settings and the additional settings. Each section is exposed through a field that points at its
 * enum constant, so every EditDialog object shares the same element objects. The additional
 * section groups antivirus scan rows, where each pairs a label and toggle with a text, an input or
 * menu and a prompt, and quota rows, where each pairs a label and text field with a disabled-state
 * text.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog() {
        // The :contains(Edit) filter matches any h1 whose text includes Edit.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    // File Store Edit Basic
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-strees-panel-edit-selector"));
    public final CheckBox advancedOptionsCheckbox = new CheckBox(By.id("ssmc-file-strees-edit-advanced-toggle"));
    /**
     * jQuery :eq(1) picks the second link with this help href, counting from zero; an empty string
     * is passed as the button label.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-strees/edit']:eq(1)"), "");
    public final Button okButton = new Button(By.id("ssmc-file-strees-edit-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-strees-edit-cancel-button"), "Cancel");

    // Basic Settings Section

    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;

    /**
     * A single-constant enum acts as a singleton holder; all its fields are final, so the locators
     * are never replaced after initialization.
     */
    public static enum GeneralSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.edit.general']"));
        public final Text nameLabel = new Text(By.jQuery("label[data-localize='file.strees.edit.name']"));
        /**
         * Name, system and virtual file server are read as Text; comments is the only TextField in
         * this section.
         */
        public final Text nameText = new Text(By.id("ssmc-file-strees-edit-name"));
        public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.strees.edit.system']"));
        public final Text systemText = new Text(By.id("ssmc-file-strees-edit-system"));
        /**
         * This label is matched by its for attribute, while the other labels in this section use
         * data-localize keys.
         */
        public final Text virtualFileServerLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-file-mtree']"));
        public final Text virtualFileServerText = new Text(By.id("ssmc-file-strees-edit-file-mtree"));
        public final Text commentsLabel = new Text(By.jQuery("label[data-localize='file.strees.edit.comment']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-file-strees-edit-comment"));
    }

    // Additional Settings Section
    public static enum AdditionalSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.strees.edit.advanced']"));

        // Anti-virus Scan Details
        public final ExpanderButton antivirusScanDetailsExpanderButton = new ExpanderButton(By.id("ssmc-file-strees-edit-av-collapse"));

        public final Text dynamicScanningLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-av-enable-toggle']"));
        public final ButtonToggle dynamicScanningToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-av-dynamic-toggle-hpToggle"));

        public final Text dynamicScanningText = new Text(By.id("ssmc-file-strees-edit-av-enable-label"));
        public final Text dynamicScanningTipText = new Text(By.id("ssmc-file-strees-edit-enable-prompt"));

        public final Text excludeFileExtensionsLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-av-excludes-toggle']"));
        /**
         * As in most antivirus rows, the toggle id is the label's for target with -hpToggle
         * appended, so av-excludes-toggle becomes av-excludes-toggle-hpToggle.
         */
        public final ButtonToggle excludeFileExtensionsToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-av-excludes-toggle-hpToggle"));

        public final Text excludeFileExtensionsText = new Text(By.id("ssmc-file-strees-edit-av-excludes-label"));
        public final TextField excludeFileExtensionsTextField = new TextField(By.id("ssmc-file-strees-edit-av-excludes-text"));
        public final Text excludeFileExtensionsTipText = new Text(By.id("ssmc-file-strees-edit-excludes-prompt"));

        public final Text maxFileScanSizeLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-av-maxsize-toggle']"));
        public final ButtonToggle maxFileScanSizeToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-av-maxsize-toggle-hpToggle"));

        public final Text maxFileScanSizeText = new Text(By.id("ssmc-file-strees-edit-av-maxsize-label"));
        public final TextField maxFileScanSizeTextField = new TextField(By.id("ssmc-file-strees-edit-av-maxsize-text"));
        public final Text maxFileScanSizeTipText = new Text(By.id("ssmc-file-strees-edit-maxsize-prompt"));

        public final Text policyOnAVUnavailabilityLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-av-unavail-toggle']"));
        public final ButtonToggle policyOnAVUnavailabilityToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-av-unavail-toggle-hpToggle"));

        public final Text policyOnAVUnavailabilityText = new Text(By.id("ssmc-file-strees-edit-av-unavail-label"));
        /**
         * The menu is reached from its label: the ~ combinator takes a later sibling with class
         * hp-form-content, then descends through .hp-select-form to .hp-select.
         */
        public final SelectorMenu policyOnAVUnavailabilityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-strees-edit-av-unavail'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text policyOnAVUnavailabilityTipText = new Text(By.id("ssmc-file-strees-edit-unavail-prompt"));

        public final Text smbScanSettingsLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-av-smb-toggle']"));
        public final ButtonToggle smbScanSettingsToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-av-smb-toggle-hpToggle"));

        public final Text smbScanSettingsText = new Text(By.id("ssmc-file-strees-edit-av-smb-label"));
        /**
         * Uses the same label-sibling path as the unavailability menu, keyed on the smb label.
         */
        public final SelectorMenu smbScanSettingsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-strees-edit-av-smb'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text smbScanSettingsTipText = new Text(By.id("ssmc-file-systems-edit-smb-prompt"));

        // File Store Quota Settings
        public final ExpanderButton quotaSettingsExpanderButton = new ExpanderButton(By.id("ssmc-file-strees-edit-quota-collapse"));
        public final Text fileStoreQuotaLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-quota-enable-toggle']"));
        /**
         * The quota toggle follows the same -hpToggle id pattern, from quota-enable-toggle to
         * quota-enable-toggle-hpToggle.
         */
        public final ButtonToggle fileStoreQuotaToggle = new ButtonToggle(By.id("ssmc-file-strees-edit-quota-enable-toggle-hpToggle"));

        public final Text softLimitSizeLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-quota-softLimitSize']"));
        public final TextField softLimitSizeTextField = new TextField(By.id("ssmc-file-strees-edit-quota-softLimitSize"));
        /**
         * The disabled-state text id is the field id plus Label, for example quota-softLimitSize
         * and quota-softLimitSizeLabel; the other three limits follow the same pattern.
         */
        public final Text softLimitSizeDisableText = new Text(By.id("ssmc-file-strees-edit-quota-softLimitSizeLabel"));

        public final Text hardLimitSizeLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-quota-hardLimitSize']"));
        public final TextField hardLimitSizeTextField = new TextField(By.id("ssmc-file-strees-edit-quota-hardLimitSize"));
        public final Text hardLimitSizeDisableText = new Text(By.id("ssmc-file-strees-edit-quota-hardLimitSizeLabel"));

        public final Text softLimitFilesLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-quota-softLimitFiles']"));
        public final TextField softLimitFilesTextField = new TextField(By.id("ssmc-file-strees-edit-quota-softLimitFiles"));
        public final Text softLimitFilesDisableText = new Text(By.id("ssmc-file-strees-edit-quota-softLimitFilesLabel"));

        public final Text hardLimitFilesLabel = new Text(By.jQuery("label[for='ssmc-file-strees-edit-quota-hardLimitFiles']"));
        public final TextField hardLimitFilesTextField = new TextField(By.id("ssmc-file-strees-edit-quota-hardLimitFiles"));
        public final Text hardLimitFilesDisableText = new Text(By.id("ssmc-file-strees-edit-quota-hardLimitFilesLabel"));
    }
}
