/*
 * Models the create form for a virtual volume template. The constructor gives BaseDialog the add
 * section's class locator and a header locator. The fields hold locators for the panel selector,
 * the advanced options check box, the Create, Create + and Cancel buttons, and the form messages.
 * The settings themselves sit in three nested enum singletons, for general, additional settings
 * and policies. The dialog only references them, so every CreateDialog object shares the same
 * section objects.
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

public class CreateDialog extends BaseDialog {

	/**
	 * TemplatesPanel uses this shared instance. The constructor is public, so more instances can
	 * be made; each gets its own element objects but shares the same nested sections.
	 */
	public static final CreateDialog INSTANCE = new CreateDialog();
	
	public CreateDialog() {
		// The two chained :contains filters mean the h1 under .hp-details-header must include both
		// "Create" and "Virtual Volume Template". A header reading only "Create Volume" would not
		// match.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(Virtual Volume Template)"));
	}

	
	public DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-templates-add-panel-selector"));
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-templates-add-advanced-toggle"));
	public final Button createButton = new Button(By.id("ssmc-templates-add"), "Create");
	public final Button createPlusButton = new Button(By.id("ssmc-templates-addplus"), "Create +");
	public final Button cancelButton = new Button(By.id("ssmc-templates-add-cancel"), "Cancel");

	// Inner Pages.
	public final GeneralSettingsSection general = GeneralSettingsSection.INSTANCE;
	public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;
	public final PoliciesSection policies = PoliciesSection.INSTANCE;
	
	/**
	 * These three locators use generic class and id names without the ssmc-templates prefix.
	 * EditDialog uses the same ones for its change status and notification texts, so they are not
	 * specific to this dialog's section.
	 */
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	public final Text changeStatusDetails = new Text(By.className("hp-notification-details"));
	public final Text notificationText = new Text(By.id("hp-form-message"));
	
	/**
	 * General settings section as an enum singleton. Its element fields are built once, when the
	 * enum is first used.
	 */
	public enum  GeneralSettingsSection {
		INSTANCE;

		// De-DUP
		public final ButtonToggle dedupButton = new ButtonToggle(By.id("ssmc-templates-add-dedup-toggle-hpToggle"));
		
		public final Text subTitleText = new Text(By.cssSelector("#ssmc-templates-add-general > label"));
		
		// General
		public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-templates-add-name']"));
		public final TextField nameTextField = new TextField(By.id("ssmc-templates-add-name"));

		// Storage System
		public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-templates-add-system']"));
		/**
		 * No id is used here. The locator starts at the label for ssmc-templates-add-system, moves
		 * with ~ to a later sibling .hp-form-content and goes down to .hp-select, so any change to
		 * that nesting breaks it. Provisioning, size units and domain use the same pattern.
		 */
		public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-templates-add-system']~.hp-form-content>.hp-select-form>.hp-select"));

		// CPG
		public final Text cpgLabel = new Text(By.jQuery("label[for='ssmc-templates-add-cpg']"));
		/**
		 * The CPG combo menus point at the field's -input element, and the matching description
		 * text has its own -description id.
		 */
		public final ComboSelectorMenu cpgMenu = new ComboSelectorMenu(By.id("ssmc-templates-add-cpg-input"));
		public final Text cpgDescription = new Text(By.id("ssmc-templates-add-cpg-description"));
		// Default CPG
		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-add-defaultCpg']"));
		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-add-defaultCpg-input"));
		public final Text defaultCPGDescription = new Text(By.id("ssmc-templates-add-defaultCpg-description"));
		
		// Provisioning
		public final Text provisioningLabel = new Text(By.cssSelector("label[for='ssmc-templates-add-provisioning']"));
		public final SelectorMenu provisioningMenu= new SelectorMenu(By.cssSelector("label[for='ssmc-templates-add-provisioning']~.hp-form-content>.hp-select-form>.hp-select"));
					
		// Size
		public final Text sizeLabel = new Text(By.jQuery("label[for='ssmc-templates-add-sizeText']"));
		public final TextField sizeTextField = new TextField(By.id("ssmc-templates-add-sizeText"));
		public final SelectorMenu sizeUnitsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-templates-add-sizeText'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		// Allocation Warning
		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-templates-add-allocWarning']"));
		/**
		 * Each toggle id adds -toggle-hpToggle to the field id, while the percentage text field
		 * uses the bare id. For example, ssmc-templates-add-allocWarning-toggle-hpToggle sits
		 * beside ssmc-templates-add-allocWarning.
		 */
		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-templates-add-allocWarning-toggle-hpToggle"));
		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-templates-add-allocWarning"));

		// Allocation Limit
		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-templates-add-allocLimit']"));
		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-templates-add-allocLimit-toggle-hpToggle"));
		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-templates-add-allocLimit"));

		// Domain
		public final SelectorMenu DomainMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-templates-add-domain'] ~ .hp-form-content > .hp-select-form > .hp-select"));

	}

	/**
	 * Optional settings section shared by all CreateDialog objects. Its allocation fields repeat
	 * the general section's pattern with copy in each id, such as
	 * ssmc-templates-add-copyAllocWarning.
	 */
	public enum  AdditionalSettingsSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(By.cssSelector("#ssmc-templates-optional-settings > label"));
		
		// Copy CPG
		public final Text copyCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-add-copies']"));
		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-add-copies-input"));
		public final Text copyCPGDescription = new Text(By.id("ssmc-templates-add-copies-description"));

		// Default Copy CPG
		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-templates-add-defaultCopyCpg']"));
		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-templates-add-defaultCopyCpg-input"));
		public final Text defaultCopyCPGDescription = new Text(By.id("ssmc-templates-add-defaultCopyCpg-description"));

		// Copy Allocation Warning
		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-templates-add-copyAllocWarning']"));
		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-templates-add-copyAllocWarning-toggle-hpToggle"));
		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-templates-add-copyAllocWarning"));

		// Copy Allocation Limit
		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-templates-add-copyAllocLimit']"));
		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-templates-add-copyAllocLimit-toggle-hpToggle"));
		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-templates-add-copyAllocLimit"));

		/**
		 * Found by the h2's data-localize key rather than an id. EditDialog uses the identical
		 * locator, so this one is not limited to the create form.
		 */
		public final Text commentsLabel = new Text(By.jQuery("h2[data-localize='application.comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-templates-add-comments"));

		// Virtual Volumes
		public final Text nameErrorMessage= new Text(By.jQuery(".hp-error[for='ssmc-templates-add-comments']"));
		public final ExpanderButton volumesExpanderButton = new ExpanderButton(By.id("ssmc-templates-add-collapsible-volumepanel"));
		
	}
	
	/**
	 * Policies section, holding the expander and two snapshot policy toggles. EditDialog's
	 * policies section finds the matching toggles with edit in place of add in their ids.
	 */
	public enum  PoliciesSection {
		INSTANCE;
		
		public final ExpanderButton policiesExpanderButton = new ExpanderButton(By.id("ssmc-templates-add-collapsible-policyCaret"));

		public final ButtonToggle staleSnapshotsButton = new ButtonToggle(By.id("ssmc-templates-add-staleSnapshots-toggle-hpToggle")); 
		public final ButtonToggle restrictExportToOneHostButton = new ButtonToggle(By.id("ssmc-templates-add-snapHost-toggle-hpToggle"));
	
	}
	
	
}
