/*
 * Models the Edit Global Settings dialog as locator-backed element objects that tests drive: a
 * panel menu, restore-defaults and OK/Cancel buttons, certificate controls, and grouped fields
 * held in single-constant enums. Every element object is created in a field initializer, so each
 * one is built once per dialog or enum instance and then reused by every test that reads it. The
 * dialog exposes the section enums and the certificate sub-dialog singletons as fields, so callers
 * can reach those parts of the screen through INSTANCE. No behavior is defined here; any waiting,
 * clicking or reading is done by the element classes and BaseDialog.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Extends BaseDialog and hands it two locators when constructed. The instance fields below are
 * initialized after that super call returns, even though they are declared after the constructor.
 */
public class EditGlobalSettingsDialog extends BaseDialog {

	/**
	 * Shared instance used by tests, created during class initialization. The constructor is
	 * public, so other instances can still be made, and each gets its own element objects.
	 */
	public static final EditGlobalSettingsDialog INSTANCE = new EditGlobalSettingsDialog();

	// Identification for the EditGlobalSettingsDialog.
	public EditGlobalSettingsDialog() {
		// The header locator uses jQuery :contains twice, so it only matches an h1 under
		// .hp-details-header whose text includes both "Edit" and "Global Settings". A heading with
		// only one of those phrases does not match.
		super(By.className("hp-details-edit-section"), By
				.jQuery(".hp-details-header h1:contains(Edit):contains(Global Settings)"));
	}

