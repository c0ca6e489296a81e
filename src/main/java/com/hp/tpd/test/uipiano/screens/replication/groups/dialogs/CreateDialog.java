/*
 * Models the group-creation form as a page object: each field wraps one locator for a label, menu,
 * toggle, check box, text field, table or button, and tests drive the form through these wrappers.
 * The elements are grouped into five single-constant enums for the source, the first and second
 * backup, peer persistence and volume pairs, and CreateDialog exposes each one through a field.
 * The class has no methods and no mutable state, so the code enforces no call order. Which
 * elements can be used at a given moment depends on the page.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Group Create Dialog
 * 
 */
public class CreateDialog extends BaseDialog {

    /**
     * A single-constant enum, so its wrappers are built once, when the enum is first initialized,
     * and every CreateDialog shares the same objects. The same holds for the four sections below.
     */
    public enum SourceSection {
        INSTANCE;
        public final Text subTitleText = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.source']"));
        public final Text systemLabel = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.system']"));
        /**
         * Reaches the select widget through its label. The + combinator takes the element directly
         * after the label whose for attribute names the field, then descends through the
         * form-content and select-form wrappers to the .hp-select control. The other
         * label-anchored menu and toggle locators follow the same pattern.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-source-system'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final Text domainLabel = new Text(jQuery("label[data-localize='application.domain']"));
        public final SelectorMenu domainMenu = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-domain'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final Text groupLabel = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.group.name']"));
        public final TextField groupTextField = new TextField(id("ssmc-rc-groups-add-group-name"));
        public final Text remoteVirtualVolumeslabel = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.group.remoteVV']"));
        /**
         * In BackupSection and PeerpersistenceSection, ids ending in -hpToggle sit beside a
         * CheckBox on the base id, as with auto-recover and path-management.
         */
        public final ButtonToggle remoteVirtualVolumesButton = new ButtonToggle(id("ssmc-rc-groups-add-group-remoteVV-toggle-hpToggle"));
        public final ButtonToggle remoteSLDButton = new ButtonToggle(
                cssSelector("label[for='ssmc-rc-groups-add-sld-enabled-toggle'] + .hp-form-content > .hp-toggle"));
        public final Text userCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-src-user-cpg']"));
        /**
         * The source and backup CPG menus differ only by the src and bu parts of their ids, and
         * each combo menu is found by the id of its input element.
         */
        public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-src-user-cpg-input"));
        public final Text copyCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-src-copy-cpg']"));
        public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-src-copy-cpg-input"));
        /**
         * Uses the same id as BackupSection.autoRecoverToggleButton, so both fields locate one
         * element.
         */
        public final ButtonToggle autoRecoverButton = new ButtonToggle(id("ssmc-rc-groups-add-auto-recover-hpToggle"));
    }

