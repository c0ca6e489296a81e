/*
 * Models the file mtree Edit panel as a set of page-element fields, each built from a By locator,
 * so tests can drive it through one shared object. The dialog itself holds the panel-level
 * controls: a selector menu, help, OK and Cancel. Four nested enum singletons group the general,
 * storage allocation, networking and antivirus fields. The dialog's section fields point at those
 * enum constants, so every EditDialog object exposes the same section objects. The constructor
 * passes BaseDialog a container locator and a header locator that matches on title text.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog
{
    /**
     * Created once, when EditDialog is initialized, so tests can share this object. The public
     * constructor still lets callers make more.
     */
    public static final EditDialog INSTANCE = new EditDialog();

    public EditDialog()
    {
        // jQuery's :contains is a substring test, so any h1 under .hp-details-header whose text
        // includes "Edit" matches. A header reading "Edit Quota" would satisfy it too.
        super(By.className("hp-details-edit-section"),
                By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    /**
     * Although these fields sit below the constructor, Java initializes them after super(...)
     * returns, in textual order, before the constructor body runs.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-mtrees-panel-edit-selector"));
    /**
     * jQuery's :eq is zero-based, so :eq(1) picks the second link on the page with this exact href
     * and skips the first. The second argument is an empty string.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-mtrees/edit']:eq(1)"), "");
    public final Button okButton = new Button(By.id("ssmc-file-mtrees-edit-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-edit-cancel-button"), "Cancel");

    /**
     * Holds the enum constant, so these elements are created once per JVM and shared by every
     * EditDialog object and by any code that uses the enum directly.
     */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final StorageAllocationSettingsSection storageAllocationSettings = StorageAllocationSettingsSection.INSTANCE;
    public final NetworkingSection networking = NetworkingSection.INSTANCE;
    public final AntivirusSection antivirus = AntivirusSection.INSTANCE;

    /**
     * Name, system and file provisioning group are modelled as Text. Only the comments field is a
     * TextField, the one editable value in this section.
     */
    public enum GeneralSettingsSection
    {
        INSTANCE;

        /**
         * Found by its data-localize attribute, so the match does not depend on the label's
         * displayed wording.
         */
        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.mtrees.edit.general']"));
        /**
         * Each label is found through its for attribute and paired with the control whose id
         * follows it.
         */
        public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-name']"));
        public final Text nameText = new Text(By.id("ssmc-file-mtrees-edit-name"));
        public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-system']"));
        public final Text systemText = new Text(By.id("ssmc-file-mtrees-edit-system"));
        public final Text fileProvisioningGroupLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-file-mtree']"));
        public final Text fileProvisioningGroupText = new Text(By.id("ssmc-file-mtrees-edit-file-system"));
        public final Text commentsLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-comment']"));
        public final TextField commentsTextField = new TextField(By.id("ssmc-file-mtrees-edit-comment"));
    }

    public enum StorageAllocationSettingsSection
    {
        INSTANCE;

        public final Text subtitleText = new Text(By.jQuery("label[data-localize='file.mtrees.edit.storage.section']"));
        /**
         * The labels here use By.cssSelector rather than By.jQuery. A plain attribute selector
         * needs no jQuery extensions.
         */
        public final Text cpgLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-storage']"));
        public final Text cpgText = new Text(By.id("ssmc-file-mtrees-edit-cpg"));
        public final Text sizeLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-size']"));
        public final Text sizeText = new Text(By.id("ssmc-file-mtrees-edit-size"));
        public final Text growLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-grow']"));
        /**
         * The grow value is the only TextField in this section; CPG and size are modelled as
         * read-only Text.
         */
        public final TextField growTextField = new TextField(By.id("ssmc-file-mtrees-edit-grow"));
        public final Text growUnitsText = new Text(By.cssSelector("label[data-localize='file.fileSystems.add.tib']"));
    }

    public enum NetworkingSection
    {
        INSTANCE;

        /**
         * The networking entries sit in a table, and the Add button is the only control the
         * section exposes.
         */
        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.mtrees.edit.networking.networking']"));
        public final Table networkingTable = new Table(By.id("ssmc-file-mtrees-edit-network-table"));
        public final Button addButton = new Button(By.id("ssmc-file-mtrees-edit-network-add"), "Add");
    }

    public enum AntivirusSection
    {
        INSTANCE;

        public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.mtrees.edit.av.title']"));

        /**
         * This expander heads the scan settings. Each setting that follows is a triple of label,
         * control and tip text.
         */
        public final ExpanderButton dynamicScanDetailsExpanderButton = new ExpanderButton(By.id("ssmc-file-mtrees-edit-av-collapse"));

        public final Text dynamicScanningLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-av-enable-toggle']"));
        /**
         * The id adds an -hpToggle suffix to the label's for target, so the label and the toggle
         * locators name different elements.
         */
        public final ButtonToggle dynamicScanningToggle = new ButtonToggle(By.id("ssmc-file-mtrees-edit-av-enable-toggle-hpToggle"));
        public final Text dynamicScanningTipText = new Text(By.id("ssmc-file-mtrees-edit-dynamic-prompt"));

        public final Text excludeFileExtensionsLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-av-excludes-toggle']"));
        public final TextField excludeFileExtensionsTextField = new TextField(By.id("ssmc-file-mtrees-edit-av-excludes-text"));
        public final Text excludeFileExtensionsTipText = new Text(By.id("ssmc-file-mtrees-edit-excludes-prompt"));

        public final Text maxFileScanSizeLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-av-maxsize-toggle']"));
        public final TextField maxFileScanSizeTextField = new TextField(By.id("ssmc-file-mtrees-edit-av-maxsize-text"));
        public final Text maxFileScanSizeTipText = new Text(By.id("ssmc-file-mtrees-edit-maxsize-prompt"));

        public final Text policyOnAVUavailabilityLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-av-unavail-toggle']"));
        /**
         * A SelectorMenu, so this policy is picked from a list rather than typed.
         */
        public final SelectorMenu policyOnAVUavailabilityMenu = new SelectorMenu(By.id("ssmc-file-mtrees-edit-av-unavail"));
        public final Text policyOnAVUavailabilityTipText = new Text(By.id("ssmc-file-mtrees-edit-unavail-prompt"));

        public final Text smbScanSettingsLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-av-smb-toggle']"));
        public final SelectorMenu smbScanSettingsMenu = new SelectorMenu(By.id("ssmc-file-mtrees-edit-av-smb"));
        public final Text smbScanSettingsTipText = new Text(By.id("ssmc-file-mtrees-edit-smb-prompt"));

        /**
         * A second expander, separate from the one for dynamic scan details, heads the vendor
         * fields.
         */
        public final ExpanderButton vendorInformationExpanderButton = new ExpanderButton(By.id("ssmc-file-mtrees-edit-av-vendor-collapse"));

        public final Text vendorLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-edit-vendorInfo']"));
        public final SelectorMenu vendorMenu = new SelectorMenu(By.id("ssmc-file-mtrees-edit-vendorInfo"));
        public final Text vendorTipText = new Text(By.id("ssmc-file-mtrees-edit-smb-prompt"));
    }
}
