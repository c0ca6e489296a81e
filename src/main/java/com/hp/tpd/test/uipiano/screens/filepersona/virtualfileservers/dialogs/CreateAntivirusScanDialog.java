/*
 * Describes the Create Antivirus Scan dialog as locators: the selector menu and action buttons on
 * the dialog itself, plus two nested single-constant enums for the General and Schedule sections,
 * reached through the general and schedule fields. A test reaches a control by chaining, for
 * example INSTANCE.schedule.weeklyDayMenu. The schedule section holds controls for the later,
 * hourly, daily, weekly and advanced patterns; the code here only defines where each control is
 * found.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class CreateAntivirusScanDialog extends BaseDialog {

	/**
	 * Created when the class is initialized. The BaseDialog constructor runs first and the field
	 * initializers after it, so every field is set once INSTANCE exists. Because the constructor
	 * is public, other instances can still be built.
	 */
	public static final CreateAntivirusScanDialog INSTANCE = new CreateAntivirusScanDialog();

	public CreateAntivirusScanDialog() {
		// The outer locator is the hp-details-add-section class, not the dialog container the
		// other dialogs use. The heading is matched with jQuery :contains, a case-sensitive
		// substring test on the h1 text.
		super(By.className("hp-details-add-section"),
				By.jQuery(".hp-details-header h1:contains(Create Antivirus Scan)"));
	}

	public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
			By.id("ssmc-file-mtrees-panel-createAVScan-selector"));
	/**
	 * okButton and createButton are built from the same id and differ only in their label
	 * argument, so both point at one element on the page.
	 */
	public final Button okButton = new Button(By.id("ssmc-file-mtrees-createAVScan-create"), "OK");
	public final Button createButton = new Button(By.id("ssmc-file-mtrees-createAVScan-create"), "Create");
	public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-createAVScan-cancel"), "Cancel");

	/**
	 * Locators for the General section: its subtitle and the label and value pairs for system and
	 * virtual file server. As an enum, its single constant is created on first use of the type.
	 */
	public enum GeneralSection {
		INSTANCE;

		public final Text subtitleText = new Text(
				By.jQuery("label[data-localize='file.mtrees.createAVScan.general.title']"));

		public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-system']"));
		public final Text systemText = new Text(By.id("ssmc-file-mtrees-createAVScan-system"));

		public final Text virtualFileServerLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-vfs']"));
		public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-createAVScan-vfs"));

	}

	/**
	 * Same object as GeneralSection.INSTANCE, so callers write dialog.general.systemText.
	 */
	public final GeneralSection general = GeneralSection.INSTANCE;

	/**
	 * Locators for the Schedule section, grouped by pattern. Where the same id or for target
	 * appears in more than one pattern block, the selector is narrowed by a parent class.
	 */
	public enum ScheduleSection {
		INSTANCE;

		public final Text subtitleText = new Text(By.jQuery("label[data-localize='provisioning.common.schedule']"));

		public final Text schedulePatternLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-pattern']"));
		/**
		 * Reaches the select widget from the pattern label through any later sibling
		 * .hp-form-content, then its direct .hp-select-form child, then the .hp-select inside.
		 * weeklyDayMenu uses the same path.
		 */
		public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-file-mtrees-createAVScan-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

		public final Text scheduleNameLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-scheduleName']"));
		public final TextField scheduleNameTextField = new TextField(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-scheduleName"));

		public final Text stateLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-state-toggle']"));
		/**
		 * The toggle is found by its id with an -hpToggle suffix, while its label names the id
		 * without that suffix.
		 */
		public final ButtonToggle stateToggleButton = new ButtonToggle(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-state-toggle-hpToggle"));

		public final Text alertLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-alert-toggle']"));
		public final ButtonToggle alertToggleButton = new ButtonToggle(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-alert-toggle-hpToggle"));

		//Later section
		public final Text startingAtLaterLabel = new Text(
				By.cssSelector(".later > label[for='ssmc-file-mtrees-createAVScan-scheduleParam-starting']"));
		/**
		 * The '-starting' id is also the for target of the daily and advanced starting labels.
		 * That is why those labels are narrowed by the .later, .daily and .advanced parent
		 * classes.
		 */
		public final TextField onceLaterTextField = new TextField(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-starting"));
		/**
		 * Refers to the shared DatePickerPopup.INSTANCE, not a popup of its own.
		 */
		public final DatePickerPopup onceLaterDatePickerPopup = DatePickerPopup.INSTANCE;

		//Hourly section
		public final Text startingAtHourlyLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-starting-hourly']"));
		public final TextField hourlyTextField = new TextField(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-starting-hourly"));
		public final Text hourlyUnitsText = new Text(By.cssSelector("label[data-localize='schedules.scheduler.minutesAfter']"));

		//Daily section
		public final Text startingAtDailyLabel = new Text(
				By.cssSelector(".daily > label[for='ssmc-file-mtrees-createAVScan-scheduleParam-starting']"));
		/**
		 * The dailyTime id is also used by advancedTextField. Each selector reaches it through its
		 * own parent class, and this one takes the div child of .daily.
		 */
		public final TextField dailyTextField = new TextField(By.cssSelector(".daily > div > #ssmc-file-mtrees-createAVScan-scheduleParam-dailyTime"));
		/**
		 * dailyTimePickerPopup, weeklyTimePickerPopup and advancedTimePickerPopup are all the same
		 * TimePickerPopup.INSTANCE object.
		 */
		public final TimePickerPopup dailyTimePickerPopup = TimePickerPopup.INSTANCE;

		//Weekly section
		public final Text runEveryLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-weeklyDay']"));
		public final SelectorMenu weeklyDayMenu = new SelectorMenu(By.cssSelector(
				"label[for='ssmc-file-mtrees-createAVScan-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

		public final Text weeklyAtLabel = new Text(
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-scheduleParam-weeklyTime']"));
		public final TextField weeklyTextField = new TextField(
				By.id("ssmc-file-mtrees-createAVScan-scheduleParam-weeklyTime"));
		public final TimePickerPopup weeklyTimePickerPopup = TimePickerPopup.INSTANCE;

		//Advanced section
		public final RadioButton singleDailyRadioButton = new RadioButton(
				By.id("ssmc-file-mtrees-createAVScan-advanced-single"),
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-advanced-single']"));
		/**
		 * Like the single-daily option above, each radio button takes two locators: the input by
		 * id and its label by for attribute.
		 */
		public final RadioButton multipleDailyRadioButton = new RadioButton(
				By.id("ssmc-file-mtrees-createAVScan-advanced-multiple"),
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-advanced-multiple']"));
		public final RadioButton monthlyRadioButton = new RadioButton(
				By.id("ssmc-file-mtrees-createAVScan-advanced-monthly"),
				By.cssSelector("label[for='ssmc-file-mtrees-createAVScan-advanced-monthly']"));

		public final Text daysLabel = new Text(
				By.cssSelector("label[data-localize='schedules.scheduler.days']"));
		/**
		 * The day checkboxes are reached together as one group through their container id.
		 */
		public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-file-mtrees-createAVScan-days"));
		
		public final Text startingAtAdvancedLabel = new Text(
				By.cssSelector(".advanced > label[for='ssmc-file-mtrees-createAVScan-scheduleParam-starting']"));
		/**
		 * Reaches the dailyTime field under the .advanced block, the counterpart of
		 * dailyTextField's .daily path.
		 */
		public final TextField advancedTextField = new TextField(By.cssSelector(".advanced > div > #ssmc-file-mtrees-createAVScan-scheduleParam-dailyTime"));
		public final TimePickerPopup advancedTimePickerPopup = TimePickerPopup.INSTANCE;

	}

	/**
	 * Same object as ScheduleSection.INSTANCE, so callers write dialog.schedule followed by the
	 * field name.
	 */
	public final ScheduleSection schedule = ScheduleSection.INSTANCE;
}
