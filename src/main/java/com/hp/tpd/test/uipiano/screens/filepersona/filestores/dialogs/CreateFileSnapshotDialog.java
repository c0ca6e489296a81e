/*
 * Models the create-file-snapshot dialog as element locators used by UI tests; its only code is
 * the constructor. BaseDialog identifies it by the add-section container shared with the other
 * create dialogs and by a heading that holds both "Create" and "File Snapshot". The general
 * section shows system, virtual file server and file store as Text, and offers tag and retention
 * as editable TextFields. The schedule section follows the antivirus scan dialog's schedule
 * layout, using createFileSnap in each id. Every picker field refers to the popup classes' single
 * INSTANCE objects.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.filestores.dialogs;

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

public class CreateFileSnapshotDialog extends BaseDialog {

    /**
     * Created when the class is initialized. The public constructor allows further instances, all
     * sharing the same two section enum constants.
     */
    public static final CreateFileSnapshotDialog INSTANCE = new CreateFileSnapshotDialog();

    public CreateFileSnapshotDialog() {
        // jQuery :contains is applied twice, so the heading must contain both words. The
        // add-section class alone matches the other create dialogs too.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header" + " h1:contains(Create):contains(File Snapshot)"));
    }

    /**
     * Concatenation gives the id ssmc-file-strees-panel-createFileSnap-selector.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-strees-panel-createFileSnap"
            + "-selector"));

    public final Button createButton = new Button(By.id("ssmc-file-strees-createFileSnap-create"), "Create");

    public final Button cancelButton = new Button(By.id("ssmc-file-strees-createFileSnap-cancel"), "Cancel");

    //General
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    /**
     * These fields alias the enum constants. The sections are also reachable without a dialog, as
     * GeneralSettingsSection.INSTANCE and ScheduleSettingsSection.INSTANCE.
     */
    public final ScheduleSettingsSection scheduleSettings = ScheduleSettingsSection.INSTANCE;

    /**
     * The enum is initialized when INSTANCE above is built, because the generalSettings field
     * initializer reads its constant.
     */
    public enum GeneralSettingsSection{
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='file.strees.createFileSnap.general.title']"));

        /**
         * Labels are matched on their for attribute, and the element each one names is then found
         * by that same id.
         */
        public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createFileSnap-system']"));
        public final Text systemText = new Text(By.id("ssmc-file-strees-createFileSnap-system"));
        public final Text virtualFileServerLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createFileSnap-vfs']"));
        public final Text virtualFileServerText = new Text(By.id("ssmc-file-strees-createFileSnap-vfs"));
        public final Text fileStoreLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createFileSnap-fstore']"));
        public final Text fileStoreText = new Text(By.id("ssmc-file-strees-createFileSnap-fstore"));
        public final Text tagLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createFileSnap-tag']"));
        /**
         * Tag and retention are the only editable general fields; the values above them are Text.
         */
        public final TextField tagText = new TextField(By.id("ssmc-file-strees-createFileSnap-tag"));
        public final Text retentionLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createFileSnap-retention']"));
        public final TextField retentionTextField = new TextField(By.id("ssmc-file-strees-createFileSnap-retention"));
    }

    //Schedule
    public enum ScheduleSettingsSection{
        INSTANCE;

        /**
         * Located by localization key rather than rendered wording, the same key the antivirus
         * scan dialog uses.
         */
        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.common.schedule']"));
        public final Text schedulePatternLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-createFileSnap-scheduleParam-pattern']"));
        /**
         * Goes from the pattern label to a later sibling .hp-form-content, then through direct
         * children .hp-select-form and .hp-select. weeklyDayMenu is found the same way.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-pattern']"
                        + " ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text scheduleNameLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-scheduleName']"));
        public final TextField scheduleNameTextField = new TextField(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-scheduleName"));
        public final Text stateLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-state-toggle']"));
        /**
         * Toggle ids are the label's for value plus -hpToggle, for both the state and alert
         * toggles.
         */
        public final ButtonToggle stateToggleButton = new ButtonToggle(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-state-toggle-hpToggle"));
        public final Text alertLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-alert-toggle']"));
        public final ButtonToggle alertToggleButton = new ButtonToggle(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-alert-toggle-hpToggle"));

        //Later (Once)
        public final Text startingAtLaterLabel = new Text(
                By.cssSelector(".later > label[for='ssmc-file-strees-createFileSnap-scheduleParam-starting']"));
        /**
         * The later, daily and advanced starting labels share one for value. Their selectors add
         * .later, .daily or .advanced to tell them apart, while this field is found by id alone.
         */
        public final TextField onceLaterTextField = new TextField(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-starting"));

        /**
         * Holds DatePickerPopup.INSTANCE, so it is the same object the antivirus scan dialog uses
         * for its once-later picker.
         */
        public final DatePickerPopup onceLaterDatePickerPopup = DatePickerPopup.INSTANCE;

        //Hourly
        public final Text startingAtHourlyLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-starting-hourly']"));
        public final TextField hourlyTextField = new TextField(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-starting-hourly"));
        public final Text hourlyUnitsText = new Text(By.cssSelector("label[data-localize='schedules.scheduler.minutesAfter']"));

        //Daily
        public final Text startingAtDailyLabel = new Text(
                By.cssSelector(".daily > label[for='ssmc-file-strees-createFileSnap-scheduleParam-starting']"));
        /**
         * This and advancedTextField target the same dailyTime id. The .daily or .advanced parent
         * and the div in between are what separate the two.
         */
        public final TextField dailyTextField = new TextField(
                By.cssSelector(".daily > div > #ssmc-file-strees-createFileSnap-scheduleParam-dailyTime"));
        /**
         * dailyTimePickerPopup, weeklyTimePickerPopup and advancedTimePickerPopup all refer to
         * TimePickerPopup.INSTANCE and so drive one popup wrapper.
         */
        public final TimePickerPopup dailyTimePickerPopup = TimePickerPopup.INSTANCE;

        //Weekly
        public final Text runEveryLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-weeklyDay']"));
        public final SelectorMenu weeklyDayMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-weeklyDay']"
                        + " ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text weeklyAtLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-scheduleParam-weeklyTime']"));
        public final TextField weeklyTextField = new TextField(
                By.id("ssmc-file-strees-createFileSnap-scheduleParam-weeklyTime"));
        public final TimePickerPopup weeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        //Advanced
        public final RadioButton singleDailyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createFileSnap-advanced-single"),
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-advanced-single']"));
        /**
         * Each RadioButton is given the input by id and its label by for attribute, as two
         * separate locators.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createFileSnap-advanced-multiple"),
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-advanced-multiple']"));
        public final RadioButton monthlyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createFileSnap-advanced-monthly"),
                By.cssSelector("label[for='ssmc-file-strees-createFileSnap-advanced-monthly']"));
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * The days are handled as one CheckBoxGroup under a single container id rather than as
         * separate checkboxes.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(
                By.id("ssmc-file-strees-createFileSnap-days"));

        public final Text startingAtAdvancedLabel = new Text(
                By.cssSelector(".advanced > label[for='ssmc-file-strees-createFileSnap-scheduleParam-starting']"));
        public final TextField advancedTextField = new TextField(
                By.cssSelector(".advanced > div > #ssmc-file-strees-createFileSnap-scheduleParam-dailyTime"));
        public final TimePickerPopup advancedTimePickerPopup = TimePickerPopup.INSTANCE;
    }
}
