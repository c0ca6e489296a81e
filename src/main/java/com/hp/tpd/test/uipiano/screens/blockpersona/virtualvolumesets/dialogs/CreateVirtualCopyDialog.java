/*
 * Describes, as element locators only, the dialog that creates a virtual copy from a volume set:
 * its container and header, a selector menu of panels, Create and Cancel buttons, and three
 * sections for general data, scheduling and copy options. Each section is an enum with one
 * constant whose fields are built once, when the enum is first used. Every dialog object,
 * including the shared INSTANCE, therefore points at the same section element objects. Tests read
 * elements through INSTANCE and its section fields. Nothing here clicks, waits or keeps state
 * beyond these locators, so any order of use is left to the caller.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

/**
 * Represents the Virtual copy dashboard creation dialog.
 */
public class CreateVirtualCopyDialog extends BaseDialog {

	/**
	 * Instance of the page
	 */
	public static final CreateVirtualCopyDialog INSTANCE = new CreateVirtualCopyDialog();

	/**
	 * Creates the dialog from its container and its header title.
	 */
	public CreateVirtualCopyDialog() {
		// The container class is the same one EditDialog passes, so the header locator is what
		// sets the two apart. Its two jQuery :contains filters require the h1 text to hold both
		// "Create" and "Virtual Copy", in either order.
		super(By.className("hp-details-add-section"),
				By.jQuery(".hp-details-header > h1:contains(Create):contains(Virtual Copy)"));
	}

	/**
	 * Main menu for the dialog
	 */
	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-vvset-consistencygroup-vcopy-panel-add-selector"));

	/**
	 * Create button
	 */
	public final Button createButton = new Button(By.id("ssmc-vvset-consistencygroup-vcopy-add"), "Create");

	/**
	 * Cancel button
	 */
	public final Button cancelButton = new Button(By.id("ssmc-vvset-consistencygroup-vcopy-add-cancel"), "Cancel");

	/** Represent the general section of the dialog*/
	public static enum GeneralSection{
		/**
		 * A single enum constant gives one shared holder for the section's elements, built when
		 * the enum is first used. A second constant would build a second, identical set of
		 * locators.
		 */
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-general > label"));
		public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-system']"));
		public final Text systemText = new Text(By.id("ssmc-vvset-consistencygroup-vcopy-add-system"));
		public final Text parentVolumeSetLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-parentVolumeSet']"));
		public final Text parentVolumeSetText = new Text(By.id("ssmc-vvset-consistencygroup-vcopy-add-parentVolumeSet"));
		public final Text virtualCopyNameLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-name']"));
		/**
		 * The name dropdown is located from its label rather than by id. The ~ combinator takes a
		 * later sibling of the label with class hp-form-content, then its hp-select-form child,
		 * then that child's hp-select. Every SelectorMenu in this dialog uses this
		 * label-then-sibling pattern.
		 */
		public final SelectorMenu virtualCopyNameMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-name'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		public final TextField userDefinedNameTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-userdefinedname"));
	}

	/**
	 * General section
	 */
	public final GeneralSection generalSection = GeneralSection.INSTANCE;

