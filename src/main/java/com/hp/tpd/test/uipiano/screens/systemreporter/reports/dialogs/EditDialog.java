/*
 * Models the report edit dialog of a web UI as a set of element locators for UI tests. EditDialog
 * passes its root and heading locators to BaseDialog and exposes four dialog-level controls
 * directly. The rest of the form's controls are grouped into eight nested enums, one per form
 * section, each with a single constant holding final element objects built from By locators. The
 * outer class links each section through a final field set to that enum's INSTANCE, so a test
 * reaches a control as dialog.section.field. No behaviour lives here, and the enum constants are
 * shared by every EditDialog object.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.AltSelectorMenu;
import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;

/**
 * Page object with no methods of its own; each public final field pairs an element type with a
 * selector, and the section fields at the end point at shared enum singletons rather than holding
 * per-object state.
 */
public class EditDialog extends BaseDialog {

	/**
	 * Created during class initialization; since the constructor is public, other instances can
	 * exist, but they all see the same section enum objects.
	 */
	public static final EditDialog INSTANCE = new EditDialog();

	/**
	 * Java runs the instance field initializers, including those declared below this constructor,
	 * right after super returns, so every field is set before construction finishes.
	 */
	public EditDialog() {
		// The first locator matches the edit section by class name; the second is a jQuery
		// selector whose :contains(Edit) matches an h1 inside the details header whose text
		// includes "Edit", so a heading without that word will not match. The last argument is the
		// name handed to BaseDialog.
		super(By.className("hp-details-edit-section"), 
				By.jQuery(".hp-details-header h1:contains(Edit)"), "Historical Edit Dialog");
	}

	/**
	 * Dialog-level menu kept outside the section enums, unlike most controls.
	 */
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-sr-reports-panel-edit-selector"));
	/**
	 * Matches by class alone, so any element carrying hp-form-message-text within the searched
	 * scope would match.
	 */
	public final Text editStatusText = new Text(By.cssSelector(".hp-form-message-text"));
	/**
	 * OK and Cancel are found by id; the string argument is the name each Button is given.
	 */
	public final Button okButton = new Button(By.id("ssmc-sr-reports-edit"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-sr-reports-edit-cancel"), "Cancel");
		
	/**
	 * Each section is an enum with one constant, so its fields are built once, when the enum class
	 * first initializes, which happens no later than the first EditDialog construction; nothing
	 * here is per-dialog state.
	 */
	public enum GeneralSettingsSection {
		INSTANCE;
		
		/**
		 * The child combinator "> label" matches only labels that are direct children of the
		 * general section container.
		 */
		public final Text subTitleText = new Text(By
				.cssSelector("#ssmc-sr-reports-edit-general > label"));
		
		public final Text reportNameLabel = new Text(By
				.cssSelector("label[for='ssmc-sr-reports-reportName']"));
		
		public final TextField reportNameTextField = new TextField(By
				.id("ssmc-sr-reports-reportName"));
		
		public final Text descriptionLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-description']"));
		
		public final TextField descriptionTextField = new TextField(
				By.id("ssmc-sr-reports-edit-description"));
		
		public final Text systemLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-system-label']"));
		
		public final Text systemText = new Text(
				By.id("ssmc-sr-reports-edit-system"));
		
		/**
		 * These access-type locators use create- ids rather than edit- ones; they match only if
		 * the edit form renders elements with exactly these ids.
		 */
		public final Text accessTypeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-accesstype']"));
		
		/**
		 * Each RadioButton gets two locators: the input by id and a label element selected through
		 * its own id attribute.
		 */
		public final RadioButton accessTypePrivateRadioButton = new RadioButton(
				By.id("ssmc-sr-reports-create-accesstype-makeprivate"), By
						.cssSelector("label[id='ssmc-sr-reports-create-accesstype-makeprivate-label']"));
		
		public final RadioButton accessTypePublicRadioButton = new RadioButton(
				By.id("ssmc-sr-reports-create-accesstype-makepublic"), By
						.cssSelector("label[id='ssmc-sr-reports-create-accesstype-makepublic-label']"));
		
		public final Text compareWithLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-report-compareWith-label']"));
		
		/**
		 * The input is found by id NONE1 inside the compare-with container; the second locator
		 * uses "+span", so only a span directly following that input matches.
		 */
		public final RadioButton compareWithNoneRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-compareWith-type #NONE1"), By
						.cssSelector("#ssmc-sr-reports-edit-compareWith-type > input[id='NONE1']+span"));
		
		public final RadioButton compareWithSystemsRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-compareWith-type #SYSTEMS2"), By
						.cssSelector("#ssmc-sr-reports-edit-compareWith-type > input[id='SYSTEMS2']+span"));
		
		/**
		 * Located through its _wrapper id, the element around the table, rather than the table
		 * element itself.
		 */
		public final Table compareWithSystemsTable = new Table(
				By.id("ssmc-sr-reports-objects-comapreWith-table_wrapper"));
		
		/**
		 * Found by a bare id with no report prefix; the string is the name given to the Button.
		 */
		public final Button addSystemsButton = new Button(
				By.id("ssmc-add-systems-btn"), "Add systems");
	}
	
