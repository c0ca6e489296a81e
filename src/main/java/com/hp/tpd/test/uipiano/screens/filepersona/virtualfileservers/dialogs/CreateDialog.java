/*
 * Describes the Create Virtual File Server dialog as a set of element locators for UI tests, with
 * no behaviour of its own. The constructor passes BaseDialog a container locator and a header
 * locator. The top-level fields cover the dialog menu, the buttons and the notification area. Four
 * nested single-constant enums group the form's fields by section, and each section field here
 * points at its enum's one INSTANCE. As a result, every CreateDialog object, including the shared
 * INSTANCE, uses the same section element objects.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Extends BaseDialog and hands it the two locators given in the constructor; everything else is an
 * element field built when an instance is created.
 */
public class CreateDialog

extends BaseDialog {

    /**
     * Eager singleton created during class initialization. The constructor is public, so further
     * instances can be made, but their section fields still point at the same enum singletons.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // The container class hp-details-add-section is also used by the Create File Snapshot
        // dialog, so the header locator tells the two apart. The chained jQuery :contains filters
        // require the h1 text to include both "Create" and "Virtual File Server": "Create Virtual
        // File Server" matches, while "Create File Snapshot" fails the second filter.
        super(
                By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Create):contains(Virtual File Server)")
        );
    }

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
            By.id("ssmc-file-mtrees-panel-add-selector")
    );

    /**
     * jQuery's :eq is zero-based, so this takes the second link in the page whose href equals the
     * add-help path and skips the first one.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-mtrees/add']:eq(1)"), "");

    public final Button createButton = new Button(By.id("ssmc-file-mtrees-add"), "Create");

    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-add-cancel"), "Cancel");

    /**
     * Matched by its data-localize attribute rather than an id, so any button in the page carrying
     * core.details.close qualifies.
     */
    public final Button closeButton = new Button(By.cssSelector("button[data-localize=\"core.details.close\"]"), "Close");

    /**
     * This and the next three fields alias enum singletons, so tests can write
     * dialog.generalSettings.nameTextField; the aliases hold no state of their own.
     */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

    public final StorageAllocationSettingsSection storageAllocationSettings = StorageAllocationSettingsSection.INSTANCE;

    public final NetworkingSection networking = NetworkingSection.INSTANCE;

    public final AntivirusSection antivirus = AntivirusSection.INSTANCE;

    // Advanced Options
    public final CheckBox advancedOptionsCheckBox = new CheckBox(
            By.id("ssmc-file-mtrees-add-advanced-toggle")
    );

    /**
     * Targets only the .hp-message element directly under the notification area, whereas
     * notificationDialogText matches the whole .hp-dialog-notification container; the trailing
     * space in that selector changes nothing.
     */
    public final Text notificationLabel = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
    
    public final Text notificationDialogText = new Text(By.cssSelector(".hp-dialog-notification "));

    /**
     * Single-constant enum used as a singleton holder: its element fields are built once, when the
     * enum initializes, and are shared by every CreateDialog.
     */
    public enum GeneralSettingsSection {
        INSTANCE;

        /**
         * Labels in this section are found by their data-localize attribute, not by visible text.
         */
        public final Text subtitleText = new Text(By.jQuery("label[data-localize='file.fileSystems.add.general']"));
        /**
         * This warning and the configure link use the file.shares key and the ssmc-file-shares id,
         * unlike the mtrees names used by the other fields of this dialog.
         */
        public final Text noSystemsWarningMessage = new Text(
                By.cssSelector("div[data-localize='file.shares.add.system.noneWarning']")
        );
        public final TextLink configureFilePersonaLink = new TextLink(By.id("ssmc-file-shares-no-system"));
        public final Text nameLabel = new Text(By.jQuery("label[data-localize='file.fileSystems.add.name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-file-mtrees-add-name"));
        public final Text storageSystemLabel = new Text(
                By.jQuery("label[data-localize='file.fileSystems.add.system']")
        );
        /**
         * Located through its label: the ~ combinator takes the .hp-form-content siblings that
         * follow the label for ssmc-file-mtrees-add-system, then descends through .hp-select-form
         * to the .hp-select inside.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-mtrees-add-system'] ~ .hp-form-content > .hp-select-form > .hp-select")
        );
        public final Text fileProvisoningGroupLabel = new Text(
                By.jQuery("label[data-localize='file.mtrees.add.file_system']")
        );
        /**
         * The :first filter keeps only the first .hp-search-combo in the whole document, so any
         * search combo placed earlier in the page would be picked instead.
         */
        public final ComboSelectorMenu fileProvisioningGroupMenu = new ComboSelectorMenu(
                By.jQuery(".hp-search-combo:first")
        );
        public final Text fileProvisioningGroupTipText = new Text(By.id("ssmc-file-mtrees-add-system-prompt"));
        public final Text commentsLabel = new Text(
                By.jQuery("label[data-localize='file.fileSystems.add.comment']")
        );
        public final TextField commentsTextField = new TextField(By.id("ssmc-file-mtrees-add-comment"));
    }

    /**
     * Groups the storage allocation fields, with one radio button, text field and Select button
     * for CPG and another set for FPG.
     */
    public enum StorageAllocationSettingsSection {
        INSTANCE;

        public final Text subtitleText = new Text(
                By.jQuery("label[data-localize='file.mtrees.add.storage.section']")
        );

        /**
         * Both locator arguments are the same input id; the snapshot dialog's radio buttons
         * instead pass the input id followed by a locator for its label.
         */
        public final RadioButton cpgRadioButton = new RadioButton(
                By.id("ssmc-file-mtrees-add-storage-cpg"),
                By.id("ssmc-file-mtrees-add-storage-cpg")
        );

        public final RadioButton fpgRadioButton = new RadioButton(
                By.id("ssmc-file-mtrees-add-storage-fpg"),
                By.id("ssmc-file-mtrees-add-storage-fpg")
        );
        
        /**
         * fpgselectButton and selectButton both carry "Select" and differ only by id, one ending
         * fpg-button and the other cpg-button.
         */
        public final Button fpgselectButton = new Button(
                By.id("ssmc-file-mtrees-add-fpg-button"), "Select");
        
        public final TextField fpgTextField = new TextField(
                By.id("ssmc-file-mtrees-add-fpg-name")
        );

		/**
		 * Matches any label for ssmc-file-mtrees-add-storage-name, while fpgLabel narrows the same
		 * for attribute with a data-localize key. As a result, cpgLabel also matches the FPG label
		 * when that one is in the page.
		 */
		public final Text cpgLabel = new Text(
                By.cssSelector("label[for='ssmc-file-mtrees-add-storage-name']")
        );
        
        public final Text fpgLabel = new Text(
                By.cssSelector("label[for='ssmc-file-mtrees-add-storage-name'][data-localize='file.mtrees.add.storage.fpg.label']")
        );

        public final TextField cpgTextField = new TextField(
                By.id("ssmc-file-mtrees-add-cpg-name")
        );

        public final Text cpgDescriptionText = new Text(
                By.id("ssmc-file-mtrees-add-cpg-info")
        );
        
        public  final Button selectButton = new Button (
        		By.id("ssmc-file-mtrees-add-cpg-button"), "Select"
        		);

        public final Text sizeLabel = new Text(
                By.cssSelector("label[for='ssmc-file-mtrees-add-size']")
        );

        public final TextField sizeTextField = new TextField(
                By.id("ssmc-file-mtrees-add-size")
        );

        public final Text sizeUnitsText = new Text(By.cssSelector(
                "label[data-localize='file.fileSystems.add.tib']")
        );

        /**
         * The two string pieces join as "~.hp-form-content"; CSS needs no space around ~, so this
         * reads like the storageSystemMenu selector, anchored on the default-cpg label.
         */
        public final SelectorMenu defaultCPGMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-mtrees-add-default-cpg'] ~"
                                + ".hp-form-content > .hp-select-form > .hp-select")
        );
    }

    public enum NetworkingSection {
        INSTANCE;

        public final Text subtitleText = new Text(
                By.jQuery("label[data-localize='file.mtrees.add.networking.networking']")
        );
        /**
         * Points at the table id with the _wrapper suffix, i.e. the element wrapping the table,
         * not the table element itself.
         */
        public final Table networkingTable = new Table(By.id("ssmc-file-mtrees-add-network-table_wrapper"));
        public final Button addIpAddressButton = new Button(By.id("ssmc-file-mtrees-add-network-add"), "Add");
    }

    /**
     * Groups the antivirus fields; the two expander buttons head the dynamic scan and vendor
     * information parts.
     */
    public enum AntivirusSection {
        INSTANCE;

        public final Text subTitleText = new Text(
                By.jQuery("label[data-localize='file.mtrees.add.av.title']")
        );
        public final ExpanderButton dynamicScanDetailsExpanderButton = new ExpanderButton(
                By.id("ssmc-file-mtrees-add-av-collapse")
        );
        public final Text dynamicScanningLabel = new Text(
                By.jQuery("label[for='ssmc-file-mtrees-add-av-enable-toggle']")
        );
        /**
         * Located by the -hpToggle suffixed id, not by the id that dynamicScanningLabel's for
         * attribute names.
         */
        public final ButtonToggle dynamicScanningToggle = new ButtonToggle(
                By.id("ssmc-file-mtrees-add-av-enable-toggle-hpToggle")
        );
        public final Text dynamicScanningTipText = new Text(
                By.id("ssmc-file-mtrees-add-dynamic-prompt")
        );
        public final Text excludeFileExtensionsLabel = new Text(
                By.jQuery("label[for='ssmc-file-mtrees-add-av-excludes-toggle']")
        );
        public final TextField excludeFileExtensionsTextField = new TextField(
                By.id("ssmc-file-mtrees-add-av-excludes-text")
        );
        public final Text excludeFileExtensionsTipText = new Text(
                By.id("ssmc-file-mtrees-add-excludes-prompt")
        );
        public final Text maxFileScanSizeLabel = new Text(
                By.jQuery("label[for='ssmc-file-mtrees-add-av-maxsize-toggle']")
        );
        public final TextField maxFileScanSizeTextField = new TextField(
                By.id("ssmc-file-mtrees-add-av-maxsize-text")
        );
        public final Text maxFileScanSizeTipText = new Text(
                By.id("ssmc-file-mtrees-add-maxsize-prompt")
        );
        public final Text policyOnAVUavailabilityLabel = new Text(
                By.jQuery("label[data-localize='file.mtrees.add.av.unavail.label']")
        );
        
        /**
         * Same label-then-sibling pattern as the other selector menus, anchored on the label for
         * ssmc-file-mtrees-add-av-unavail.
         */
        public final SelectorMenu policyOnAVUavailabilityMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-mtrees-add-av-unavail'] ~"
                		+ ".hp-form-content > .hp-select-form > .hp-select")
        );  
       
        
        public final Text policyOnAVUavailabilityTipText = new Text(
                By.id("ssmc-file-mtrees-add-unavail-prompt")
        );
        public final Text smbScanSettingsLabel = new Text(
                By.jQuery("label[for='ssmc-file-mtrees-add-av-smb-toggle']")
        );
        /**
         * smbScanSettingsMenu takes the element whose id is ssmc-file-mtrees-add-av-smb itself.
         * scanSettingsMenu takes the .hp-select reached from the label pointing at that same id.
         */
        public final SelectorMenu smbScanSettingsMenu = new SelectorMenu(By.id("ssmc-file-mtrees-add-av-smb"));
        
        public final SelectorMenu scanSettingsMenu = new SelectorMenu (
        		By.cssSelector("label[for='ssmc-file-mtrees-add-av-smb'] ~"
                + ".hp-form-content > .hp-select-form > .hp-select")
        )  ;
        
        
        public final Text smbScanSettingsTipText = new Text(
                By.id("ssmc-file-mtrees-add-smb-prompt")
        );
        public final ExpanderButton vendorInformationExpanderButton = new ExpanderButton(
                By.id("ssmc-file-mtrees-add-av-vendor-collapse")
        );
        public final Text vendorLabel = new Text(
                By.jQuery("label[for='ssmc-file-mtrees-add-vendorInfo']")
        );
        
        public final SelectorMenu vendorMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-mtrees-add-vendorInfo'] ~"
                        + ".hp-form-content > .hp-select-form > .hp-select")
        );      
        
        
        public final Text vendorTipText = new Text(
                By.id("ssmc-file-mtrees-add-smb-prompt")
        );
    }
}
