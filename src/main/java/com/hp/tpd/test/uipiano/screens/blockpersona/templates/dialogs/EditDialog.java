/*
 * Models the edit form of a virtual volume template in the same way CreateDialog models the create
 * form. The constructor gives BaseDialog the edit section's class locator and a header locator.
 * The fields hold locators for the panel selector, the advanced options check box, the OK and
 * Cancel buttons, the form messages and a navigate-away warning. Three nested enum singletons hold
 * the general, additional and policy settings. Most ids use the ssmc-templates-edit prefix where
 * CreateDialog uses ssmc-templates-add, but the retention and expiration time locators carry no
 * such prefix.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.templates.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

	public static final EditDialog INSTANCE = new EditDialog();
	
	public EditDialog() {
		// Matches any h1 under .hp-details-header whose text contains Edit. Unlike the create
		// header, it does not also require the template wording.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header > h1:contains(Edit)"));
	}
	
	/**
	 * The edit panel selector has its own id, separate from the create dialog's
	 * ssmc-templates-add-panel-selector.
	 */
	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-templates-panel-edit-selector"));
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-templates-edit-advanced-toggle"));
	/**
	 * okButton, yesProceedButton and warningCancelButton all locate the id ssmc-templates-edit and
	 * differ only in their label string, so changing that id affects all three.
	 */
	public final Button okButton = new Button(By.id("ssmc-templates-edit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-templates-edit-cancel"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

	// Pages
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;
	public final Text notificationText = new Text(By.id("hp-form-message"));
	public final PoliciesSection policies = PoliciesSection.INSTANCE;
		
	public final Button yesProceedButton = new Button(By.id("ssmc-templates-edit"), "Yes, proceed");
	public final Button warningCancelButton= new Button(By.id("ssmc-templates-edit"), "Cancel");
	/**
	 * The navigate-away warning is found by its data-localize key on a p element, not by an id
	 * inside the edit section.
	 */
	public final Text warningMessage = new Text(By.cssSelector("p[data-localize='core.formState.navigateAway.warning']"));

	
	/**
	 * General section of the edit form. Unlike the create form, it has no dedup toggle and no
	 * domain menu.
	 */
	public enum  GeneralSettingsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-templates-edit-general > label"));
		
		// General
		public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-name']"));
		public final TextField nameTextField = new TextField(By.id("ssmc-templates-edit-name"));

		// Storage System
		public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-system']"));
		/**
		 * Storage system and provisioning are Text elements located by id here, where the create
		 * form offers selector menus for them.
		 */
		public final Text storageSystemText = new Text(By.id("ssmc-templates-edit-system"));

		// CPG
		public final Text cpgLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-cpg']"));
		public final ComboSelectorMenu cpgMenu = new ComboSelectorMenu(By.id("ssmc-templates-edit-cpg-input"));
		public final Text cpgDescription = new Text(By.id("ssmc-templates-edit-cpg-description"));

		// Default CPG
		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-defaultCpg']"));
		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-edit-defaultCpg-input"));
		public final Text defaultCPGDescription = new Text(By.id("ssmc-templates-edit-defaultCpg-description"));
		
		// Provisioning
		public final Text provisioningLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-provisioning']"));
		public final Text provisioningText = new Text(By.id("ssmc-templates-edit-provisioning"));

		// Size
		public final Text sizeLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-sizeText']"));
		public final TextField sizeTextField = new TextField(By.id("ssmc-templates-edit-sizeText"));
		/**
		 * As in the create form, this starts at the size label, steps to a later sibling
		 * .hp-form-content and goes down to .hp-select.
		 */
		public final SelectorMenu sizeUnitsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-templates-edit-sizeText'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		// Allocation Warning
		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-allocWarning']"));
		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-templates-edit-allocWarning-toggle-hpToggle"));
		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-templates-edit-allocWarning"));

		// Allocation Limit
		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-allocLimit']"));
		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-templates-edit-allocLimit-toggle-hpToggle"));
		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-templates-edit-allocLimit"));
	}

	/**
	 * Additional settings section. It adds a check box on the edit-additional-toggle id and a
	 * copies heading found by its data-localize key; CreateDialog's section has neither.
	 */
	public enum  AdditionalSettingsSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(By.cssSelector("#ssmc-templates-edit-optional-settings > label"));
		public final CheckBox editAdditionalSettingsCheckBox= new CheckBox(By.id("ssmc-templates-edit-additional-toggle"));

		public final Text copiesLabel = new Text(By.jQuery("h2[data-localize='provisioning.templates.copies']"));

		// Copy CPG
		public final Text copyCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-copies']"));
		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-edit-copies-input"));
		public final Text copyCPGDescription = new Text(By.id("ssmc-templates-edit-copies-description"));

		// Default Copy CPG
		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-defaultCopyCpg']"));
		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-edit-defaultCopyCpg-input"));
		public final Text defaultCopyCPGDescription = new Text(By.id("ssmc-templates-edit-defaultCopyCpg-description"));

		// Copy Allocation Warning
		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-copyAllocWarning']"));
		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-templates-edit-copyAllocWarning-toggle-hpToggle"));
		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-templates-edit-copyAllocWarning"));
		// Copy Allocation Limit
		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-copyAllocLimit']"));
		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-templates-edit-copyAllocLimit-toggle-hpToggle"));
		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-templates-edit-copyAllocLimit"));

		public final Text commentsLabel = new Text(By.jQuery("h2[data-localize='application.comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-templates-edit-comments"));

		// Virtual Volumes
		public final Text nameErrorMessage= new Text(By.jQuery(".hp-error[for='ssmc-templates-edit-comments']"));
		public final ExpanderButton volumesExpanderButton = new ExpanderButton(By.id("ssmc-templates-edit-collapsible-volumepanel"));
		
	}
	
	/**
	 * Policies section of the edit form. It has labels and toggles for stale snapshots, export
	 * policy and zero detect, plus toggle, text field and menu locators for retention and
	 * expiration time.
	 */
	public enum  PoliciesSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(By.cssSelector("#ssmc-templates-edit-policy > label"));

		/**
		 * Each label's for attribute points at the -toggle id, while the toggle itself is located
		 * by the -toggle-hpToggle id. Every toggle pair in this section follows that split.
		 */
		public final Text staleSnapshotsLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-staleSnapshots-toggle']"));
		public final ButtonToggle staleSnapshotsButton = new ButtonToggle(By.id("ssmc-templates-edit-staleSnapshots-toggle-hpToggle"));
		
		public final Text exportPolicyLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-snapHost-toggle']"));
		public final ButtonToggle exportPolicyButton = new ButtonToggle(By.id("ssmc-templates-edit-snapHost-toggle-hpToggle"));
	
		public final Text zeroDetectLabel = new Text(By.jQuery("label[for='ssmc-templates-edit-zeroDetect-toggle']"));
		public final ButtonToggle zeroDetectButton = new ButtonToggle(By.id("ssmc-templates-edit-zeroDetect-toggle-hpToggle"));

		
		/**
		 * Retention and expiration locators use bare ids such as retentiontime and
		 * expirationtime-select, without the ssmc-templates-edit prefix, so they are not tied to
		 * the edit section's ids.
		 */
		public final Text retentionTimeLabel = new Text(By.id("retentiontime-label"));
		public final ButtonToggle retentionTimeButton = new ButtonToggle(By.id("retentiontime-toggle-hpToggle"));
		public final TextField retentionTimeTextField = new TextField(By.id("retentiontime"));
		/**
		 * The retention warning is found by its data-localize key on a div rather than by an id.
		 */
		public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.templates.add.retentionTimeWarning']"));
		public final SelectorMenu retentionTimeMenu = new SelectorMenu(By.id("retentiontime-select"));
		
		
		public final Text expirationTimeLabel = new Text(By.id("expirationtime-label"));
		public final ButtonToggle expirationTimeButton = new ButtonToggle(By.id("expirationtime-toggle-hpToggle"));
		public final TextField expirationTimeTextField = new TextField(By.id("expirationtime"));
		public final SelectorMenu expirationTimeMenu = new SelectorMenu(By.id("expirationtime-select"));

	}
	
}
