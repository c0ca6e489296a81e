/*
 * Models the schedule edit form as locators. The dialog holds the OK and Cancel buttons, and the
 * nested ScheduleSection enum singleton holds the form fields. Those fields are grouped by
 * recurrence pattern (once or later, hourly, daily, weekly) plus an advanced panel with single,
 * multiple or monthly choices and day checkboxes. Every EditSchedulesDialog's scheduleSection
 * points at the same ScheduleSection.INSTANCE. All date and time picker fields reference shared
 * popup singletons, so one popup object serves several fields.
 */
package com.hp.tpd.test.uipiano.screens.general.schedules.dialogs;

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

public class EditSchedulesDialog extends BaseDialog
{

    public static final EditSchedulesDialog INSTANCE = new EditSchedulesDialog();

    /**
     * An enum singleton, so these locators are created once, when the enum is first used, and
     * shared by every dialog instance.
     */
    public enum ScheduleSection
    {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.common.schedule']"));

        public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-scheduleName']"));

        public final TextField scheduleNameTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-scheduleName"));

        public final Text alertLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-alert-toggle']"));

        public final ButtonToggle alertButton = new ButtonToggle(By.id("ssmc-schedules-edit-scheduleParam-alert-toggle-hpToggle"));

        /**
         * The label and the text both use the id spelled exisistingRecurrence; renaming it in only
         * one place would split them.
         */
        public final Text existingRecurrenceLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-exisistingRecurrence']"));

        public final Text existingRecurrenceText = new Text(By.id("ssmc-schedules-edit-exisistingRecurrence"));


        public final Text setNewRecurrenceLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-setRecurrence-toggle']"));

        public final ButtonToggle setNewRecurrenceButton = new ButtonToggle(By.id("ssmc-schedules-edit-setRecurrence-toggle-hpToggle"));

        public final Text schedulePatternLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-pattern']"));

        /**
         * The pattern menu has no id of its own, so it is reached from its label through the
         * sibling form content down to the .hp-select element.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-pattern'] " +
                "~ .hp-form-content > .hp-select-form > .hp-select"));


        /**
         * The once/later start field is located by the plain starting id; the daily and advanced
         * labels add a block prefix to the same for attribute.
         */
        public final Text startingAtOnceLaterLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-starting']"));

        public final TextField startingAtOnceLaterTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-starting"));

        /**
         * This is DatePickerPopup.INSTANCE itself, not a popup bound to this field, so interacting
         * with it affects the one shared popup.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;


        public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-starting-hourly']"));

        /**
         * The hourly start uses its own id, separate from the once/later starting field.
         */
        public final TextField startingAtHourlyTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-starting-hourly"));

        public final Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));


        /**
         * The .daily prefix narrows the shared starting label to the daily block, because the
         * once/later label has the same for attribute.
         */
        public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily label[for='ssmc-schedules-edit-scheduleParam-starting']"));

        public final TextField startingAtDailyTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-dailyTime"));

        /**
         * The daily, weekly and advanced time pickers are all the single TimePickerPopup.INSTANCE,
         * so these fields cannot tell one picker from another.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;


        public final Text runEveryWeeklyLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-weeklyDay']"));

        /**
         * Located the same way as schedulePatternMenu, from its label to the sibling .hp-select.
         */
        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-weeklyDay']" +
                " ~ .hp-form-content > .hp-select-form > .hp-select"));


        public final Text atWeeklyTimeLabel = new Text(By.cssSelector("label[for='ssmc-schedules-edit-scheduleParam-weeklyTime']"));

        public final TextField atWeeklyTimeTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-weeklyTime"));

        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        // advanced panel
        public final RadioButton singleDailyRadioButton = new RadioButton(By.id("ssmc-schedules-edit-advanced-single"), By.cssSelector(
                "label[for='ssmc-schedules-edit-advanced-single']"));

        /**
         * Each radio button takes its input locator and its label locator as a pair.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("ssmc-schedules-edit-advanced-multiple"), By.cssSelector(
                "label[for='ssmc-schedules-edit-advanced-multiple']"));

        public final RadioButton monthlyRadioButton = new RadioButton(By.id("ssmc-schedules-edit-advanced-monthly"), By.cssSelector(
                "label[for='ssmc-schedules-edit-advanced-monthly']"));


        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));

        /**
         * The day checkboxes are handled as one group located by its container id.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-schedules-edit-days"));


        /**
         * The .advanced prefix selects the starting label inside the advanced block.
         */
        public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced label[for='ssmc-schedules-edit-scheduleParam-starting']"));

        /**
         * This has the same id as startingAtDailyTextField, so both fields locate the same
         * element.
         */
        public final TextField startingAtAdvancedTextField = new TextField(By.id("ssmc-schedules-edit-scheduleParam-dailyTime"));

        public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;

    }

    public EditSchedulesDialog()
    {
        // The container is matched by the edit section class rather than by an id, plus a header
        // containing Edit.
        super(By.className("hp-details-edit-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }


    public final Button okButton = new Button(By.id("ssmc-schedules-edit"), "OK");

    public final Button cancelButton = new Button(By.id("ssmc-schedules-edit-cancel"), "Cancel");


    /**
     * Tests reach the form fields through this reference, which is the shared enum singleton.
     */
    public final ScheduleSection scheduleSection = ScheduleSection.INSTANCE;


}
