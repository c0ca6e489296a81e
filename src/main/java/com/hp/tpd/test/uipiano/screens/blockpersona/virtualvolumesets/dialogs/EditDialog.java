/*
 * Gives locators for the dialog that edits a virtual volume set: a panel selector, OK and Cancel
 * buttons, a general section and a members section. The general section holds name, system and
 * comments, with error messages for name and comments. The members section holds a table, an add
 * button and a search bar. Both sections are single-constant enums built once on first use, and
 * the general and virtualVolumeSetMembers fields point at those shared constants. No methods or
 * state exist beyond these locators.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the dialog for editing a virtual volume set
 */
public class EditDialog extends BaseDialog {

	/**
	 * Instance of the dialog
	 */
	public static final EditDialog INSTANCE = new EditDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public EditDialog() {
		// This container class is also the one CreateVirtualCopyDialog passes. The header test
		// only needs the h1 to contain "Edit", so the two dialogs differ only in their header
		// locators.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
	}

	/**
	 * Main menu for the dialog
	 */
	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-vv-sets-panel-add-selector"));

	/**
	 * OK button
	 */
	public final Button okButton = new Button(By.id("ssmc-vv-sets-actionButton"), "OK");

	/**
	 * Cancel button
	 */
	public final Button cancelButton = new Button(By.id("ssmc-vv-sets-createEdit-cancel"), "Cancel");

	/** Represent the general section of the dialog */
	public static enum GeneralSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-vv-sets-createEdit-generalSection > label"));
		public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-vv-sets-createEdit-name']"));
		public final TextField nameTextField = new TextField(By.id("ssmc-vv-sets-createEdit-name"));
		public final Text systemLabel = new Text(By.cssSelector("label[data-localize='provisioning.vv-sets.createEdit.general.system']"));
		public final Text systemText = new Text(By.id("ssmc-vv-sets-createEdit-system"));
		public final Text commentsLabel = new Text(By.cssSelector("label[for='ssmc-vv-sets-createEdit-comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-vv-sets-createEdit-comments"));
		/**
		 * Each error message is found as an .hp-error element whose for-attribute names its
		 * input's id, tying it to nameTextField here and to commentsTextField below.
		 */
		public final Text nameErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-vv-sets-createEdit-name']"));
		public final Text commentsErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-vv-sets-createEdit-comments']"));

	}

	/**
	 * General section
	 */
	public final GeneralSection general = GeneralSection.INSTANCE;

	/** Represent the virtual volume set members section of the dialog */
	public static enum VirtualVolumeSetMembersSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-vv-sets-createEdit-vvSetMembersSection > label"));
		public final Text volumesAvailableText = new Text(By.id("ssmc-vv-sets-createEdit-vvSetMembers-table-count"));
		public final Table virtualVolumeSetsMembersTable = new Table(By.id("ssmc-vv-sets-createEdit-vvSetMembers-table"));
		public final Button addVirtualVolumeButton = new Button(By.id("ssmc-vv-sets-createEdit-vvSetMembers-addVolume"), "Add virtual volumes");
		/**
		 * The search bar is found by a class path inside .hp-association-selector rather than by
		 * id.
		 */
		public final ComboSelectorMenu searchBar = new ComboSelectorMenu(By.cssSelector(".hp-association-selector >.hp-filters>.hp-search"));
	}

	/**
	 * Virtual volume set members section
	 */
	public final VirtualVolumeSetMembersSection virtualVolumeSetMembers = VirtualVolumeSetMembersSection.INSTANCE;

}
