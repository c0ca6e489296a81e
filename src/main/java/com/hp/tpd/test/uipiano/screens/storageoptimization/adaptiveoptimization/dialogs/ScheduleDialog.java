/*
 * Describes the schedule form as element wrappers for UI tests. BaseDialog receives the form
 * container and a header locator. The dialog holds a section selector, Cancel and Schedule
 * buttons, and status and subtitle texts. Four nested single-constant enums hold each section's
 * controls, and the dialog's fields point at those constants. Tests reach an element by chaining
 * fields, such as ScheduleDialog.INSTANCE.settingsSection.maxRunTime. Many menus are found from
 * their label's data-localize key rather than by id.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class ScheduleDialog extends BaseDialog {

    /**
     * Shared instance, created when the class initializes. The constructor is public, so further
     * instances can be built, each wrapping the same locators.
     */
    public static final ScheduleDialog INSTANCE = new ScheduleDialog();

    public ScheduleDialog() {
        // The first locator finds the container by class. The second finds an h1 under
        // .hp-details-header whose text contains "Schedule" (jQuery :contains, a case-sensitive
        // substring test). A header "Create Schedule" matches; one reading only "schedule" does
        // not.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Schedule)"));
    }

    /**
     * Scoped under the createSchedule page id, so a .hp-panel-selector in another page's header is
     * not matched.
     */
    public final SelectorMenu selectSection = new SelectorMenu(
            By.cssSelector("#ssmc-aoconfig-createSchedule-page > .hp-details-header >.hp-panel-selector"));

    public final Button cancelButton = new Button(By.id("ssmc-aoconfig-createEdit-cancel"), "Cancel");

    /**
     * Located by class alone, so it matches any element carrying hp-form-message-summary, not one
     * tied to this form.
     */
    public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
    public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-scheduleSection > label"));
    /**
     * Matches .hp-button elements that are direct children of .hp-form-controls, with "Schedule"
     * passed as the button's text.
     */
    public final Button scheduleButton = new Button(By.cssSelector(".hp-form-controls >.hp-button"), "Schedule");

    /**
     * These four fields return the nested enums' constants, so a section is reachable through the
     * dialog instance or statically through the enum.
     */
    public final GeneralSection generalSection = GeneralSection.INSTANCE;
    public final SettingsSection settingsSection = SettingsSection.INSTANCE;
    public final DataAnalysisIntervalSection dataAnalysisIntervalSection = DataAnalysisIntervalSection.INSTANCE;
    public final OptimizeScheduleSection optimizeScheduleSettings = OptimizeScheduleSection.INSTANCE;

    public enum GeneralSection {
        INSTANCE;

    }

    /**
     * Input fields here are found by their form name attribute; the compact-mode menu is found
     * through its label.
     */
    public enum SettingsSection {
        INSTANCE;

        public final TextField maxRunTime = new TextField(By.name("maxRunHours"));

        /**
         * The ~ combinator takes a .hp-form-content that follows the label with this data-localize
         * key as a sibling. It then steps through .hp-select-form to the .hp-select child, so the
         * menu is tied to its label key rather than an id.
         */
        public final SelectorMenu compactModeMenu = new SelectorMenu(
                By.cssSelector("label[data-localize='provisioning.ao-configs.schedule.compactMode'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final TextField minIOPS = new TextField(By.name("minIOPS"));

        public final ButtonToggle analyzeButton = new ButtonToggle(By.name("analyzeOnly"));

    }

    /**
     * Each analysis setting pairs a text field found by name with a menu reached from its label's
     * data-localize key by the same sibling path.
     */
    public enum DataAnalysisIntervalSection {

        INSTANCE;

        public final TextField setAnalysisStart = new TextField(By.name("measureStart"));

        public final SelectorMenu setAnalysisMenu = new SelectorMenu(
                By.cssSelector("label[data-localize='provisioning.ao-configs.schedule.startAnalysis'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final TextField durationTextField = new TextField(By.name("measureDuration"));

        public final SelectorMenu durationMenu = new SelectorMenu(
                By.cssSelector("label[data-localize='provisioning.ao-configs.schedule.analysisDuration'] ~ .hp-form-content > .hp-select-form > .hp-select"));

    }

    /**
     * Holds locators for the inputs of several schedule patterns side by side. Field name prefixes
     * group them: OnceLater, Hourly, Daily, Weekly, Advanced. The class keeps no record of which
     * pattern is selected in schedulePatternMenu.
     */
    public enum OptimizeScheduleSection {
        INSTANCE;
        public final Text schedulePatternLabel = new Text(
                By.cssSelector("label[data-localize='schedules.scheduler.schedulePattern']"));

        public final SelectorMenu schedulePatternMenu = new SelectorMenu(
                By.cssSelector("label[data-localize='schedules.scheduler.schedulePattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text scheduleNameLabel = new Text(
                By.cssSelector("label[data-localize='schedules.scheduler.scheduleName']"));

        public final TextField scheduleNameTextField = new TextField(By.name("scheduleName"));

        public final Text alertLabel = new Text(
                By.cssSelector("label[data-localize='application.alert']"));

        /**
         * This matches the scheduler's .hp-toggle with tabindex 0, whether the alert toggle is on
         * or off.
         */
        public final ButtonToggle alertButton = new ButtonToggle(
                By.cssSelector(".ssmcscheduler .hp-form-content .hp-toggle[tabindex='0']"));

        /**
         * startingAtOnceLaterLabel and startingAtHourlyLabel use the identical selector, so both
         * match the same label elements. The daily and advanced variants below narrow it with a
         * .daily or .advanced ancestor.
         */
        public final Text startingAtOnceLaterLabel = new Text(
                By.cssSelector("label[data-localize='schedules.scheduler.startingAt']"));

        public final TextField startingAtOnceLaterTextField = new TextField(By.name("dateTime"));

        /**
         * DatePickerPopup.INSTANCE is one shared object, so this field reaches the same popup as
         * any other reference to that constant.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;

        public final Text startingAtHourlyLabel = new Text(
                By.cssSelector("label[data-localize='schedules.scheduler.startingAt']"));

        public final TextField startingAtHourlyTextField = new TextField(
                By.id("prov-aoscheduler-1-scheduleParam-starting-hourly"));

        public final Text startingAtHourlyUnitsLabel = new Text(
                By.id("scheduleParam-minutesAfter"));

        public final Text startingAtDailyLabel = new Text(
                By.cssSelector(".daily label[data-localize='schedules.scheduler.startingAt']"));

        public final TextField startingAtDailyTextField = new TextField(
                By.id("prov-aoscheduler-0-scheduleParam-dailyTime"));

        /**
         * startingAtDaily, atWeekly, startingAtAdvanced and OnceNow pickers all hold
         * TimePickerPopup.INSTANCE. They are one object; their different names do not select
         * different popups.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;

        /**
         * The weekly label and menu are found through the label's for attribute. The menu then
         * uses the same sibling path as the label-key menus.
         */
        public final Text runEveryWeeklyLabel = new Text(
                By.cssSelector("label[for='prov-aoscheduler-1-scheduleParam-weeklyDay']"));

        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(
                By.cssSelector("label[for='prov-aoscheduler-1-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text atWeeklyTimeLabel = new Text(
                By.cssSelector("label[for='prov-aoscheduler-1-scheduleParam-weeklyTime']"));

        public final TextField atWeeklyTimeTextField = new TextField(
                By.id("prov-aoscheduler-1-scheduleParam-weeklyTime"));

        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        /**
         * Each radio button gets two locators: the input by id, and the label whose for attribute
         * names that same id.
         */
        public final RadioButton singleDailyRadioButton = new RadioButton(
                By.id("prov-aoscheduler-1-advanced-single"),
                By.cssSelector("label[for='prov-aoscheduler-1-advanced-single']"));

        public final RadioButton multipleDailyRadioButton = new RadioButton(
                By.id("prov-aoscheduler-1-advanced-multiple"),
                By.cssSelector("label[for='prov-aoscheduler-1-advanced-multiple']"));

        public final RadioButton monthlyRadioButton = new RadioButton(By.id("prov-aoscheduler-1-advanced-monthly"),
                By.cssSelector("label[for='prov-aoscheduler-1-advanced-monthly']"));

        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));

        /**
         * The whole day checkbox set is wrapped through one container id.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("prov-aoscheduler-1-days"));

        public final Text startingAtAdvancedLabel = new Text(
                By.cssSelector(".advanced label[data-localize='schedules.scheduler.startingAt']"));

        /**
         * Finds the input named dailytime inside the form content of an item carrying the
         * scheduler, recurrence-option and daily classes.
         */
        public final TextField startingAtAdvancedTextField = new TextField(
                By.cssSelector(".hp-form-item.scheduler.recurrence-option.recurrence-option.daily >.hp-form-content input[name='dailytime']"));

        public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;

        public final TimePickerPopup OnceNowPickerPopup = TimePickerPopup.INSTANCE;

        public final TextField onceLaterTextField = new TextField(
                By.id("prov-aoscheduler-1-scheduleParam-starting"));

    }

}
