/*
 * Describes the virtual-volume edit dialog for UI tests: the dialog's own buttons and messages,
 * plus three sub-sections held as enum singletons. Those sections hold general settings,
 * additional copy and grouping settings, and policies. A caller normally goes through
 * EditDialog.INSTANCE, calls waitForDialogReady with the volume name, and then reads or drives the
 * section fields. waitForDialogReady ties the base dialog's appearance and title waits to a
 * content check on the size units menu. It logs a performance record measured from the start of
 * the wait. The sections are shared singletons, so every reference to a section field reaches the
 * same element objects.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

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
import com.hp.tpd.test.helpers.Performance;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import java.util.concurrent.TimeUnit;

/**
 * Page object whose root is the element with class hp-details-edit-section and whose title is an
 * h1 containing "Edit".
 */
public class EditDialog extends BaseDialog {

	public EditDialog() {
		// Unlike the other dialogs here, this constructor passes a third argument, a display
		// string, to BaseDialog.
		super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header > h1:contains(Edit)"), "VV edit dialog");
	}

	/**
	 * Created when the class initializes; its constructor and field initializers pull in the three
	 * section enum singletons.
	 */
	public static final EditDialog INSTANCE = new EditDialog();

	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-panel-edit-selector"));
	public final CheckBox advancedOptionsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-edit-advanced-toggle"));
	/**
	 * okButton, yesProceedButton and warningCancelButton all use the id ssmc-virtual-volumes-edit
	 * and differ only in the label string passed to Button.
	 */
	public final Button okButton = new Button(By.id("ssmc-virtual-volumes-edit"), "OK");
	public final Button closeButton = new Button(By.jQuery("button[data-localize='core.details.close']"), "Close");
	public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-edit-cancel"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

	/**
	 * These fields alias the enum singletons rather than creating new elements, so
	 * EditDialog.INSTANCE.generalSettings and GeneralSettingsSection.INSTANCE are the same object.
	 */
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final AdditionalSettingsSection additionalSettings = AdditionalSettingsSection.INSTANCE;

	public final ExpanderButton policiesCaret = new ExpanderButton(By.id("ssmc-virtual-volumes-edit-collapsible-policiespanel"));
	public final ExpanderButton volumeCaret = new ExpanderButton(By.id("ssmc-virtual-volumes-edit-collapsible-volumepanel"));
	public final Text notificationText = new Text(By.id("hp-form-message"));

	public final PoliciesSection policies = PoliciesSection.INSTANCE;
	public final Button yesProceedButton = new Button(By.id("ssmc-virtual-volumes-edit"), "Yes, proceed");
	public final Button warningCancelButton = new Button(By.id("ssmc-virtual-volumes-edit"), "Cancel");
	public final Text warningMessage = new Text(By.cssSelector("p[data-localize='core.formState.navigateAway.warning']"));

	/**
	 * Returns false as soon as the dialog fails to appear, skipping the title wait, the content
	 * check and the performance log. Otherwise it returns whether the size units menu offered
	 * "GiB", or true when that menu was not found at all.
	 */
	public boolean waitForDialogReady(final String vvName) {

		int elapsedTime = 0;
		// Taken before waitForDialogToAppear, so the logged time includes the appearance wait, the
		// title wait and the menu wait.
		final long startTime = System.nanoTime();
		boolean returnResult = true;

		Utility.log("  waiting for edit dialog to render");

		// Starts as true so that a dialog without a size units menu is still reported as ready.
		boolean itemFound = true;

		// Waiting for dialog
		final boolean dialogAppeared = waitForDialogToAppear();

		if (dialogAppeared) {
			// The result of the title wait is ignored, so a title that never shows vvName does not
			// change what this method returns.
			waitForDialogTitleName(vvName);

			// Waiting for content
			if (generalSettings.sizeUnitsMenu.exists(1)) {
				// Only checked when exists(1) reports the menu. Then readiness depends on the menu
				// listing a "GiB" item.
				itemFound = generalSettings.sizeUnitsMenu.waitForMenuItem("GiB");
			}

			// TimeUnit.convert truncates toward zero, so 2,900,000,000 ns elapsed is logged as 2
			// seconds, and anything under one second is logged as 0.
			elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);

			// dialogName is not declared here, so it is inherited from BaseDialog. The performance
			// record is written only on the path where the dialog appeared.
			Utility.logPerformance(Performance.dialogReady, dialogName, itemFound, elapsedTime);

			Utility.log("  dialog rendered = " + itemFound);

			returnResult = itemFound;

		} else
			returnResult = false;

