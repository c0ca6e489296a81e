/*
 * Describes the replication-group edit form as UI element fields that tests read and drive, each
 * built from an id, CSS, class-name or jQuery locator. The outer class holds the form-wide
 * controls: name, the advanced-options checkbox, OK/Cancel, the two Continue buttons and the
 * footer error. It also exposes five enum singletons, one for each form section. Nothing here
 * queries the page itself: every element is created when its class or enum is initialised. Several
 * outer fields repeat locators that a section also holds, so either path reaches the same
 * selector.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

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

public class EditDialog extends BaseDialog {

	/**
	 * Shared instance. The constructor is also public, so separate instances can exist, each with
	 * its own element fields but the same section singletons.
	 */
	public final static EditDialog INSTANCE = new EditDialog();

	public EditDialog() {
		// Gives BaseDialog two locators: the form section by class name, and an h1 in the details
		// header whose text contains "Edit". jQuery's :contains is a case-sensitive substring
		// match, so any header text containing "Edit" matches.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
	}

	// Common
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-groups-panel-edit-selector"));
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-advanced-toggle"));
	/**
	 * Finds the label through its for attribute, which names nameTextField's id, so the label and
	 * the input stay paired by that one id.
	 */
	public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-rc-groups-edit-group-name-text']"));
	public final TextField nameTextField = new TextField(By.id("ssmc-rc-groups-edit-group-name-text"));

	public final Button editButton = new Button(By.id("ssmc-rc-groups-edit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-rc-groups-edit-cancel"), "Cancel");

	// dialog options
	public final Button noVVContinueButton = new Button(By.id("ssmc-rc-edit-grp-no-vv-dialog-continue"), "Continue");
	public final Button stopContinueButton = new Button(By.id("ssmc-rc-edit-grp-need-stop-dialog-continue"), "Continue");

	/**
	 * These four menus use the same ids as the userCPGMenu and copyCPGMenu fields in SourceSection
	 * and BackupSection, so they are second handles on the same inputs.
	 */
	public final ComboSelectorMenu sourceUserCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-src-user-cpg-input"));
	public final ComboSelectorMenu sourcecopyCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-src-copy-cpg-input"));
	public final ComboSelectorMenu backupuserCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-user-cpg-input"));
	public final ComboSelectorMenu backupCopyCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-copy-cpg-input"));

	/**
	 * Each section field points to an enum singleton, so every EditDialog instance shares the same
	 * section objects and their elements.
	 */
	public final SourceSection source = SourceSection.INSTANCE;
	public final BackupSection backup = BackupSection.INSTANCE;
	public final Backup2Section backup2 = Backup2Section.INSTANCE;
	public final PeerpersistenceSection peerPersistence = PeerpersistenceSection.INSTANCE;
	public final VolumePairsSection volumePairs = VolumePairsSection.INSTANCE;

	/**
	 * Selected by class name alone, not under the form id, so it matches any summary element
	 * carrying that class.
	 */
	public final Text footerError = new Text(By.className("hp-form-message-summary"));
	/**
	 * Takes the first input button inside the footer's auto-failover edit controls via
	 * :nth-child(1). Reordering those buttons in the page changes which one this matches.
	 */
	public final Button yesAutosetWWNButton = new Button(By.cssSelector(
			"#ssmc-rc-groups-edit-form > footer > div.hp-form-confirmation > div.hp-form-auto-failover-edit-controls > input[type=\"button\"]:nth-child(1)"),"Yes, autoset WWN");


	//source section
	public enum SourceSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.source']"));
		public final Text systemLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.system']"));
		/**
		 * Reaches the select relative to its label: the label for the source-system id, then the
		 * adjacent .hp-form-content, down through .hp-select-form to .hp-select. Changing that
		 * nesting breaks this locator and the others built the same way.
		 */
		public final SelectorMenu systemMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-source-system'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final  Text sourceText = new Text(By.id("ssmc-rc-groups-edit-source-system-text"));

		public final Text groupLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.name']"));
		/**
		 * The id here lacks the -text suffix that the outer nameTextField uses, so the two fields
		 * target different elements.
		 */
		public final TextField groupTextField = new TextField(By.id("ssmc-rc-groups-edit-group-name"));

		public final Text remoteVirtualVolumeslabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.remoteVV']"));
		public final ButtonToggle remoteVirtualVolumesButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-group-remoteVV-toggle-hpToggle"));

		public final Text userCPGLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.userCPG']"));
		/**
		 * Same ids as the outer sourceUserCPGMenu and sourceCopyCPGMenu.
		 */
		public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-src-user-cpg-input"));
		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-src-copy-cpg-input"));
		/**
		 * The error is found from the label whose for value is the CPG id without -input, then
		 * through the sibling content and message container to .hp-error. The copy error below
		 * follows the same path.
		 */
		public final Text userCPGError = new Text(By.cssSelector("label[for='ssmc-rc-groups-edit-src-user-cpg'] + .hp-form-content > .hp-message-container > .hp-error"));
		public final Text copyCPGLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.copyCPG']"));
		public final Text copyCPGError = new Text(By.cssSelector("label[for='ssmc-rc-groups-edit-src-copy-cpg'] + .hp-form-content > .hp-message-container > .hp-error"));

		/**
		 * Uses the same id as BackupSection.autoRecoverToggleButton, so both sections hold a
		 * handle on one toggle.
		 */
		public final ButtonToggle autoRecoverButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-auto-recover-hpToggle"));
		public final ButtonToggle additionalTargetButton = new ButtonToggle(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-sld-enabled-toggle'] + .hp-form-content > .hp-toggle"));
	}

	//Backup1 section
	public enum BackupSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.backup']"));
		public final Text targetLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.target']"));
		public final SelectorMenu targetMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-target'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final Text targetText = new Text(By.id("ssmc-rc-groups-edit-target-text"));
		public final Text modeLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.mode']"));

		public final SelectorMenu modeMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-mode'] + .hp-form-content > .hp-select-form > .hp-select"));

		public final Text userCPGLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.userCPG']"));
		public final Text userCPGError = new Text(By.cssSelector("label[for='ssmc-rc-groups-edit-bu-user-cpg'] + .hp-form-content > .hp-message-container > .hp-error"));
		public final Text copyCPGLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.group.copyCPG']"));

		/**
		 * Same ids as the outer backupuserCPGMenu and backupCopyCPGMenu.
		 */
		public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-user-cpg-input"));
		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-copy-cpg-input"));
		public final Text copyCPGError = new Text(By.cssSelector("label[for='ssmc-rc-groups-edit-bu-copy-cpg'] + .hp-form-content > .hp-message-container > .hp-error"));
		/**
		 * Most options here have a CheckBox on a base id and a ButtonToggle on that id with
		 * -hpToggle appended. The first such pair is auto-start; auto recover and the over-period
		 * alert follow the same pattern.
		 */
		public final CheckBox afterCompletionCheckbox = new CheckBox(By.id("ssmc-rc-groups-edit-auto-start"));
		public final ButtonToggle startAfterCompletionToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-auto-start-hpToggle"));
		public final CheckBox autoRecoverCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-auto-recover"));
		public final ButtonToggle autoRecoverToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-auto-recover-hpToggle"));
		public final CheckBox stopGroup = new CheckBox(By.id("ssmc-rc-groups-edit-stop-group"));

		/**
		 * The sync-period option has only the toggle form (-cb-hpToggle). Its duration menu below
		 * is reached through the label for the bare -cb id.
		 */
		public final ButtonToggle syncperiodToggle = new ButtonToggle(By.id("ssmc-rc-groups-edit-sync-period-cb-hpToggle"));
		public final TextField syncperiodTextField = new TextField(By.id("ssmc-rc-groups-edit-sync-period-text"));

		/**
		 * The async frequency option is the reverse case: a plain checkbox with no -hpToggle
		 * counterpart, paired with a text field for the value.
		 */
		public final CheckBox asyncfrequencyCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-async-frequency-cb"));
		public final TextField asyncfrequencyTextField = new TextField(By.id("ssmc-rc-groups-edit-async-frequency-text"));

		public final CheckBox overPeriodAlertCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-over-period-alert"));
		public final ButtonToggle overPeriodAlertToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-over-period-alert-hpToggle"));
		public final SelectorMenu syncDurationMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-sync-period-cb'] + .hp-form-content > .hp-select-form > .hp-select"));
	}


	//Backup2Section
	public enum Backup2Section {
		INSTANCE;

		public final Text secondTargetTitleText = new Text(By.id("ssmc-rc-groups-edit-backup2"));
		public final Text targetLabel2 = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.target2']"));
		public final SelectorMenu targetMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-target2'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final Text targetText = new Text(By.id("ssmc-rc-groups-edit-target-text2"));
		public final Text modeLabel = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.mode2']"));

		public final SelectorMenu modeMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-mode2'] + .hp-form-content > .hp-select-form > .hp-select"));

		public final Text userCPGLabel = new Text(By.jQuery("label[for='ssmc-rc-groups-edit-bu-user-cpg2']"));
		public final ComboSelectorMenu userCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-user-cpg2-input"));
		public final Text copyCPGLabel = new Text(By.jQuery("label[for='ssmc-rc-groups-edit-bu-copy-cpg2']"));
		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-rc-groups-edit-bu-copy-cpg2-input"));
		public final ButtonToggle startAfterCompletionToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-auto-start2-hpToggle"));
		public final ButtonToggle syncperiodToggle = new ButtonToggle(By.id("ssmc-rc-groups-edit-sync-period-cb2-hpToggle"));
		public final TextField syncperiodTextField = new TextField(By.id("ssmc-rc-groups-edit-sync-period-text2"));
		public final SelectorMenu syncDurationMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-rc-groups-edit-sync-period-cb2'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final ButtonToggle overPeriodAlertToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-over-period-alert2-hpToggle"));

	}
	//PeerpersistenceSection
	public enum PeerpersistenceSection {
		INSTANCE;

		public final CheckBox pathManagementCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-path-management"));
		public final ButtonToggle pathManagementToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-path-management-hpToggle"));
		public final CheckBox autoFailoverCheckBox = new CheckBox(By.id("ssmc-rc-groups-edit-auto-failover"));
		public final ButtonToggle autoFailoverToggleButton = new ButtonToggle(By.id("ssmc-rc-groups-edit-auto-failover-hpToggle"));
		public final CheckBox mtppCheckbox = new CheckBox(By.id("ssmc-rc-groups-edit-mtpp"));
	}

 	//VolumePairsSection
	public enum VolumePairsSection{
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='remote-copy.rc-groups.edit.volumePairs']"));
		public final Table table = new Table(By.id("ssmc-rc-groups-edit-vvpairs-table_wrapper"));
		/**
		 * Found by class hp-delete alone, not within the table, and the empty string is passed as
		 * its text value; the backup buttons below are built the same way.
		 */
		public final Button deleteVVButton = new Button(By.className("hp-delete"), "");
		public final Button addSourceVolumeButton = new Button(By.id("ssmc-rc-groups-create-associations-edit-source-vv"), "Add source volumes");
		public final Button backupVolumeButton = new Button(By.id("ssmc-rc-groups-edit-buvv-undefined"), "");
		/**
		 * Per-target edit buttons are told apart by class, hp-backup1-edit or hp-backup2-edit.
		 */
		public final Button backupVolumeButton1 = new Button(By.className("hp-backup1-edit"), "");
		public final Button backupVolumeButton2 = new Button(By.className("hp-backup2-edit"), "");

		public final AddSourceVolumesDialog addSourceVolumesDialog = AddSourceVolumesDialog.INSTANCE;
		public final SelectBackUpVolumesDialog selectBackUpVolumesDialog = SelectBackUpVolumesDialog.INSTANCE;
	}
}
