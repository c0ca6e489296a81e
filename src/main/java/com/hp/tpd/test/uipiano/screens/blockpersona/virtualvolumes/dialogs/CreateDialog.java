/*
 * Models the virtual volume Create dialog of the web UI as locators that tests drive. The dialog
 * object holds its own buttons, advanced-options checkbox and notification texts, and reaches each
 * form section through single-constant enums, so every CreateDialog object shares the same section
 * objects. waitForDialogReady first waits for the dialog to appear, then waits for the size units
 * menu to offer "GiB", and logs a performance entry with the elapsed whole seconds.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import java.util.concurrent.TimeUnit;

/**
 * Create dialog for virtual volumes
 */
public class CreateDialog extends BaseDialog {
    /**
     * Shared instance for tests; the constructor is public as well, but any further instance still
     * points at the same section enums.
     */
    public final static CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // The dialog is found by its add-section container and by a header h1 that contains both
        // "Create" and "Virtual Volume"; the third argument labels the dialog, and
        // waitForDialogReady logs this.dialogName.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Virtual Volume)"),"VV create dialog");
    }

    // Subordinate components
    public DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-add-selector"));
    /**
     * Distinct from AdditionalSettingsSection.editAdditionalSettingsCheckBox, which uses the
     * add-additional-toggle id.
     */
    public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-add-advanced-toggle"));
    // Buttons
    public final Button createButton = new Button(By.id("ssmc-virtual-volumes-add"), "Create");
    /**
     * The second argument is the button's visible caption, here "Create +", next to the plain
     * Create button.
     */
    public final Button createPlusButton = new Button(By.id("ssmc-virtual-volumes-addplus"),
            "Create +");
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-add-cancel"), "Cancel");
    // Sections
    public final GeneralSettingsSection general = GeneralSettingsSection.INSTANCE;
    /**
     * Each section field holds its enum's single INSTANCE, so changing a locator in an enum
     * changes it for every dialog object.
     */
    public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;
    public final ExportToSection exportTo = ExportToSection.INSTANCE;
    public final PoliciesSection policies = PoliciesSection.INSTANCE;
    // Notifications
    public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
    /**
     * Both notification texts are found by class name, so they match whichever summary and details
     * element the page shows.
     */
    public final Text changeStatusDetails = new Text(By.className("hp-notification-details"));
    // Export with
    public final ExportWithSection exportWith = ExportWithSection.INSTANCE;
    // Notification message
    public final Text notificationText = new Text(By.id("hp-form-message"));

    /**
     * Locators for the general part of the form: name, storage system, CPG, provisioning, size
     * with units, allocation warning and limit, and domain.
     */
    public enum GeneralSettingsSection {
        INSTANCE;
        // SubTitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-add-general > label"));
        // Fields
        public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-virtual-volumes-add-name"));
        public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-system']"));
        /**
         * The label's for attribute anchors the lookup: "~" selects a later sibling form-content
         * block, then the select widget inside it; the provisioning, template, size-unit and
         * domain menus use the same pattern.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-add-system']~.hp-form-content>.hp-select-form>.hp-select"));
        public final Text cpgLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-cpg']"));
        /**
         * Uses the same element id as cpgMenu, so the field can be read as plain text or driven as
         * a combo menu.
         */
        public final Text cpgDefaultValue = new Text(By.id("ssmc-virtual-volumes-add-cpg-input"));
        /**
         * Shares its id with defaultCPGMenu below, giving a text view and a menu view of one
         * input.
         */
        public final Text usercpgDefaultValue = new Text(By.id("ssmc-virtual-volumes-add-defaultCpg-input"));
        public final ComboSelectorMenu cpgMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-add-cpg-input"));
        public final Text cpgDescription = new Text(By.id("ssmc-virtual-volumes-add-cpg-description"));
        public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-defaultCpg']"));
        public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-add-defaultCpg-input"));
        public final Text defaultCPGDescription = new Text(By.id("ssmc-virtual-volumes-add-defaultCpg-description"));
        public final Text provisioningLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-add-provisioning']"));
        public final SelectorMenu provisioningMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-add-provisioning']~.hp-form-content>.hp-select-form>.hp-select"));
        public final ButtonToggle compressionButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-compressionField-toggle-hpToggle"));
        public final ButtonToggle dedupButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-dedupField-toggle-hpToggle"));
        public final SelectorMenu templateMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-add-template']~.hp-form-content>.hp-select-form>.hp-select"));
        //size
        public final Text sizeLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-sizeText']"));
        /**
         * The size value and its units menu belong together; sizeUnitsMenu is the element
         * waitForDialogReady polls for "GiB".
         */
        public final TextField sizeTextField = new TextField(By.id("ssmc-virtual-volumes-add-sizeText"));
        public final SelectorMenu sizeUnitsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-add-sizeText'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        //allocationWarning
        public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-allocWarning']"));
        /**
         * The toggle and the percentage text field are separate elements; the allocation limit
         * pair below follows the same toggle-plus-field layout.
         */
        public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-allocWarning-toggle-hpToggle"));
        public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-add-allocWarning"));

        //allocationlimit
        public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-allocLimit']"));
        public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-allocLimit-toggle-hpToggle"));
        public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-add-allocLimit"));

        //Domain
        public final SelectorMenu DomainMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-add-domain'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        // Popup Dialogs
        // Loss of selections
        public final LossOfCurrrentSelectionsDialog lossOfCurrrentSelectionsDialog = LossOfCurrrentSelectionsDialog.INSTANCE;

    }

    /**
     * Locators for the optional settings: three expanders for the volume, policies and export
     * panels, copy CPG fields, copy allocation thresholds, volume grouping and comments.
     */
    public enum AdditionalSettingsSection {
        INSTANCE;
        final public ExpanderButton volumeExpanderButton = new ExpanderButton(By
                .id("ssmc-virtual-volumes-add-collapsible-volumepanel"));
        final public ExpanderButton policiesExpanderButton = new ExpanderButton(By
                .id("ssmc-virtual-volumes-add-collapsible-policiespanel"));
        final public ExpanderButton exportExpanderButton = new ExpanderButton(By
                .id("ssmc-virtual-volumes-add-collapsible-exportpanel"));

        // SubTitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-optional-settings > label"));
        // Fields
        public final CheckBox editAdditionalSettingsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-add-additional-toggle"));
        public final Text copiesLabel = new Text(By.jQuery("h2[data-localize='provisioning.virtual-volumes.copies']"));
        public final Text copyCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-copies']"));
        /**
         * As in the general section, the copy CPG input id serves both the combo menu and its
         * description lookup.
         */
        public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-add-copies-input"));
        public final Text copyCPGDescription = new Text(By.id("ssmc-virtual-volumes-add-copies-description"));
        public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-defaultCopyCpg']"));
        /**
         * copycpgDefaultValue and defaultCPGMenu share one id: text reading versus menu selection.
         */
        public final Text copycpgDefaultValue = new Text(By.id("ssmc-virtual-volumes-add-defaultCopyCpg-input"));
        public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-add-defaultCopyCpg-input"));
        public final Text defaultCopyCPGDescription = new Text(By.id("ssmc-virtual-volumes-add-defaultCopyCpg-description"));
        //Copy Allocation Warning
        public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-copyAllocWarning']"));
        /**
         * Copy allocation toggles and fields use copyAlloc ids, separate from the general
         * section's allocWarning and allocLimit.
         */
        public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-copyAllocWarning-toggle-hpToggle"));
        public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-add-copyAllocWarning"));

        //Copy allocationlimit
        public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-copyAllocLimit']"));
        public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-copyAllocLimit-toggle-hpToggle"));
        public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-add-copyAllocLimit"));
        // Volume Grouping
        public final Text volumeGroupingLabel = new Text(By.jQuery("h2[data-localize='provisioning.virtual-volumes.volumeGrouping']"));
        public final Text numberVolumesLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-volumes-number']"));
        /**
         * Number of volumes to create, next to the volume set menu below.
         */
        public final TextField numberVolumesTextField = new TextField(By.id("ssmc-virtual-volumes-add-volumes-number"));
        public final Text volumeSetLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-volumeSet']"));
        public final ComboSelectorMenu volumeSetMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-add-volumeSet-input"));
        // Comments
        public final Text commentsLabel = new Text(By.jQuery("h2[data-localize='application.comments']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-virtual-volumes-add-comments"));
        /**
         * Matches the .hp-error element whose for attribute names the comments field.
         */
        public final Text nameErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-virtual-volumes-add-comments']"));

    }

    /**
     * Export targets: the table wrapper, the message shown after adding, and the Add button.
     */
    public enum ExportToSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-add-export > label"));

        public final Table table = new Table(By.id("association-exportTo-table_wrapper"));
        public final Text addedText = new Text(By.id("association-exportto-message"));

        public final Button addButton = new Button(By.id("association-exportto-btn"), "Add");
    }

    /**
     * Policy toggles for auto volume ID, stale snapshots, snapHost export, zero detect, and
     * retention and expiration times.
     */
    public enum PoliciesSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-add-policy > label"));
        // Auto volume ID
        public final Text volumeIDLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-autoId-toggle']"));
        public final ButtonToggle volumeIDButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-autoId-toggle-hpToggle"));
        public final TextField volumeIDTextField = new TextField(By.id("ssmc-virtual-volumes-add-autoId"));
        // Stale Snapshots
        public final Text staleSnapshotsLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-staleSnapshots-toggle']"));
        public final ButtonToggle staleSnapshotsButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-staleSnapshots-toggle-hpToggle"));
        // Snapshot
        public final Text exportPolicyLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-snapHost-toggle']"));
        /**
         * Bound to the snapHost toggle ids, listed under the export policy label.
         */
        public final ButtonToggle exportPolicyButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-snapHost-toggle-hpToggle"));
        // Zero detect
        public final Text zeroDetectLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-add-zeroDetect-toggle']"));
        public final ButtonToggle zeroDetectButton = new ButtonToggle(By.id("ssmc-virtual-volumes-add-zeroDetect-toggle-hpToggle"));
        //Retention time
        final public Text retentionTimeLabel = new Text(By.id("retentiontime-label"));
        /**
         * Retention time ids carry no ssmc prefix, unlike most ids in this dialog.
         */
        final public ButtonToggle retentionTimeButton = new ButtonToggle(By.id("retentiontime-toggle-hpToggle"));
        final public TextField retentionTimeTextField = new TextField(By.id("retentiontime"));
        final public SelectorMenu retentionTimeMenu = new SelectorMenu(By.id("retentiontime-select"));
        /**
         * The duration menu is narrowed by the retentiontime-toggle-content class so it doesn't
         * match other select forms after the same label.
         */
        final public SelectorMenu retentionTimeDurationMenu = new SelectorMenu(By.cssSelector("label[for='retentiontime'] ~ .hp-form-content > .hp-select-form.retentiontime-toggle-content > .hp-select"));
        final public Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));
        final public Text retentionTimeTooltip = new Text(By.jQuery("label[id='retentiontime-tooltip']"));
        final public Text retentionTimeError = new Text(By.jQuery(".hp-error[for='retentiontime']"));
        //Expiration Time
        final public Text expirationTimeLabel = new Text(By.id("expirationtime-label"));
        final public ButtonToggle expirationTimeButton = new ButtonToggle(By.id("expirationtime-toggle-hpToggle"));
        final public TextField expirationTimeTextField = new TextField(By.id("expirationtime"));
        final public SelectorMenu expirationTimeMenu = new SelectorMenu(By.id("expirationtime-select"));
        /**
         * Same sibling pattern as the retention duration menu, narrowed by the
         * expirationtime-toggle-content class.
         */
        final public SelectorMenu expirationTimeDurationMenu = new SelectorMenu(By.cssSelector("label[for='expirationtime'] ~ .hp-form-content > .hp-select-form.expirationtime-toggle-content > .hp-select"));

    }

    /**
     * LUN choice for exporting: a combo menu for the LUN ID and a checkbox for automatic LUN.
     */
    public enum ExportWithSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.export.exportWith']"));
        public final Text lunLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-export-lunID']"));
        public final ComboSelectorMenu lunMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-export-lunID-input"));
        public final CheckBox lunCheckBox = new CheckBox(By.id("virtual-volumes-export-autolun-toggle"));
    }

    /**
     * Modified wait for dialog
     *
     * @return true if the dialog appeared and the size units menu offers "GiB"
     */
    public boolean waitForDialogReady() {
        // Wait for dialog to appear
        long startTime = System.nanoTime();
        // Stays 0 and is never logged when the dialog fails to appear.
        int waitTimeSeconds = 0;
        boolean result;
        // The assignment inside the condition stores the appearance result; on false the method
        // returns false at once, without a performance entry.
        if (result = (waitForDialogToAppear())) {
            Utility.log("      waiting for Create dialog to be ready");
            // The units menu filling with "GiB" is taken as the readiness signal; result becomes
            // that wait's outcome.
            result = general.sizeUnitsMenu.waitForMenuItem("GiB");     // ready once the size units menu is populated
            // TimeUnit.convert truncates, so 2,700,000,000 ns becomes 2 seconds.
            waitTimeSeconds = (int) TimeUnit.SECONDS.convert(System.nanoTime() -
                    startTime, TimeUnit.NANOSECONDS);
            // Logged whether the menu wait succeeded or failed, with result passed along.
            Utility.logPerformance(Performance.dialogReady, this.dialogName, result, waitTimeSeconds);
        }
        return result;
    }

}
