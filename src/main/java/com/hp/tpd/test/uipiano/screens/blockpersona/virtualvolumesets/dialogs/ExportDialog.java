package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Represents the virtual volume set export dialog.
 */
public class ExportDialog extends BaseDialog {

	/**
	 * Instance of the dialog.
	 */
	public static final ExportDialog INSTANCE = new ExportDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public ExportDialog() {
		// The header needs both "Export" and "Virtual Volume Set", because the container class is
		// shared with other add/edit dialogs.
		super(By.className("hp-details-add-section"),
				By.jQuery(".hp-details-header h1:contains(Export):contains(Virtual Volume Set)"));
	}

	/**
	 * Menu for listing the different dialogs accessible
	 */
	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-export-selector"));

	/**
	 * Export button.
	 */
	public final Button exportButton = new Button(By.id("ssmc-virtual-volumes-export-submit"), "Export");

	/**
	 * Cancel button.
	 */
	public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-export-cancel"), "Cancel");

	/**
	 * General section.
	 */
	public static enum GeneralSection {
		/**
		 * Each section enum has a single constant, so its locators are created once and shared.
		 */
		INSTANCE;

		/**
		 * The subtitle is matched by the generic application.general localization key.
		 */
		public final Text subTitleText = new Text(By.cssSelector("label[data-localize='application.general']"));
		public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-export-system']"));
		public final Text systemText = new Text(By.id("ssmc-virtual-volumes-export-system"));

	}

	/**
	 * Represents general section of dialog
	 */
	public final GeneralSection generalSection = GeneralSection.INSTANCE;

	/**
	 * Virtual volume set section.
	 */
	public static enum VirtualVolumeSetSection {
		INSTANCE;

		/**
		 * The subtitle is the label whose for attribute points to the virtual volume input.
		 */
		public final Text subTitleText = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-export-vv']"));
		public final Text vvSetCountText = new Text(By.id("ssmc-export-exportFrom-table-count"));
		/**
		 * The locator targets the table's wrapper element, not the table itself.
		 */
		public final Table vvSetTable = new Table(By.id("association-vvols-table_wrapper"));
		public final Text vvSetTableMessage = new Text(By.id("association-vvols-message"));
	}

	/**
	 * Represents export from section of dialog
	 */
	public final VirtualVolumeSetSection virtualVolumeSetSection = VirtualVolumeSetSection.INSTANCE;

	/** Represent export with section of dialog */
	public static enum ExportWithSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.virtual-volumes.export.exportWith']"));
		public final Text lunLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-export-lun']"));
		/**
		 * The menu is bound to the LUN input element's id.
		 */
		public final ComboSelectorMenu lunMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-export-lun-input"));
		public final CheckBox autoCheckbox = new CheckBox(By.id("virtual-volumes-export-autolun-toggle"));
	}

	/**
	 * Represents export with section of dialog
	 */
	public final ExportWithSection exportWithSection = ExportWithSection.INSTANCE;

	/**
	 * Represents export to section of dialog
	 */
	public static enum ExportToSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-export-host']"));
		public final Text hostCountText = new Text(By.id("ssmc-export-exportTo-table-count"));
		/**
		 * This is a plain id selector written through By.jQuery.
		 */
		public final Table exportToTable = new Table(By.jQuery("#association-exportTo-table_wrapper"));
		public final Button addButton = new Button(By.id("association-exportto-btn"), "Add");
		public final Text exportToTableMessage = new Text(By.id("association-exportto-message"));
	}

	/**
	 * Represents export to section of dialog
	 */
	public final ExportToSection exportToSection = ExportToSection.INSTANCE;

}
