/*
 * Models the panel that schedules reclaiming file snapshot space. A shared INSTANCE holds the
 * panel selector and the OK and Cancel buttons, and two enum singletons group the general controls
 * (system, file provisioning group, strategy) and the schedule controls. The schedule section
 * carries locators for every pattern's inputs at once: start date, hourly offset, daily, weekly
 * and advanced day and time fields. The class holds no logic linking those fields to
 * schedulePatternMenu, so choosing which subset to drive is left to the test.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class ReclaimFileSnapshotSpaceDialog extends BaseDialog {

    final public static ReclaimFileSnapshotSpaceDialog INSTANCE = new ReclaimFileSnapshotSpaceDialog();

    public ReclaimFileSnapshotSpaceDialog() {
        // Two chained :contains filters require both substrings to appear in the h1 text. Their
        // order is not enforced, and extra words between them still match.
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Reclaim):contains(File Snapshot Space)"));
    }

    final public DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-mtrees-reclaimSchedule-panels-selector"));
    final public com.hp.piano.test.ui.elements.Button okButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-reclaimSchedule-create"), "OK");
    final public com.hp.piano.test.ui.elements.Button cancelButton = new com.hp.piano.test.ui.elements.Button(By.id("ssmc-file-mtrees-reclaimSchedule-cancel"), "Cancel");
    /**
     * Both sections are enum constants, so every dialog instance, and any other code using the
     * constants, shares the same element objects.
     */
    final public GeneralSection generalSection = GeneralSection.INSTANCE;
    final public ScheduleSection scheduleSection = ScheduleSection.INSTANCE;

    /**
     * The system and file provisioning group values are modeled as Text elements, each paired with
     * a label found through its for attribute.
     */
    public enum GeneralSection {
        INSTANCE;
        final public com.hp.piano.test.ui.elements.Text subTitleText = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[data-localize='file.fileSystems.reclaimSchedule.general.title']"));
        final public com.hp.piano.test.ui.elements.Text systemLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-system']"));
        final public com.hp.piano.test.ui.elements.Text systemText = new com.hp.piano.test.ui.elements.Text(By.id("ssmc-file-mtrees-reclaimSchedule-system"));
        final public com.hp.piano.test.ui.elements.Text fileProvisioningGroupLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-fpg']"));
        final public com.hp.piano.test.ui.elements.Text fileProvisioningGroupText = new com.hp.piano.test.ui.elements.Text(By.id("ssmc-file-mtrees-reclaimSchedule-fpg"));
        final public com.hp.piano.test.ui.elements.Text strategyLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-strategy']"));
        /**
         * The strategy menu has no id of its own in this locator. It is reached from its label: ~
         * picks a following .hp-form-content sibling, then > descends to .hp-select-form and to
         * its .hp-select child.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu strategyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-strategy'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    }

    public enum ScheduleSection {
        INSTANCE;
        final public com.hp.piano.test.ui.elements.Text subTitleText = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[data-localize='provisioning.common.schedule']"));
        final public com.hp.piano.test.ui.elements.Text schedulePatternLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-pattern']"));
        /**
         * Same label-anchored sibling chain as the strategy menu, here keyed on the pattern
         * label's for value.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        final public com.hp.piano.test.ui.elements.Text scheduleNameLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-scheduleName']"));
        final public com.hp.piano.test.ui.elements.TextField scheduleNameTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-scheduleName"));
        final public com.hp.piano.test.ui.elements.Text alertLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-alert-toggle']"));
        /**
         * The toggle is located by the label's target id plus the -hpToggle suffix, whereas
         * alertLabel uses the id without that suffix.
         */
        final public com.hp.piano.test.ui.elements.ButtonToggle alertButton = new com.hp.piano.test.ui.elements.ButtonToggle(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-alert-toggle-hpToggle"));
        final public com.hp.piano.test.ui.elements.Text startingAtOnceLaterLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting']"));
        final public com.hp.piano.test.ui.elements.TextField startingAtOnceLaterTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting"));
        /**
         * DatePickerPopup.INSTANCE is a shared singleton, so this field is the same object that
         * any other screen referencing the popup receives.
         */
        final public DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;
        final public com.hp.piano.test.ui.elements.Text startingAtHourlyLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting-hourly']"));
        final public com.hp.piano.test.ui.elements.TextField startingAtHourlyTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting-hourly"));
        final public com.hp.piano.test.ui.elements.Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));
        /**
         * The .daily prefix scopes the same label[for] value that startingAtOnceLaterLabel uses to
         * a label inside a .daily container. Without the prefix, the locator would also match
         * labels outside that container.
         */
        final public com.hp.piano.test.ui.elements.Text startingAtDailyLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector(".daily label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting']"));
        final public com.hp.piano.test.ui.elements.TextField startingAtDailyTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-dailyTime"));
        /**
         * startingAtDailyTimePickerPopup, atWeeklyTimePickerPopup and
         * startingAtAdvancedTimePickerPopup all hold TimePickerPopup.INSTANCE, so the three fields
         * are one object.
         */
        final public TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;
        final public com.hp.piano.test.ui.elements.Text runEveryWeeklyLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-weeklyDay']"));
        /**
         * Weekday menu found through the same label-sibling chain, keyed on the weeklyDay label.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        final public com.hp.piano.test.ui.elements.Text atWeeklyTimeLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-weeklyTime']"));
        final public com.hp.piano.test.ui.elements.TextField atWeeklyTimeTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-weeklyTime"));
        final public TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;
        /**
         * Each advanced radio button pairs its input id with a label[for] locator for the same id.
         */
        final public com.hp.piano.test.ui.elements.RadioButton singleDailyRadioButton = new com.hp.piano.test.ui.elements.RadioButton(By.id("ssmc-file-mtrees-reclaimSchedule-advanced-single"), By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-advanced-single']"));
        final public com.hp.piano.test.ui.elements.RadioButton multipleDailyRadioButton = new com.hp.piano.test.ui.elements.RadioButton(By.id("ssmc-file-mtrees-reclaimSchedule-advanced-multiple"), By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-advanced-multiple']"));
        final public com.hp.piano.test.ui.elements.RadioButton monthlyRadioButton = new com.hp.piano.test.ui.elements.RadioButton(By.id("ssmc-file-mtrees-reclaimSchedule-advanced-monthly"), By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-advanced-monthly']"));
        final public com.hp.piano.test.ui.elements.Text daysLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * The day checkboxes are handled as one CheckBoxGroup rooted at the days container id, not
         * as separate checkbox fields.
         */
        final public com.hp.piano.test.ui.elements.CheckBoxGroup daysCheckboxGroup = new com.hp.piano.test.ui.elements.CheckBoxGroup(By.id("ssmc-file-mtrees-reclaimSchedule-days"));
        /**
         * The .advanced prefix narrows the shared starting label to the one inside an .advanced
         * container, as the .daily prefix does for startingAtDailyLabel.
         */
        final public com.hp.piano.test.ui.elements.Text startingAtAdvancedLabel = new com.hp.piano.test.ui.elements.Text(By.cssSelector(".advanced label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-starting']"));
        final public com.hp.piano.test.ui.elements.TextField startingAtAdvancedTextField = new com.hp.piano.test.ui.elements.TextField(By.id("ssmc-file-mtrees-reclaimSchedule-scheduleParam-dailyTime"));
        final public TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;
        /**
         * Day-of-month menu reached through the label-sibling chain on the monthly dayOfMonth
         * label.
         */
        final public com.hp.piano.test.ui.elements.SelectorMenu recurEveryDayOfMonthMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-reclaimSchedule-scheduleParam-advanced-monthly-dayOfMonth'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    }
}
