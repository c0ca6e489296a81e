/*
 * Page object for the storage system Edit dialog, as used by UI tests. It holds the dialog's
 * selector menu and its OK and Cancel buttons, plus four section objects whose fields locate each
 * form element by id, CSS or jQuery selector. The enclosing dialog and the sections are separate
 * singletons: EditDialog.INSTANCE is created when the class initializes, and each section is a
 * one-constant enum. Tests therefore reach the same element handles either through an EditDialog
 * field or through a section's INSTANCE directly. No method here acts on the page; the handles
 * only locate elements.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

	/**
	 * Created eagerly when the class initializes. The constructor is still public, so more
	 * instances can be made, but every instance points at the same section enum constants.
	 */
	public static final EditDialog INSTANCE = new EditDialog();

	/**
	 * Passes two locators to BaseDialog: one for the container with class hp-details-add-section,
	 * and one for the dialog heading. The element fields below are Java instance initializers, so
	 * they run only after this super call has returned.
	 */
	public EditDialog() {
		// jQuery's :contains is a case-sensitive substring test on text, and plain CSS has no
		// equivalent. Any h1 under .hp-details-header whose text includes Edit qualifies, so a
		// heading reading Edit System would match as well.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
	}

	// Dialog Contents
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-hw-systems-panel-edit-selector"));

	public final Button okButton = new Button(By.id("ssmc-hw-systems-edit-ok"), "OK");

	public final Button cancelButton = new Button(By.id("ssmc-hw-systems-edit-cancel"), "Cancel");

	// Drawer Objects
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final DescriptorsSection descriptorsSettings = DescriptorsSection.INSTANCE;
	public final SystemParametersSection systemParametersSettings = SystemParametersSection.INSTANCE;
	public final SystemReporterParametersSection systemReporterParametersSettings = SystemReporterParametersSection.INSTANCE;

	/**
	 * Each section is a single-constant enum. Its element handles are therefore built once, when
	 * the enum initializes, and the matching EditDialog field refers to that same constant.
	 */
	public static enum GeneralSettingsSection {
		INSTANCE;

		// Sub Title Labels
		public final Text subTitleText = new Text(By.cssSelector("#ssmc-hw-systems-edit-general > label[data-localize='application.general']"));

		/**
		 * This label is found by its for attribute, which names the input's id. Changing an input
		 * id means updating both the label locator and the field locator.
		 */
		public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-hw-systems-edit-name']"));
		public final TextField nameTextField = new TextField(By.id("ssmc-hw-systems-edit-name"));

		public final Text ssdRawSpaceLabel = new Text(By.jQuery("label[for='ssmc-hw-systems-edit-ssdrawspacealert-value']"));
		/**
		 * Each alert row pairs a toggle, whose id ends in -enabled-hpToggle, with a value field,
		 * whose id ends in -value. Tests handle them as separate objects.
		 */
		public final ButtonToggle ssdRawSpaceCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-ssdrawspacealert-enabled-hpToggle"));
		public final TextField ssdRawSpaceTextField = new TextField(By.id("ssmc-hw-systems-edit-ssdrawspacealert-value"));

		/**
		 * Unlike the ssd and nl rows, this label is located by its data-localize key rather than
		 * by a for attribute.
		 */
		public final Text fcRawSpaceLabel = new Text(By.jQuery("label[data-localize='hardware.systems.show.settings.fcRawSpaceAlert']"));
		public final ButtonToggle fcRawSpaceCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-fcrawspacealert-enabled-hpToggle"));
		public final TextField fcRawSpaceTextField = new TextField(By.id("ssmc-hw-systems-edit-fcrawspacealert-value"));
		public final Text fcRawSpaceUnits = new Text(By.jQuery("label[data-localize='hardware.systems.gigabytes']"));

		public final Text nlRawSpaceLabel = new Text(By.jQuery("label[for='ssmc-hw-systems-edit-nlrawspacealert-value']"));
		public final ButtonToggle nlRawSpaceCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-nlrawspacealert-enabled-hpToggle"));
		public final TextField nlRawSpaceTextField = new TextField(By.id("ssmc-hw-systems-edit-nlrawspacealert-value"));
		/**
		 * This uses exactly the same selector as fcRawSpaceUnits. The two fields therefore
		 * describe one locator, and nothing in it tells the fc units label apart from the nl units
		 * label.
		 */
		public final Text nlRawSpaceUnits = new Text(By.jQuery("label[data-localize='hardware.systems.gigabytes']"));

		public final Text allowWrtbackSingleNodeLabel = new Text(By.jQuery("label[for='ssmc-hw-systems-edit-allowwrtbacksinglenode-value']"));
		public final ButtonToggle allowWrtbackSingleNodeCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-allowwrtbacksinglenode-enabled-hpToggle"));
		public final TextField allowWrtbackSingleNodeTextField = new TextField(By.id("ssmc-hw-systems-edit-allowwrtbacksinglenode-value"));

		public final Text allowWrtbackUpgradeLabel = new Text(By.jQuery("label[for='ssmc-hw-systems-edit-allowwrtbackupgrade-value']"));
		public final ButtonToggle allowWrtbackUpgradeCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-allowwrtbackupgrade-enabled-hpToggle"));
		public final TextField allowWrtbackUpgradeTextField = new TextField(By.id("ssmc-hw-systems-edit-allowwrtbackupgrade-value"));

		/**
		 * This label is also located by its localize key. The row adds a SelectorMenu for the
		 * retention units alongside its value field.
		 */
		public final Text maxVolumeLabel = new Text(By.jQuery("label[data-localize='hardware.systems.show.settings.maxVolumeRetention']"));
		public final ButtonToggle maxVolumeCheckBox = new ButtonToggle(By.id("ssmc-hw-systems-edit-maxvolumeretention-enabled-hpToggle"));
		public final TextField maxVolumeTextField = new TextField(By.id("ssmc-hw-systems-edit-maxvolumeretention-value"));
		public final SelectorMenu maxVolumeMenu = new SelectorMenu(By.id("ssmc-hw-systems-edit-maxvolumeretention-units"));

	}

	public static enum DescriptorsSection {
		INSTANCE;

		// Sub Title Labels
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='hardware.systems.show.settings.descriptors']"));

		public final Text locationLabel = new Text(By.jQuery("label[data-localize='hardware.common.location']"));
		public final TextField locationTextField = new TextField(By.id("ssmc-hw-systems-edit-location"));

		public final Text ownerLabel = new Text(By.jQuery("label[data-localize='hardware.systems.show.settings.owner']"));
		public final TextField ownerTextField = new TextField(By.id("ssmc-hw-systems-edit-owner"));

		public final Text contactLabel = new Text(By.jQuery("label[data-localize='hardware.systems.show.settings.contact']"));
		public final TextField contactTextField = new TextField(By.id("ssmc-hw-systems-edit-contact"));

		public final Text commentsLabel = new Text(By.jQuery("label[data-localize='application.comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-hw-systems-edit-comments"));

	}

	public static enum SystemParametersSection {
		INSTANCE;

		/**
		 * This id is the same as GeneralSettingsSection.maxVolumeCheckBox, so both handles locate
		 * one toggle element.
		 */
		public final ButtonToggle maxVolumeRetentionButton = new ButtonToggle(By.id("ssmc-hw-systems-edit-maxvolumeretention-enabled-hpToggle"));

	}

	public static enum SystemReporterParametersSection {
		INSTANCE;

		/**
		 * The label and the input are both tied to the growsr-increment id. The label matches
		 * through its for attribute, and setNewStoreSize matches the id directly.
		 */
		public final Text storedSizeLabel = new Text(By.cssSelector("label[for='ssmc-hw-systems-edit-growsr-increment']"));

		/**
		 * This is the only toggle in the file built with a second argument: the string YesNo,
		 * which is passed through to ButtonToggle.
		 */
		public final ButtonToggle storedSizeToggle = new ButtonToggle(By.id("ssmc-hw-systems-edit-growsr-enabled-hpToggle"), "YesNo");

		/**
		 * This is an attribute-equality match, so it finds only labels whose class attribute is
		 * exactly hp-error. A label with class hp-error hidden would not match. The selector is
		 * not scoped to this section.
		 */
		public final Text alertMessage = new Text(By.cssSelector("label[class='hp-error']"));

		public final TextField setNewStoreSize = new TextField(By.id("ssmc-hw-systems-edit-growsr-increment"));

		public final Text totalStoreSizeText = new Text(By.cssSelector("label[id='ssmc-hw-systems-edit-growsr-currentsize']"));

		/**
		 * Unlike alertMessage, this one is tied by id to the increment field's own error element.
		 */
		public final Text errorMessage = new Text(By.id("ssmc-hw-systems-edit-growsr-increment-errorMessage"));
	}
}