    public enum BackupSection {
        INSTANCE;
        public final Text subTitleText = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.backup']"));
        public final Text targetLabel = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.target']"));
        public final SelectorMenu targetMenu = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-target'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final Text modeLabel = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.mode']"));
        public final SelectorMenu modeMenu = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-mode'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final Text userCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-bu-user-cpg']"));
        public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-bu-user-cpg-input"));
        public final Text copyCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-bu-copy-cpg']"));
        public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-bu-copy-cpg-input"));
        public final CheckBox afterCompletionCheckbox = new CheckBox(id("ssmc-rc-groups-add-auto-start"));
        public final ButtonToggle startGroupToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-auto-start-hpToggle"));
        public final CheckBox autoRecoverCheckBox = new CheckBox(id("ssmc-rc-groups-add-auto-recover"));
        public final ButtonToggle autoRecoverToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-auto-recover-hpToggle"));
        public final CheckBox overPeriodAlertCheckBox = new CheckBox(id("ssmc-rc-groups-add-over-period-alert"));
        public final ButtonToggle overPeriodAlertToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-over-period-alert-hpToggle"));

        public final CheckBox syncperiodCheckBox = new CheckBox(id("ssmc-rc-groups-add-sync-period-cb"));
        public final CheckBox asyncfrequencyCheckBox = new CheckBox(id("ssmc-rc-groups-add-async-frequency-cb"));
        public final TextField syncperiodTextField = new TextField(id("ssmc-rc-groups-add-sync-period-text"));
        /**
         * Shares its id with asyncFrequencyTextField further down, so either field reaches the
         * same text field.
         */
        public final TextField asyncfrequencyTextField = new TextField(id("ssmc-rc-groups-add-async-frequency-text"));
        public final ButtonToggle syncPeriodToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-sync-period-cb-hpToggle"));
        /**
         * Anchored on the label for the sync period check box id, not on a menu id, so the menu
         * matched is the one placed right after that label.
         */
        public final SelectorMenu syncDurationMenu = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-sync-period-cb'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final ButtonToggle asyncFrequencyToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-async-frequency-cb-hpToggle"));
        public final TextField asyncFrequencyTextField = new TextField(id("ssmc-rc-groups-add-async-frequency-text"));
    }

    /**
     * Mirrors the backup target and CPG locators for a second target, and its ids add a 2 to the
     * matching BackupSection ids.
     */
    public enum Backup2Section {
        INSTANCE;
        public final SelectorMenu targetMenu2 = new SelectorMenu(
                cssSelector("label[for='ssmc-rc-groups-add-target2'] + .hp-form-content > .hp-select-form > .hp-select"));
        public final Text userCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-bu-user-cpg2']"));
        public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-bu-user-cpg2-input"));
        public final Text copyCPGLabel = new Text(jQuery("label[for='ssmc-rc-groups-add-bu-copy-cpg2']"));
        public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(id("ssmc-rc-groups-add-bu-copy-cpg2-input"));
    }

    public enum PeerpersistenceSection {
        INSTANCE;
        public final CheckBox pathManagementCheckBox = new CheckBox(id("ssmc-rc-groups-add-path-management"));
        public final ButtonToggle pathManagementToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-path-management-hpToggle"));
        public final CheckBox autoFailoverCheckBox = new CheckBox(id("ssmc-rc-groups-add-auto-failover"));
        public final ButtonToggle autoFailoverToggleButton = new ButtonToggle(id("ssmc-rc-groups-add-auto-failover-hpToggle"));
        public final CheckBox mtppCheckbox = new CheckBox(id("ssmc-rc-groups-add-mtpp"));
    }

    public enum VolumePairsSection {
        INSTANCE;
        public final Text subTitleText = new Text(jQuery("label[data-localize='remote-copy.rc-groups.create.volumePairs']"));
        /**
         * Found by the id of the table's wrapper element, which ends in _wrapper, rather than by
         * the table element itself.
         */
        public final Table table = new Table(id("ssmc-rc-groups-add-vvpairs-table_wrapper"));
        public final Button addSourceVolumeButton = new Button(id("ssmc-rc-groups-create-associations-add-source-vv"),
                "Add source volumes");
        /**
         * These edit buttons and deleteVVButton are found by class name rather than id, and each
         * passes an empty string where the other buttons pass their label.
         */
        public final Button backupVolumeButton = new Button(className("ssmc-rc-groups-edit-buvv-class"), "");
        public final Button backupVolumeButton1 = new Button(className("hp-backup1-edit"), "");
        public final Button backupVolumeButton2 = new Button(className("hp-backup2-edit"), "");
        /**
         * Holds the shared singletons of the add-source and select-backup dialogs, so tests reach
         * these nested dialogs through the volume pairs section.
         */
        public final AddSourceVolumesDialog addSourceVolumesDialog = AddSourceVolumesDialog.INSTANCE;
        public final SelectBackUpVolumesDialog selectBackUpVolumesDialog = SelectBackUpVolumesDialog.INSTANCE;
        public final Button deleteVVButton = new Button(className("hp-delete"), "");
        public final CheckBox initialSyncAllCheckBox = new CheckBox(id("all-nosync-checkbox"));
    }

    /**
     * A static singleton built when CreateDialog is first initialized. The constructor stays
     * public, and each further instance gets its own top-level wrappers but the same section
     * objects.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // The first locator is the add section's class. The second matches an h1 inside
        // .hp-details-header whose text contains both Create and Group, in either order. The field
        // initializers below run only after this super call returns, in textual order, so none of
        // them is set while BaseDialog's constructor runs.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(Group)"));
    }

    public final SelectorMenu dialogMenu = new SelectorMenu(id("ssmc-groups-panel-add-selector"));
    public final CheckBox advancedOptionsCheckBox = new CheckBox(id("ssmc-rc-groups-add-advanced-toggle"));
    public final Button createButton = new Button(id("ssmc-rc-groups-add"), "Create");
    /**
     * Same id as continueCreateButton in CreateEmptyRCGroupWarningDialog, so this field reaches
     * that dialog's button from the create form.
     */
    public final Button continueButton = new Button(id("ssmc-rc-create-grp-no-vv-dialog-continue"), "Continue");
    /**
     * Same id as source.userCPGMenu, and backupSystemCpg uses the same id as backup.userCPGMenu,
     * so each pair locates one element.
     */
    public final ComboSelectorMenu sourceSystemCPg = new ComboSelectorMenu(id("ssmc-rc-groups-add-src-user-cpg-input"));
    public final ComboSelectorMenu backupSystemCpg = new ComboSelectorMenu(id("ssmc-rc-groups-add-bu-user-cpg-input"));
    public final Button createPlusButton = new Button(id("ssmc-rc-groups-addplus"), "Create +");
    public final Button cancelButton = new Button(id("ssmc-rc-groups-add-cancel"), "Cancel");
    public final SourceSection source = SourceSection.INSTANCE;
    public final BackupSection backup = BackupSection.INSTANCE;
    public final Backup2Section backup2 = Backup2Section.INSTANCE;
    public final PeerpersistenceSection peerpersistence = PeerpersistenceSection.INSTANCE;
    public final VolumePairsSection volumePairs = VolumePairsSection.INSTANCE;
    /**
     * Passes Selenium's own locator rather than the piano By used elsewhere. The full name is
     * needed because By is already imported.
     */
    public final Text changeStatusText = new Text(org.openqa.selenium.By.className("hp-form-message-summary"));
    /**
     * Located by position: the first input button in the auto-failover add controls of the form
     * footer's confirmation area. A button inserted before it would change which element matches.
     */
    public final Button yesAutosetWWNButton = new Button(
            cssSelector("#ssmc-rc-groups-add-form > footer > div.hp-form-confirmation > div.hp-form-auto-failover-add-controls > input[type=\"button\"]:nth-child(1)"),
            "Yes, autoset WWN");
}
