/*
 * Describes the edit section of a file share's details view as a set of locators that tests read
 * as fields. The constructor passes two locators to BaseDialog: the edit section's class name and
 * a header that contains "Edit". Top-level fields cover the per-share-type selector menus, the
 * advanced toggle and the OK, Cancel and Help buttons. The form itself is split into three
 * single-constant enums: general settings, share path and additional settings. This class only
 * builds locator objects, so any order of clicks or typing is up to the caller.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

	/********************************************************
	* SINGLETON
	********************************************************/
	/**
	 * Singleton instance.
	 */
	public final static EditDialog INSTANCE = new EditDialog();

	/**
	 * The constructor is public, so tests can create more instances besides INSTANCE. Each new
	 * instance builds its own top-level element objects, but all of them share the same section
	 * enums.
	 */
	public EditDialog() {
		// jQuery's :contains is a case-sensitive substring match. Any h1 under .hp-details-header
		// whose text includes "Edit" satisfies this header locator.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
	}

	/********************************************************
	 * FIELDS
	 ********************************************************/
	public final DialogSelectorMenu nfsDialogMenu = new DialogSelectorMenu(By.id("ssmc-file-shares-panel-nfs-edit-selector"));
	/**
	 * There is one selector menu per share kind (NFS, SMB, object), each with its own id. Only the
	 * NFS one is a DialogSelectorMenu; the other two are plain SelectorMenu.
	 */
	public final SelectorMenu smbDialogMenu = new SelectorMenu(By.id("ssmc-file-shares-panel-edit-selector"));
	public final SelectorMenu objectDialogMenu = new SelectorMenu(By.id("ssmc-file-shares-panel-object-edit-selector"));

	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-file-shares-edit-advanced-toggle"));
	/**
	 * The :eq(1) filter is zero-based, so this picks the second link to the NFS edit help page. If
	 * fewer than two such links exist, nothing matches. The button's text is given as empty.
	 */
	public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-shares/edit/nfs']:eq(1)"), "");
	/**
	 * The string argument is the text expected on the button. For Cancel below it is "Cancel".
	 */
	public final Button okButton = new Button(By.id("ssmc-file-shares-edit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-file-shares-edit-cancel"), "Cancel");
	/**
	 * All three section fields point at enum constants, not new objects, so every EditDialog
	 * instance reads the same section element objects.
	 */
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final SharePathSection sharePathSettings = SharePathSection.INSTANCE;
	public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;

	/********************************************************
	* GENERAL SETTINGS
	********************************************************/
	public enum GeneralSettingsSection {
		/**
		 * A single enum constant acts as the singleton. Its fields are built once, when the enum
		 * is first used.
		 */
		INSTANCE;

		/**
		 * Labels are found by their data-localize attribute and values by element id, so each
		 * setting has a label and value pair that can be checked separately.
		 */
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.shares.edit.details']"));
		public final Text shareTypeLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.shareType.label']"));
		public final Text shareTypeText = new Text(By.id("ssmc-file-shares-edit-type"));
		public final Text shareNameLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.shareName.label']"));
		public final Text shareNameText = new Text(By.id("ssmc-file-shares-edit-name"));
		public final Text systemLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.system.label']"));
		public final Text systemText = new Text(By.id("ssmc-file-shares-edit-system"));
		public final Text commentsLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.comment']"));
		/**
		 * Comments is the only editable field in this section; the other values are read-only Text
		 * elements.
		 */
		public final TextField commentsTextFiled = new TextField(By.id("ssmc-file-shares-edit-comments"));
	}

	/********************************************************
	 * SHARE PATH SETTINGS
	 ********************************************************/
	public enum SharePathSection {
		INSTANCE;

		/**
		 * Labels here follow the same data-localize pattern. The virtual file server and file
		 * store labels use keys ending in mtree.label and stree.label.
		 */
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.shares.edit.location']"));
		public final Text virtualFileServerLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.mtree.label']"));
		public final Text virtualFileServerText = new Text(By.id("ssmc-file-shares-edit-virtual-file-server"));
		public final Text fileStoreLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.stree.label']"));
		public final Text fileStoreText = new Text(By.id("ssmc-file-shares-edit-file-store"));
		public final Text subdirectoryPathLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.dir_path']"));
		public final Text subdirectoryPathText = new Text(By.id("ssmc-file-shares-edit-subdir"));
		public final Text pathLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.dir_prefix']"));
		public final Text pathText = new Text(By.id("ssmc-file-shares-edit-path"));

	}

	/********************************************************
	 * ADDITIONAL SETTINGS
	 ********************************************************/
	public enum AdditionalSettingsSection {
		INSTANCE;

		/**
		 * This subtitle uses an nfs data-localize key, although the section also holds the SMB
		 * client, permission and advanced elements.
		 */
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='file.shares.edit.nfs.optionalSetting_title']"));

		// Client list
		public final ExpanderButton nfsClientListExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-nfs-clients-collapse"));
		/**
		 * NFS and SMB each have their own collapsible client list, with a separate expander, table
		 * and Add button per kind.
		 */
		public final ExpanderButton smbClientListExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-smb-clients-collapse"));
		public final Table nfsClientListTable = new Table(By.id("ssmc-edit-nfs-clientstable"));
		public final Button nfsAddClientButton = new Button(By.id("ssmc-file-shares-edit-nfs-clients-add"), "Add");
		public final Table smbClientListTable = new Table(By.id("ssmc-edit-smb-clientstable"));
		/**
		 * This link is located only by the hp-close class name, so the selector is not limited to
		 * either client table.
		 */
		public final TextLink clientListdeleteLink = new TextLink(By.className("hp-close"));
		public final Button smbAddClientButton = new Button(By.id("ssmc-file-shares-edit-smb-clients-edit"), "Add");

		// Permissions
		public final ExpanderButton nfsPermissionsExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-nfs-perms-collapse"));
		public final ExpanderButton smbPermissionsExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-smb-perms-collapse"));
		public final Text permissionLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.nfs.perms.perm']"));
		/**
		 * In this CSS selector, "~" selects .hp-form-content elements that come after the
		 * permission label within the same parent. The descendant .hp-select-form .hp-select
		 * inside them is the menu.
		 */
		public final SelectorMenu permissionMenu = new SelectorMenu(By.cssSelector("label[data-localize='file.shares.edit.nfs.perms.perm'] ~ .hp-form-content .hp-select-form .hp-select"));
		/**
		 * The NFS permission toggle is a ButtonToggle with its own id, separate from the
		 * label-anchored permission menu above.
		 */
		public final ButtonToggle nfsPermissionButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-nfs-perm-hpToggle"));
		public final Text privilegeLabel = new Text(By.jQuery("label[data-localize='file.shares.edit.nfs.perms.priv']"));
		public final SelectorMenu privilegeMenu = new SelectorMenu(By.cssSelector("label[data-localize='file.shares.edit.nfs.perms.priv'] ~ .hp-form-content .hp-select-form .hp-select"));
		/**
		 * A single permissions table and Add button are declared. The Add button's id contains
		 * smb.
		 */
		public final Table permissionsTable = new Table(By.id("ssmc-edit-userpermstable"));
		public final Button addPermissionButton = new Button(By.id("ssmc-file-shares-edit-smb-permsbtn"), "Add");

		// Advanced
		public final ExpanderButton nfsSettingsExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-nfs-adv-collapse"));
		public final ExpanderButton smbSettingsExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-smb-adv-collapse"));
		/**
		 * These three check boxes use the ids ending allownonroot, sync and noauth.
		 */
		public final CheckBox allowCheckBox = new CheckBox(By.id("ssmc-file-shares-edit-nfs-adv-allownonroot"));
		public final CheckBox setCheckBox = new CheckBox(By.id("ssmc-file-shares-edit-nfs-adv-sync"));
		public final CheckBox disableCheckBox = new CheckBox(By.id("ssmc-file-shares-edit-nfs-adv-noauth"));
		/**
		 * SMB advanced labels are found by their for attribute, which names the id of the control
		 * they describe.
		 */
		public final Text accessBasedEnumLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-smb-abe']"));
		public final ButtonToggle accessBasedEnumButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-smb-abe-hpToggle"));
		public final Text continuousAvailabilityLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-smb-contAvailability']"));
		public final ButtonToggle continuousAvailabilityToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-smb-contAvailability-hpToggle"));
		public final Text offlineFileSupportLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-smb-adv-cache']"));
		/**
		 * This is label-anchored like permissionMenu, on offlineFileSupportLabel's label being
		 * followed by the form content.
		 */
		public final SelectorMenu offlineFileSupportMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-shares-edit-smb-adv-cache'] ~ .hp-form-content .hp-select-form .hp-select"));

		/**
		 * The export options expander, label and text field all share the additional-option id
		 * stem.
		 */
		public final ExpanderButton exportOptionsExpanderButton = new ExpanderButton(By.id("ssmc-file-shares-edit-nfs-additional-collapse"));
		public final Text exportOptionsLabel= new Text(By.cssSelector("label[for='ssmc-file-shares-edit-nfs-additional-option']"));
		public final TextField exportOptionsTextField = new TextField(By.id("ssmc-file-shares-edit-nfs-additional-option"));

		/**
		 * These three toggles use the check box ids above with -hpToggle appended.
		 * connectionSecurity maps to allownonroot, writePerformance to sync and lockAuthentication
		 * to noauth.
		 */
		public final ButtonToggle connectionSecurityButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-nfs-adv-allownonroot-hpToggle"));
		public final ButtonToggle writePerformanceButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-nfs-adv-sync-hpToggle"));
		public final ButtonToggle lockAuthenticationButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-nfs-adv-noauth-hpToggle"));
		/**
		 * The object share SSL toggle is declared in this same section, next to the NFS toggles.
		 */
		public final ButtonToggle sslButtonToggle= new ButtonToggle(By.id("ssmc-file-shares-edit-object-SSL-toggle-hpToggle"));
	}
}