	/**
	 * Located by id. SystemRepoterSettings.systemReporterSettingMenu is built from this same id,
	 * so both objects resolve to one element.
	 */
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("global-settings-edit-panel-selector"));

	/**
	 * The second constructor argument is the button caption, as it is for every Button in these
	 * dialogs.
	 */
	public final Button restoreDefaultsButton = new Button(By.id("global-settings-edit-restoreDefaults"),
			"Restore defaults");
	/**
	 * confirmRestoreButton below uses the same id and caption, so either field reaches the same
	 * button.
	 */
	public final Button restoreDefaultsConfirmButton = new Button(By.id("global-settings-edit-confirm-restore"),
			"Yes, restore");
	/**
	 * This text and the next one are located by their data-localize key rather than by displayed
	 * wording or id. Renaming a key in the page breaks these lookups.
	 */
	public final Text restoreDefaultMessage = new Text(
			By.cssSelector("p[data-localize='foundation.settings.globalSettings.restoreConfirm']"));
	public final Text restoreDefaultConfirmationMessage = new Text(
			By.cssSelector("p[data-localize='foundation.settings.globalSettings.restoreContinue']"));

	public final Button confirmRestoreButton = new Button(By.id("global-settings-edit-confirm-restore"), "Yes, restore");
	/**
	 * Cancel for the restore confirmation. Its id differs from cancelButton below, which closes
	 * the whole edit dialog.
	 */
	public final Button cancelRestoreButton = new Button(By.id("global-settings-edit-confirm-cancel"), "Cancel");

	public final Button okButton = new Button(By.id("global-settings-edit-ok"), "OK");
	public final Button cancelButton = new Button(By.id("global-settings-cancel"), "Cancel");
	// Certificate Panel
	public final RadioButton selfSignedRadioButton = new RadioButton(By.id("global-settings-edit-self-signed"), By
			.cssSelector("label[for='global-settings-edit-self-signed']"));
	/**
	 * Each radio button pairs the input's id with the label whose for attribute names that same
	 * id, following the same pattern as the self-signed radio above.
	 */
	public final RadioButton caSignedRadioButton = new RadioButton(By.id("global-settings-edit-ca-signed"), By
			.cssSelector("label[for='global-settings-edit-ca-signed']"));
	/**
	 * The certificate detail texts are located by name attribute instead of id. The four fields
	 * follow the same application-cert naming pattern.
	 */
	public final Text textIssuedTo = new Text(By.name("application-certSubjectDN"));

	public final Text textIssuedBy = new Text(By.name("application-certIssuer"));

	public final Text textValidFrom = new Text(By.name("application-certFromDate"));
	public final Text textValidTo = new Text(By.name("application-certToDate"));

	/**
	 * A single-locator checkbox: unlike the radio buttons, it is given no separate label locator.
	 */
	public final CheckBox createNewSelfSignedCheckBox = new CheckBox(By
			.id("global-settings-edit-application-selfsigned-generate-checkbox"));

	/**
	 * The id is split across lines with By on the first line. Only the joined string matters to
	 * the locator.
	 */
	public final Button certificateSigningRequestButton = new Button(By
			.id("global-settings-edit-certificate-signing-request"), "Certificate Signing Request");
	public final Button importCertificateButton = new Button(By
			.id("global-settings-edit-certificate-importdetails-request"), "Import Certificate");

	/**
	 * Follows a fixed path from #hp-form-message through its summary div to a span, so any change
	 * in that nesting breaks the lookup. ImportCertificateDialog reads the details branch of the
	 * same container.
	 */
	public final Text footerSummaryText = new Text(By.cssSelector("#hp-form-message > div.hp-form-message-summary > span"));

	// Sub-Section Enums.
	public final DataFormatSection dataFormatSection = DataFormatSection.INSTANCE;
	/**
	 * Each section field holds its enum's only constant, so reading it through any dialog instance
	 * gives the same element objects.
	 */
	public final ConfirmationDialogsSection confirmationDialogsSection = ConfirmationDialogsSection.INSTANCE;
	public final FilePersonaManagementSection filePersonaManagementSection = FilePersonaManagementSection.INSTANCE;
	public final SoundsSection soundsSection = SoundsSection.INSTANCE;
	public final SystemRepoterSettings systemRepoterSettings = SystemRepoterSettings.INSTANCE;
	// Sub Dialogs of Application Certificate
	public final CertificateSigningRequestDialog certificateSigningRequestDialog = CertificateSigningRequestDialog.INSTANCE;
	/**
	 * This is the very object exposed as ImportCertificateDialog.INSTANCE, so state held there is
	 * shared with any code using that singleton directly.
	 */
	public final ImportCertificateDialog importCertificateDialog = ImportCertificateDialog.INSTANCE;
	public final CreateCertificateRebootNeededPopup createCertificateRebootNeededPopup = CreateCertificateRebootNeededPopup.INSTANCE;


	// Sub Enums.
	public enum DataFormatSection {
		/**
		 * Only constant. Enum initialization builds all field locators below once, the first time
		 * the enum is used.
		 */
		INSTANCE;

		/**
		 * The subtitle is the label that is a direct child of #global-settings-dataformat.
		 */
		public final Text subTitleText = new Text(By.cssSelector("#global-settings-dataformat > label"));
		/**
		 * The capacity controls come in label/menu pairs for seven object types: system, disks,
		 * CPGs, volumes, hosts, file and file quotas. Each type has a units pair and a decimals
		 * pair, and within a pair the label keys on its for attribute while the menu keys on the
		 * same id.
		 */
		public final Text capacitySystemUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-system']"));
		/**
		 * ":has(#id) > .hp-select" picks the .hp-select child of the .hp-select-form that contains
		 * the element with that id. The menu object therefore targets the wrapper's .hp-select
		 * rather than the element carrying the id.
		 */
		public final SelectorMenu capacitySystemUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-system) > .hp-select"));
		public final Text capacitySystemDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-system-decimals']"));
		public final SelectorMenu capacitySystemDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-system-decimals) > .hp-select"));
		public final Text capacityDriveUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-disks']"));
		public final SelectorMenu capacityDriveUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-disks) > .hp-select"));
		public final Text capacityDriveDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-disks-decimals']"));
		public final SelectorMenu capacityDriveDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-disks-decimals) > .hp-select"));
		public final Text capacityCPGUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-cpgs']"));
		public final SelectorMenu capacityCPGUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-cpgs) > .hp-select"));
		public final Text capacityCPGDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-cpgs-decimals']"));
		public final SelectorMenu capacityCPGDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-cpgs-decimals) > .hp-select"));
		public final Text capacityVolumeUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-volumes']"));
		public final SelectorMenu capacityVolumeUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-volumes) > .hp-select"));
		public final Text capacityVolumeDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-volumes-decimals']"));
		public final SelectorMenu capacityVolumeDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-volumes-decimals) > .hp-select"));
		public final Text capacityHostUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-hosts']"));
		public final SelectorMenu capacityHostUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-hosts) > .hp-select"));
		public final Text capacityHostDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-hosts-decimals']"));
		public final SelectorMenu capacityHostDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-hosts-decimals) > .hp-select"));
		public final Text capacityFileUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-file']"));
		public final SelectorMenu capacityFileUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-file) > .hp-select"));
		public final Text capacityFileDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-file-decimals']"));
		public final SelectorMenu capacityFileDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-file-decimals) > .hp-select"));
		public final Text capacityFileQuotaUnitsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-filequotas']"));
		public final SelectorMenu capacityFileQuotaUnitsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-filequotas) > .hp-select"));
		public final Text capacityFileQuotaDecimalsLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-capacitydisplay-filequotas-decimals']"));
		public final SelectorMenu capacityFileQuotaDecimalsMenu = new SelectorMenu(
				By.jQuery(".hp-select-form:has(#global-settings-edit-capacitydisplay-filequotas-decimals) > .hp-select"));
		/**
		 * Unlike the other labels, this is a div found by its name attribute, not a label found by
		 * for.
		 */
		public final Text dateAndTimeLabel = new Text(By.cssSelector("div[name='dataformat-datetimeDisplay']"));
		/**
		 * The radio labels here use By.jQuery with a plain attribute selector, which matches the
		 * same element a CSS selector would.
		 */
		public final RadioButton shortDisplayRadioButton = new RadioButton(By.id("global-settings-edit-datetime-short"),
				By.jQuery("label[for='global-settings-edit-datetime-short']"));
		public final RadioButton longDisplayRadioButton = new RadioButton(By.id("global-settings-edit-datetime-long"),
				By.jQuery("label[for='global-settings-edit-datetime-long']"));
		public final Text wwnFormatLabel = new Text(By.cssSelector("label[for='dataformat-wwnFormat']"));

		/**
		 * The four WWN radios are numbered 1 to 4 in field order. Their ids name the formats:
		 * allCaps, colonSeparated, spaceSplit and allLower.
		 */
		public final RadioButton wwn1FormatRadioButton = new RadioButton(
				By.id("global-settings-edit-dataFormat-wwnFormat-allCaps"),
				By.jQuery("label[for='global-settings-edit-dataFormat-wwnFormat-allCaps']"));
		public final RadioButton wwn2FormatRadioButton = new RadioButton(
				By.id("global-settings-edit-dataFormat-wwnFormat-colonSeparated"),
				By.jQuery("label[for='global-settings-edit-dataFormat-wwnFormat-colonSeparated']"));

		public final RadioButton wwn3FormatRadioButton = new RadioButton(
				By.id("global-settings-edit-dataFormat-wwnFormat-spaceSplit"),
				By.jQuery("label[for='global-settings-edit-dataFormat-wwnFormat-spaceSplit']"));
		public final RadioButton wwn4FormatRadioButton = new RadioButton(
				By.id("global-settings-edit-dataFormat-wwnFormat-allLower"),
				By.jQuery("label[for='global-settings-edit-dataFormat-wwnFormat-allLower']"));

	}

	/**
	 * Same layout as the other toggle sections: a subtitle label under the section div, a label
	 * keyed by for, and a ButtonToggle.
	 */
	public enum ConfirmationDialogsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#global-settings-confirmationDlg > label"));
		public final Text exitDialogButtonToggleLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-confirmationDlg-exitConfirmation']"));

		/**
		 * The toggle id is the label's for value with "-hpToggle" appended. Changing one without
		 * the other leaves the label and toggle pointing at different controls.
		 */
		public final ButtonToggle exitDialogButtonToggle = new ButtonToggle(By.id("global-settings-edit-confirmationDlg-exitConfirmation-hpToggle"));
	}

	public enum FilePersonaManagementSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#global-settings-fileMgmt > label"));
		public final Text advancedFileObjectsButtonToggleLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-fileMgmt-useAdvanced']"));

		/**
		 * Follows the same "-hpToggle" suffix rule as the confirmation toggle.
		 */
		public final ButtonToggle advancedFileObjectsButtonToggle = new ButtonToggle(By.id("global-settings-edit-fileMgmt-useAdvanced-hpToggle"));
	}

	public enum SoundsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#global-settings-sounds > label"));
		public final Text activityNotificationButtonToggleLabel = new Text(
				By.cssSelector("label[for='global-settings-edit-sounds-notification']"));
		/**
		 * Follows the same "-hpToggle" suffix rule, with the id taken from the sounds-notification
		 * label.
		 */
		public final ButtonToggle activityNotificationButtonToggle = new ButtonToggle(By.id("global-settings-edit-sounds-notification-hpToggle"));
	}

	/**
	 * Schedule and SMTP fields, each with parallel error, help and label Text objects. The help
	 * and error texts share the field's for attribute and differ only by the hp-help or hp-error
	 * class.
	 */
	public enum SystemRepoterSettings {
		INSTANCE;

		/**
		 * Text inputs are found with input[id='...'] rather than By.id, which additionally
		 * requires the element to be an input tag.
		 */
		public final TextField retentionPeriodTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-retentionPeriod']"));

		public final TextField scheduleDirectoryPathTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-directoryPath']"));

		public final TextField smtpServerTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-smtpServer']"));

		public final TextField smtpPortTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-smtpPort']"));

		public final Text smtpServerAuthToggleLabel = new Text(By
				.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpPortAuth']"));
		/**
		 * Passes the extra "YesNo" argument, as percentileToggle does. The section toggles above
		 * pass only a locator.
		 */
		public final ButtonToggle smtpServerAuthToggle = new ButtonToggle(
				By.id("global-settings-edit-schedule-smtpPort-auth-toggle-hpToggle"), "YesNo");

		public final Text smtpServerAuthToggleHelp = new Text(By
				.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpAuthHelp']"));

		public final TextField smtpServerUsernameTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-smtpPort-auth-userName']"));
		/**
		 * The error and help labels for the username share one for value and are told apart only
		 * by the .hp-error versus .hp-help class.
		 */
		public final Text smtpServerUsernameError = new Text(
				By.cssSelector("label[for='global-settings-edit-schedule-smtpPort-auth-userName'].hp-error"));
		public final Text smtpServerUsernameHelp = new Text(
				By.cssSelector("label[for='global-settings-edit-schedule-smtpPort-auth-userName'].hp-help"));
		public final Text smtpServerUsernameLabel = new Text(
				By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpUserName']"));
		public final TextField smtpServerPasswordTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-smtpPort-auth-password']"));

		public final Text smtpServerPasswordHelp = new Text(
				By.cssSelector("label[for='global-settings-edit-schedule-smtppassword'].hp-help"));

		public final Text smtpServerPasswordLabel = new Text(
				By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpPassword']"));

		public final TextField fromAddressTextField = new TextField(
				By.cssSelector("input[id='global-settings-edit-schedule-fromAddress']"));

		/**
		 * A textarea wrapped as a TextField. The selector requires the textarea tag, so an input
		 * with this id would not match.
		 */
		public final TextField emailRecipientsTextField = new TextField(
				By.cssSelector("textarea[id='global-settings-edit-schedule-recipientEmails']"));

		/**
		 * The group is found by its container id, while the PDF and CSV boxes are found separately
		 * by their bare ids.
		 */
		public final CheckBoxGroup reportFormatCheckboxGroup = new CheckBoxGroup(
				By.cssSelector("#global-settings-edit-schedule-reportFormat"));

		public final CheckBox pdfCheckBox = new CheckBox(By.id("PDF"));

		public final CheckBox csvCheckBox = new CheckBox(By.id("CSV"));

		public final Button sendTestEmailButton = new Button(By.id("global-settings-sendTestEmail"), "Send test email");

		public final Text sendTestEmailLabel = new Text(By.id("global-settings-sendTestEmail-message"));

		// error messages

		public final Text retentionPeriodError = new Text(
				By.cssSelector(".hp-form-item div.hp-message-container>label.hp-error"));

		/**
		 * retentionPeriodError is not tied to a field id and matches any hp-error label inside an
		 * hp-message-container of an hp-form-item. This error and the ones after it are tied to a
		 * single field through the for attribute.
		 */
		public final Text smtpServerError = new Text(By.cssSelector("label[for='global-settings-edit-schedule-smtpServer'].hp-error"));

		public final Text smtpPortError = new Text(By.cssSelector("label[for='global-settings-edit-schedule-smtpPort'].hp-error"));

		public final Text fromEmailError = new Text(By.cssSelector("label[for='global-settings-edit-schedule-fromAddress'].hp-error"));

		public final Text emailRecipientsError = new Text(By.cssSelector("label[for='global-settings-edit-schedule-recipientEmails'].hp-error"));

		/**
		 * Matches any element with the .hp-form-message-text class, with no field scoping.
		 */
		public final Text reportFormatError = new Text(By.cssSelector(".hp-form-message-text"));

		// Help labels

		public final Text retentionPeriodHelp = new Text(
				By.cssSelector(".hp-form-item div.hp-message-container>label.hp-help"));

		/**
		 * retentionPeriodHelp above uses the same unscoped container path as retentionPeriodError.
		 * This help label and the ones after it use the field's for attribute.
		 */
		public final Text smtpServerHelp = new Text(By.cssSelector("label[for='global-settings-edit-schedule-smtpServer'].hp-help"));

		public final Text smtpPortHelp = new Text(By.cssSelector("label[for='global-settings-edit-schedule-smtpPort'].hp-help"));

		public final Text fromEmailHelp = new Text(By.cssSelector("label[for='global-settings-edit-schedule-fromAddress'].hp-help"));

		public final Text emailRecipientsHelp = new Text(By.cssSelector("label[for='global-settings-edit-schedule-recipientEmails'].hp-help"));

		// labels
		public final Text retentionPeriodLabel = new Text(
				By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.retentionPeriod']"));

		/**
		 * The labels are keyed by data-localize, like the restore messages, rather than by the
		 * field ids.
		 */
		public final Text smtpServerLabel = new Text(By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpServer']"));

		public final Text smtpPortLabel = new Text(By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.smtpPort']"));

		public final Text fromEmailLabel = new Text(By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.fromAddress']"));

		public final Text emailRecipientsLabel = new Text(By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.recipientEmails']"));

		public final Text reportFormatLabel = new Text(By.cssSelector("label[data-localize='foundation.settings.globalSettings.schedule.reportFormat']"));

		/**
		 * Uses the same id as the dialog's dialogMenu, so both objects resolve to one element.
		 */
		public final SelectorMenu systemReporterSettingMenu = new SelectorMenu(
		By.id("global-settings-edit-panel-selector"));

		public final TextField percentileTextField = new TextField(By.cssSelector("input[id='global-settings-edit-sr-percentile-value']"));

		public final ButtonToggle percentileToggle = new ButtonToggle(By.id("global-settings-edit-sr-percentile-checkbox-hpToggle"),"YesNo");


		/**
		 * The sibling combinator finds the .hp-form-content that follows the label for the plot
		 * control, then the .hp-select inside its .hp-select-form. The plot control itself is
		 * never located by id.
		 */
		public final SelectorMenu setPlotPercentile = new SelectorMenu(
				By.cssSelector("label[for='global-settings-edit-sr-percentile-plot'] ~ .hp-form-content > .hp-select-form > .hp-select"));
	}

}