		return returnResult;

	}

	/**
	 * A single-constant enum serves as a singleton holder, so these element objects are built
	 * once, when the enum class first initializes.
	 */
	public enum GeneralSettingsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-edit-general > label"));

		public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-name']"));

		public final TextField nameTextField = new TextField(By.id("ssmc-virtual-volumes-edit-name"));

		public final Text storageSystemLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-system']"));

		public final Text storageSystemText = new Text(By.id("ssmc-virtual-volumes-edit-system"));

		public final Text cpgLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-cpg']"));

		public final ComboSelectorMenu cpgMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-edit-cpg-input"));

		public final Text cpgDescription = new Text(By.id("ssmc-virtual-volumes-edit-cpg-description"));

		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-defaultCpg']"));

		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-edit-defaultCpg-input"));

		public final Text defaultCPGDescription = new Text(By.id("ssmc-virtual-volumes-edit-defaultCpg-description"));

		public final Text provisioningLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-provisioning']"));

		public final Text provisioningText = new Text(By.id("ssmc-virtual-volumes-edit-provisioning"));

		public final Text sizeLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-sizeText']"));

		public final TextField sizeTextField = new TextField(By.id("ssmc-virtual-volumes-edit-sizeText"));

		/**
		 * Finds the units dropdown as the .hp-select inside the form content that follows the size
		 * label. The dropdown has no id of its own, so it is anchored to the label's for
		 * attribute.
		 */
		public final SelectorMenu sizeUnitsMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-virtual-volumes-edit-sizeText'] ~ .hp-form-content > .hp-select-form > .hp-select"));

		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-allocWarning']"));

		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-allocWarning-toggle-hpToggle"));

		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-edit-allocWarning"));

		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-allocLimit']"));

		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-allocLimit-toggle-hpToggle"));

		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-edit-allocLimit"));
	}

	/**
	 * Second singleton section, holding copy CPG settings, copy allocation warning and limit
	 * toggles, volume set and comments.
	 */
	public enum AdditionalSettingsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-edit-optional-settings > label"));

		/**
		 * Uses the same id as defaultCPGMenu below; the field reads that input as plain Text while
		 * the other drives it as a combo menu.
		 */
		public final Text copycpgDefaultValue = new Text(By.id("ssmc-virtual-volumes-edit-defaultCopyCpg-input"));

		public final CheckBox editAdditionalSettingsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-edit-additional-toggle"));

		public final Text copiesLabel = new Text(By.jQuery("h2[data-localize='provisioning.virtual-volumes.copies']"));

		public final Text copyCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-copies']"));

		public final ComboSelectorMenu copyCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-edit-copies-input"));

		public final Text copyCPGDescription = new Text(By.id("ssmc-virtual-volumes-edit-copies-description"));

		public final Text defaultCPGLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-defaultCopyCpg']"));

		public final ComboSelectorMenu defaultCPGMenu = new ComboSelectorMenu(By.id("ssmc-virtual-volumes-edit-defaultCopyCpg-input"));

		public final Text defaultCopyCPGDescription = new Text(By.id("ssmc-virtual-volumes-edit-defaultCopyCpg-description"));

		public final Text allocationWarningLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-copyAllocWarning']"));

		public final ButtonToggle allocationWarningButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-copyAllocWarning-toggle-hpToggle"));

		public final TextField allocationWarningPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-edit-copyAllocWarning"));

		public final Text allocationLimitLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-copyAllocLimit']"));

		public final ButtonToggle allocationLimitButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-copyAllocLimit-toggle-hpToggle"));

		public final TextField allocationLimitPercentageTextField = new TextField(By.id("ssmc-virtual-volumes-edit-copyAllocLimit"));

		public final Text volumeGroupingLabel = new Text(By.jQuery("h2[data-localize='provisioning.virtual-volumes.volumeGrouping']"));

		public final Text volumeSetLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-volumeSet']"));

		public final Text volumeSetText = new Text(By.id("ssmc-virtual-volumes-edit-volumeSet"));

		public final Text commentsLabel = new Text(By.jQuery("h2[data-localize='application.comments']"));

		public final TextField commentsTextField = new TextField(By.id("ssmc-virtual-volumes-edit-comments"));

		/**
		 * Targets the .hp-error element whose for attribute names the comments field.
		 */
		public final Text nameErrorMessage = new Text(By.jQuery(".hp-error[for='ssmc-virtual-volumes-edit-comments']"));
	}

	/**
	 * Policy toggles plus retention and expiration time, each time having a toggle, a text field
	 * and a units menu.
	 */
	public enum PoliciesSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-edit-policy > label"));

		public final Text staleSnapshotsLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-staleSnapshots-toggle']"));

		public final ButtonToggle staleSnapshotsButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-staleSnapshots-toggle-hpToggle"));

		public final Text exportPolicyLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-snapHost-toggle']"));

		public final ButtonToggle exportPolicyButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-snapHost-toggle-hpToggle"));

		public final Text zeroDetectLabel = new Text(By.jQuery("label[for='ssmc-virtual-volumes-edit-zeroDetect-toggle']"));

		public final ButtonToggle zeroDetectButton = new ButtonToggle(By.id("ssmc-virtual-volumes-edit-zeroDetect-toggle-hpToggle"));

		public final Text retentionTimeLabel = new Text(By.id("retentiontime-label"));

		public final ButtonToggle retentionTimeButton = new ButtonToggle(By.id("retentiontime-toggle-hpToggle"));

		public final TextField retentionTimeTextField = new TextField(By.id("retentiontime"));

		public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));

		/**
		 * The extra .retentiontime-toggle-content class keeps this selector from matching the
		 * expiration time dropdown, which carries its own expirationtime-toggle-content class
		 * below.
		 */
		public final SelectorMenu retentionTimeMenu = new SelectorMenu(By
				.cssSelector("label[for='retentiontime'] ~ .hp-form-content > .hp-select-form.retentiontime-toggle-content > .hp-select"));

		public final Text expirationTimeLabel = new Text(By.id("expirationtime-label"));

		public final ButtonToggle expirationTimeButton = new ButtonToggle(By.id("expirationtime-toggle-hpToggle"));

		public final TextField expirationTimeTextField = new TextField(By.id("expirationtime"));

		public final SelectorMenu expirationTimeMenu = new SelectorMenu(By
				.cssSelector("label[for='expirationtime'] ~ .hp-form-content > .hp-select-form.expirationtime-toggle-content > .hp-select"));
	}

}