	/**
	 * Time range controls; two radio buttons choose between an interval and a specific time, and
	 * the fields below belong to one choice or the other.
	 */
	public enum TimeSettingsSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(By
				.cssSelector("#ssmc-sr-reports-edit-timeReport-sampling > label"));
		
		public final Text reportTypeLabel = new Text(By
				.cssSelector("label[for='ssmc-sr-reports-edit-report-type-label']"));
		
		/**
		 * Same input plus adjacent-span pattern as the compare-with radio buttons, scoped to the
		 * report-type container.
		 */
		public final RadioButton timeIntervalRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-report-type #VSTIME1"), By
						.cssSelector("#ssmc-sr-reports-edit-report-type > input[id='VSTIME1']+span"));
		
		public final RadioButton specificTimeRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-report-type #ATTIME2"), By
						.cssSelector("#ssmc-sr-reports-edit-report-type > input[id='ATTIME2']+span"));
		
		public final Text timeIntervalLabel = new Text(By
				.cssSelector("label[for='ssmc-sr-reports-edit-timeInterval']"));
		
		/**
		 * The "~" combinator finds any later sibling of the label with class hp-form-content, then
		 * descends to .hp-select; if the menu's container moved before its label in the DOM, this
		 * would stop matching.
		 */
		public final AltSelectorMenu timeIntervalMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-timeInterval']  ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final Text fromDateLabel = new Text(By
				.cssSelector("label[for='ssmc-sr-reports-edit-fromDate-datepicker']"));
		
		public final TextField fromDateTextField = new TextField(
				By.id("ssmc-sr-reports-edit-fromDate-datepicker"));
		
		/**
		 * fromDatePopup, toDatePopup and specifyTimeDatePopup all hold DatePickerPopup.INSTANCE;
		 * nothing in this class ties a popup to its text field, so the three names refer to one
		 * object.
		 */
		public final DatePickerPopup fromDatePopup = DatePickerPopup.INSTANCE;

		public final Text toDateLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-toDate-datepicker']"));
		
		public final TextField toDateTextField = new TextField(
				By.id("ssmc-sr-reports-edit-toDate-datepicker"));
		
		public final DatePickerPopup toDatePopup = DatePickerPopup.INSTANCE;
		
		public final Text atTimeIntervalLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-atTimeInterval']"));
		
		/**
		 * Same label-sibling lookup as timeIntervalMenu and typed AltSelectorMenu; samplingMenu
		 * and periodMenu below use the same selector shape but the SelectorMenu class.
		 */
		public final AltSelectorMenu atTimeIntervalMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-atTimeInterval'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final Text specifyTimeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-specify-time']"));
		
		public final TextField specifyTimeTextField = new TextField(
				By.id("ssmc-sr-reports-edit-specify-time"));
		
		public final DatePickerPopup specifyTimeDatePopup = DatePickerPopup.INSTANCE;
		
		public final Text samplingLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-timeResolution']"));
		
		public final SelectorMenu samplingMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-timeResolution'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final Text periodLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-period']"));
		
		public final SelectorMenu periodMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-period'] ~ .hp-form-content .hp-select-form .hp-select"));

	}
	
	/**
	 * Controls for choosing objects: three radio buttons pick all objects, individual objects or
	 * rules, with a table and add/remove buttons for the last two choices.
	 */
	public enum ObjectSelectionSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(By
				.cssSelector("#ssmc-sr-reports-edit-object-selection > label"));
		
		/**
		 * The label locator here uses "~ span", matching every later sibling span, while
		 * selectObjectsRadioButton uses "+ span", matching only the directly adjacent one.
		 */
		public final RadioButton allObjectsRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #ALL1"),
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #ALL1 ~ span"));
		
		public final RadioButton selectObjectsRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #SELECTED2"),
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #SELECTED2 + span"));
		
		/**
		 * [id*='ATTRIBUTE'] matches any id containing that substring inside the panel, so it
		 * matches every such element there, not one exact id.
		 */
		public final RadioButton selectObjectRulesRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel [id*='ATTRIBUTE']"),
				By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel [id*='ATTRIBUTE'] + span"));
		
		public final Text notificationText = new Text(
				By.cssSelector("#ssmc-sr-reports-all-objects-notify > div > span"));

		public final ExpanderButton objectsExpanderButton = new ExpanderButton(
				By.id("ssmc-sr-reports-edit-object-collapse"));
		
		/**
		 * Found by a bare id with no section prefix, so it matches wherever an element with that
		 * id appears.
		 */
		public final Text selectedObjCountText = new Text(
				By.id("objectIndividualCount"));
		
		public final Table filterByObjectsTable = new Table(
				By.id("ssmc-sr-reports-objects-edit-table_wrapper"));
		
		public final Button addObjectButton = new Button(
				By.id("ssmc-add-objects-btn"), "Add objects");
		
		public final Button removeObjectButton = new Button(
				By.id("ssmc-remove-objects-btn"), "Remove objects");
		
		public final Text objSelectionTableText = new Text(
				By.id("tour-associations-message"));
		
		/**
		 * A second table in the same section, separate from filterByObjectsTable, with its own add
		 * and remove buttons below.
		 */
		public final Table filterByRulesTable = new Table(
				By.id("ssmc-sr-reports-attribute-edit-table_wrapper"));
		
		public final Button addRuleButton = new Button(
				By.id("ssmc-add-attribute-btn"), "Add rules");
		
		public final Button removeRuleButton = new Button(
				By.id("ssmc-remove-attribute-btn"), "Remove rules");
		
		public final Text plotLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.createChart.aggregate_label']"));
		
		/**
		 * Each plot CheckBox gets its input by id and a later sibling span as its second locator.
		 */
		public final CheckBox individualSeriesCheckbox = new CheckBox(
				By.id("INDIVIDUAL1"), By.cssSelector("#INDIVIDUAL1 ~ span"));
		
		public final CheckBox aggregatedSeriesCheckbox = new CheckBox(
				By.id("AGGREGATED2"), By.cssSelector("#AGGREGATED2 ~ span"));
	}
	
	/**
	 * Chart options; most menus are found through the label that comes before them.
	 */
	public enum ChartOptionsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By
				.cssSelector("#ssmc-sr-reports-edit-chart-options > label"));

		public final Text compareByLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compareBy-label']"));

		/**
		 * The second argument is one literal string passed unchanged to ButtonToggle;
		 * seperateReadWriteToggle, scheduleEmailToggle and setNewRecurrenceToggle pass the same
		 * text.
		 */
		public final ButtonToggle compareByToggle = new ButtonToggle(
				By.id("ssmc-sr-reports-compareBy-hpToggle"),
				"EnabledDisabled");

		public final Text directionLabel = new Text(By
				.cssSelector("label[for='ssmc-sr-reports-edit-compare-direction-label']"));

		/**
		 * "+ .hp-select-form" requires the form to be the label's immediate next sibling, unlike
		 * the "~" lookups in other sections; numberMenu and metricMenu use the same pattern.
		 */
		public final SelectorMenu directionMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compare-direction-label'] + .hp-select-form .hp-select"));

		public final Text numberLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compare-number-label']"));

		public final SelectorMenu numberMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compare-number-label'] + .hp-select-form .hp-select"));

		public final Text metricLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compare-mertic-label']"));

		public final SelectorMenu metricMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-compare-mertic-label'] + .hp-select-form .hp-select"));

		public final Text objectCountLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-metric-plot-label']"));

		/**
		 * Anchored on its panel container rather than its label, so objectCountLabel and this menu
		 * are found through different elements.
		 */
		public final SelectorMenu objectCountMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-edit-metric-plot .hp-form-content .hp-select-form .hp-select"));

		public final Text groupByLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-groupBy-label']"));
		
		public final Text groupByText = new Text(
				By.cssSelector("#ssmc-sr-reports-edit-group-by > span"));

		/**
		 * groupByText and this group share the container id; the Text matches spans that are
		 * direct children of it.
		 */
		public final CheckBoxGroup groupByCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-edit-group-by"));
		
		public final Text orderByLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-orderby']"));
		
		/**
		 * The child combinators "> .hp-select-form > .hp-select" require each level to be a direct
		 * child, which is stricter than the descendant spaces used in TimeSettingsSection.
		 */
		public final AltSelectorMenu orderByMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-orderby'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		public final Text ioTimeLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.ioTime']"));
		
		/**
		 * Min and max menus are anchored on separate labels by their for attribute, while
		 * ioTimeLabel matches by its data-localize key, so renaming that key breaks only the label
		 * lookup.
		 */
		public final AltSelectorMenu minIOTimeMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-ioTime-min'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		public final AltSelectorMenu maxIOTimeMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-ioTime-max'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		public final Text ioSizeLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.ioSize']"));
		
		public final AltSelectorMenu minIOSizeMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-ioSize-min'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		public final AltSelectorMenu maxIOSizeMenu = new AltSelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-ioSize-max'] ~ .hp-form-content > .hp-select-form > .hp-select"));
		
		public final Text ioTypesLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.ioTypes']"));
		
		public final CheckBoxGroup ioTypesCheckboxGroup = new CheckBoxGroup(
				By.cssSelector("#ssmc-sr-reports-edit-ioTypes"));
		
		public final Text showChartLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-mertic-label']"));
		
		public final Text showChartText = new Text(
				By.cssSelector("#ssmc-sr-reports-edit-mertic > span"));
		
		public final CheckBoxGroup showChartCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-edit-mertic"));
		
		public final Text accessCountLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.accessCount_label']"));
		
		public final AltSelectorMenu accessCountMenu = new AltSelectorMenu(
				By.cssSelector("#ssmc-sr-reports-edit-accessCountPanel  > .hp-form-content > .hp-select-form > .hp-select"));
		
		public final Text chartDetailsLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.chartDetails_label']"));
		
		public final AltSelectorMenu chartDetailsMenu = new AltSelectorMenu(
				By.cssSelector("#ssmc-sr-reports-edit-chartDetailsPanel  > .hp-form-content > .hp-select-form > .hp-select"));
		
		public final Text cumulativeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-cumulative']"));
		
		/**
		 * Built with the input locator alone, unlike the two-locator CheckBox fields in
		 * ObjectSelectionSection.
		 */
		public final CheckBox cumulativeCheckbox = new CheckBox(
				By.id("ssmc-sr-reports-cumulative"));
		
		public final Text seperateReadWriteLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-readWrite']"));

		public final ButtonToggle seperateReadWriteToggle = new ButtonToggle(
				By.id("ssmc-sr-reports-readWrite-hpToggle"),
				"EnabledDisabled");
		
		/**
		 * Same input plus "+span" pattern as the other radio buttons, scoped to the stat-type
		 * container.
		 */
		public final RadioButton remoteStatsRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-orderByStatType #REMOTE2"), By
						.cssSelector("#ssmc-sr-reports-edit-orderByStatType > input[id='REMOTE2']+span"));
		
		public final RadioButton localStatsRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-orderByStatType #LOCAL1"), By
						.cssSelector("#ssmc-sr-reports-edit-orderByStatType > input[id='LOCAL1']+span"));
		
		public final Text statTypeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-statType-label']"));
		
		public final CheckBoxGroup statTypeCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-edit-statType"));
		
		public final Text statTypeText = new Text(
				By.cssSelector("#ssmc-sr-reports-edit-statType > span"));
		
	}
	
	/**
	 * Polling interval: one text field, its label, and a units text.
	 */
	public enum TimeSelectionSection {
		INSTANCE;
		
		public final Text subTitleText = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.timeSelection']"));
		
		public final Text pollingIntervalLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-timeSelection-label']"));
		
		public final TextField pollingIntervalTextField = new TextField(
				By.id("ssmc-sr-reports-timeSelection"));
		
		/**
		 * The units text is itself a label element, located by its for attribute.
		 */
		public final Text pollingIntervalUnitsText = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-polling-label']"));
	}
	
	/**
	 * Scheduling controls: a pattern menu, a name, start-time fields for each recurrence, alert
	 * and email toggles, and advanced recurrence choices.
	 */
	public enum ScheduleOptionsSection {
		INSTANCE;
		
		public final SelectorMenu schedulePatternMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-pattern'] ~ .hp-form-content .hp-select-form .hp-select"));
				
		public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-weeklyDay'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final TextField scheduleNameTextField = new TextField(
				By.id("ssmc-sr-reports-edit-scheduleParam-scheduleName"));
		
		/**
		 * Built with the one-argument ButtonToggle constructor from a label locator; the toggle on
		 * the next field uses the hpToggle id plus text instead.
		 */
		public final ButtonToggle scheduleAlertlable = new ButtonToggle(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-alert-toggle']"));
		public final ButtonToggle scheduleAlertToggle = new ButtonToggle(
				By.id("ssmc-sr-reports-edit-scheduleParam-alert-toggle-hpToggle"),
				"Generate if task failedDo not generate if task failed");
		
		public final TextField startingAt = new TextField(
				By.id("ssmc-sr-reports-edit-scheduleParam-starting"));
		public final TextField startingAthourly = new TextField(
				By.id("ssmc-sr-reports-edit-scheduleParam-starting-hourly"));
		
		public final TextField startingAtweekly = new TextField(
				By.id("ssmc-sr-reports-edit-scheduleParam-weeklyTime"));
		
		/**
		 * Also DatePickerPopup.INSTANCE, the same object as the popup fields in
		 * TimeSettingsSection.
		 */
		public final DatePickerPopup startingAtDatePopup = DatePickerPopup.INSTANCE;
		
		public final TextField startingAtdaily = new TextField(
				By.id("ssmc-sr-reports-edit-scheduleParam-dailyTime"));

		public final Text startingAtLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-starting']"));

		public final Text startingAtweeklyLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-weeklyTime']"));

		/**
		 * The element must carry every listed class at once, then "> label" takes its direct child
		 * label; if any of those classes changes, for example a different advancedType class, the
		 * match fails.
		 */
		public final Text startingAtdailyLabel = new Text(
				By
						.cssSelector(".hp-form-item.scheduler.recurrence-option.daily.advanced.advancedType-single.advancedType-monthly>label"));
		
		public final ButtonToggle scheduleEmaillable = new ButtonToggle(
				By.cssSelector("label[data-localize='systemreporter.srreports.editChart.ScheduleEmail_label']"));
		
		public final ButtonToggle scheduleEmailToggle = new ButtonToggle(
				By.id("ssmc-sr-reports-editChart-enableEmail-hpToggle"),
				"EnabledDisabled");
		
		/**
		 * These radio buttons pair an input id with a label whose for attribute names that input.
		 */
		public final RadioButton multipleDailyRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-advanced-multiple"), By
						.cssSelector("label[for='ssmc-sr-reports-edit-advanced-multiple']"));
		
		public final RadioButton multipleMonthlyRadioButton = new RadioButton(
				By.cssSelector("#ssmc-sr-reports-edit-advanced-monthly"), By
						.cssSelector("label[for='ssmc-sr-reports-edit-advanced-monthly']"));

		public final CheckBoxGroup dyasCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-edit-days"));

		public final SelectorMenu runEverydailyMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-advancedMultiple-runEvery'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		/**
		 * The time-range ids carry no report prefix, so they match any element with those ids.
		 */
		public final RadioButton hours24RadioButton = new RadioButton(
				By.cssSelector("#time-range-24hrs"), By
						.cssSelector("label[for='time-range-24hrs']"));
		public final RadioButton workingHoursRadioButton = new RadioButton(
				By.cssSelector("#time-range-working-hrs"), By
						.cssSelector("label[for='time-range-working-hrs']"));
		public final RadioButton nonWorkingHoursRadioButton = new RadioButton(
				By.cssSelector("#time-range-non-working-hrs"), By
						.cssSelector("label[for='time-range-non-working-hrs']"));

		public final SelectorMenu recurEveryMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-edit-scheduleParam-advanced-monthly-dayOfMonth'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final ButtonToggle setNewRecurrenceToggle = new ButtonToggle(
				By.id("ssmc-sr-reports-edit-setRecurrence-toggle-hpToggle"),
				"EnabledDisabled");
		/**
		 * Like scheduleAlertlable, built with the one-argument constructor, here from a
		 * data-localize label locator.
		 */
		public final ButtonToggle setNewRecurrencelable = new ButtonToggle(
				By.cssSelector("label[data-localize='schedules.scheduler.setRecurrence']"));
	}
	
	/**
	 * Controls for adding health components: a component table, menus and check box groups
	 * describing a component, and buttons to add more or cancel.
	 */
	public enum ComponentOptionsSection {
		INSTANCE;
		
		public final Button addComponentButton = new Button(
				By.id("ssmc-sr-reports-add-health-component"), "Add component");
		
		public final Table componentTable = new Table(
				By.id("ssmc-sr-reports-add-health-component-table"));

		public final Text categoryLable = new Text(
				By.id("ssmc-sr-reports-health-dialog-edit-category-label"));
		
		public final SelectorMenu categoryMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-health-dialog-category'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		/**
		 * Located by the id of the components input; this is the only ComboSelectorMenu in the
		 * class.
		 */
		public final ComboSelectorMenu componentValueMenu = new ComboSelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-dialog-components-input"));
		
		public final SelectorMenu dataTypeMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-health-dialog-data-types'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final SelectorMenu objectCountMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-health-dialog-objects-count'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final CheckBoxGroup groupByCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-health-dialog-groupBy"));
		
		public final CheckBoxGroup metricTypeCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-health-metric-types"));
		
		/**
		 * These labels use createChart localize keys and create- for attributes.
		 */
		public final Text ioTimeLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioTime']"));
		
		public final Text minIOTimeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-min']"));
		
		/**
		 * Positional lookup: nth-child(2) and nth-child(4) pick the second and fourth children of
		 * the panel's div, provided they are spans. Min menus take the second child and max menus
		 * the fourth, so inserting an element before them shifts both.
		 */
		public final SelectorMenu minIOTimeMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(2) > div > div"));
		
		public final Text maxIOTimeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-max']"));
		
		public final SelectorMenu maxIOTimeMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(4) > div > div"));
		
		public final Text ioSizeLabel = new Text(
				By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioSize']"));
		
		public final Text minIOSizeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-min']"));
		
		public final SelectorMenu minIOSizeMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-ioSize-panel > div > span:nth-child(2) > div > div"));
		
		public final Text maxIOSizeLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-max']"));
		
		public final SelectorMenu maxIOSizeMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-ioSize-panel > div > span:nth-child(4) > div > div"));
		
		public final Text accessCountLabel = new Text(
				By.cssSelector("label[for='ssmc-sr-reports-create-accessCount']"));
		
		/**
		 * Path goes from the panel through a direct div child into div.hp-select-form and then its
		 * direct div child.
		 */
		public final SelectorMenu accessCountMenu = new SelectorMenu(
				By.cssSelector("#ssmc-sr-reports-health-access-count-panel > div > div.hp-select-form > div"));
		
		public final CheckBoxGroup ioTypeCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-health-ioTypes-panel"));
		
		public final SelectorMenu compareMetricMenu = new SelectorMenu(
				By.cssSelector("label[for='ssmc-sr-reports-health-dialog-comapre-metric'] ~ .hp-form-content .hp-select-form .hp-select"));
		
		public final Button addMoreComponentButton = new Button(
				By.id("ssmc-sr-reports-addbtn-addplusbtn"), "Add +");
		
		/**
		 * Matches the input whose rel attribute equals the whole quoted value, not a substring.
		 */
		public final Button cancelComponentButton = new Button(
				By.cssSelector("input[rel='localize[core.details.cancel]']"), "Cancel");
		
	}
	
	/**
	 * Two check box groups, each found by id.
	 */
	public enum PDFOptionsSection {
		INSTANCE;
		
		public final CheckBoxGroup performanceDataTypeCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-health-performance-dataTypes"));
		
		public final CheckBoxGroup includeCheckboxGroup = new CheckBoxGroup(
				By.id("ssmc-sr-reports-health-includes"));
	}
	
	/**
	 * Each section field holds that enum's single constant, so dialog.generalSettings and
	 * GeneralSettingsSection.INSTANCE are one object, and every EditDialog reads the same
	 * elements.
	 */
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	
	public final ObjectSelectionSection objSelectionSettings = ObjectSelectionSection.INSTANCE;
	
	public final TimeSettingsSection timeSettings = TimeSettingsSection.INSTANCE;
	
	public final ChartOptionsSection chartOptionsSettings = ChartOptionsSection.INSTANCE;
	
	public final TimeSelectionSection timeSelectionSection = TimeSelectionSection.INSTANCE;
	
	public final ScheduleOptionsSection scheduleOptionsSettings = ScheduleOptionsSection.INSTANCE;
	
	public final ComponentOptionsSection componentOptionsSettings = ComponentOptionsSection.INSTANCE;
	
	/**
	 * Last section link; like the others, it holds the enum constant itself rather than a copy.
	 */
	public final PDFOptionsSection pdfOptionsSettings = PDFOptionsSection.INSTANCE;

}