	/** Represent the schedule section of this dialog*/
	public static enum ScheduleSection{
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-schedule > label"));
		public final Text schedulePatternLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-pattern']"));
		public final SelectorMenu schedulePatternMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-scheduleName']"));
		public final TextField scheduleNameTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-scheduleName"));
		public final Text alertLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-alert-toggle']"));
		/**
		 * The toggle is located by the id of the toggle widget, which is the label's for-value
		 * with -hpToggle appended: label for '...alert-toggle' gives button id
		 * '...alert-toggle-hpToggle'.
		 */
		public final ButtonToggle alertButton = new ButtonToggle(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-alert-toggle-hpToggle"));
		public final Text startingAtOnceLaterLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));
		public final TextField startingAtOnceLaterTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting"));
		/**
		 * This holds the shared DatePickerPopup singleton, so it is the same object that any other
		 * screen using that popup gets.
		 */
		public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;
		public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting-hourly']"));
		public final TextField startingAtHourlyTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting-hourly"));
		/**
		 * Unlike the other ids in this section, this one has no
		 * ssmc-vvset-consistencygroup-vcopy-add prefix.
		 */
		public final Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));
		/**
		 * The once/later, daily and advanced starting labels share the for-value
		 * ...-scheduleParam-starting. The daily and advanced labels narrow it with a .daily or
		 * .advanced ancestor class, while startingAtOnceLaterLabel uses no ancestor.
		 */
		public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));
		/**
		 * startingAtAdvancedTextField uses this same dailyTime id, so both fields locate the same
		 * input.
		 */
		public final TextField startingAtDailyTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-dailyTime"));
		/**
		 * This field, atWeeklyTimePickerPopup and startingAtAdvancedTimePickerPopup all hold
		 * TimePickerPopup.INSTANCE, so they are one object under three names.
		 */
		public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;
		public final Text runEveryWeeklyLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyDay']"));
		public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		public final Text atWeeklyTimeLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyTime']"));
		public final TextField atWeeklyTimeTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyTime"));
		public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;
		/**
		 * Each radio button is given both its input, by id, and the label whose for-attribute
		 * points to that input.
		 */
		public final RadioButton singleDailyRadioButton = new RadioButton(By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-single"), By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-single']"));
		public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-multiple"), By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-multiple']"));
		public final RadioButton monthlyRadioButton = new RadioButton(By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-monthly"), By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-monthly']"));
		public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
		/**
		 * The day check boxes are handled as one group rooted at the ...-days container, not as
		 * separate CheckBox fields.
		 */
		public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-vvset-consistencygroup-vcopy-add-days"));
		public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));
		public final TextField startingAtAdvancedTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-dailyTime"));
		public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;
	}

	/**
	 * Schedule section
	 */
	public final ScheduleSection scheduleSection = ScheduleSection.INSTANCE;

	/**Represent the Virtual copy options section in the dialog*/
	public static enum VirtualCopyOptionsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-options > label"));
		public final ExpanderButton snapshotExpanderButton = new ExpanderButton(By.id("ssmc-vvset-consistencygroup-vcopy-add-collapsible-vcopypanel"));
		public final CheckBox editVirtualCopyOptionsCheckBox = new CheckBox(By.id("ssmc-vvset-consistencygroup-vcopy-add-options-toggle"));
		public final Text volumeIdLabel = new Text(By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-autoId']"));
		public final ButtonToggle volumeIdButton = new ButtonToggle(By.id("ssmc-vvset-consistencygroup-vcopy-add-autoId-toggle-hpToggle"));
		public final Text retentionTimeLabel = new Text(By.id("vcopyretentiontime-label"));
		/**
		 * Retention and expiration each follow the same trio: a toggle, a text field and a unit
		 * menu found from the label for vcopyretentiontime or vcopyexpirationtime. These ids carry
		 * no dialog prefix.
		 */
		public final ButtonToggle retentionTimeButton = new ButtonToggle(By.id("vcopyretentiontime-toggle-hpToggle"));
		public final TextField retentionTimeTextField = new TextField(By.id("vcopyretentiontime"));
		public final SelectorMenu retentionTimeMenu = new SelectorMenu(By.cssSelector("label[for='vcopyretentiontime'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		/**
		 * The warning is matched by its data-localize key rather than by id, so it depends on that
		 * key staying on the div.
		 */
		public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));
		public final Text expirationTimeLabel = new Text(By.id("vcopyexpirationtime-label"));
		public final ButtonToggle expirationTimeButton = new ButtonToggle(By.id("vcopyexpirationtime-toggle-hpToggle"));
		public final TextField expirationTimeTextField = new TextField(By.id("vcopyexpirationtime"));
		public final SelectorMenu expirationTimeMenu = new SelectorMenu(By.cssSelector("label[for='vcopyexpirationtime'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		public final Text commentsLabel = new Text(By.cssSelector("label[data-localize='application.comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-vvset-consistencygroup-vcopy-add-comments"));
		/**
		 * Each future-date text's id is its time field's id with -futuredate appended.
		 */
		public final Text expirationTimeFutureDate = new Text(By.id("vcopyexpirationtime-futuredate"));
		public final Text retentionTimeFutureDate = new Text(By.id("vcopyretentiontime-futuredate"));
	}

	/**
	 * Virtual Copy Options section
	 */
	public final VirtualCopyOptionsSection vcopyOptionsSection = VirtualCopyOptionsSection.INSTANCE;

}
