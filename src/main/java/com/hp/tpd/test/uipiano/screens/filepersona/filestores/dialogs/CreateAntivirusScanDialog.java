/*
 * Models the create-antivirus-scan dialog as a set of element locators that tests read and drive;
 * it holds no logic of its own. BaseDialog identifies the dialog by an add-section container plus
 * a heading that must contain both "Create" and "Antivirus Scan". The fields fall into two
 * single-constant enums: a general section and a schedule section. The general section shows
 * system and file store as Text and has one editable path field. The schedule section covers the
 * once, hourly, daily, weekly and advanced patterns. Every date or time picker field refers to the
 * popup classes' INSTANCE objects, so they share one wrapper per popup type.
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

public class CreateAntivirusScanDialog extends BaseDialog {

    /**
     * Built during class initialization. The constructor is also public, so tests may create more
     * instances, but every instance still points at the same two section enum constants.
     */
    public static final CreateAntivirusScanDialog INSTANCE = new CreateAntivirusScanDialog();

    public CreateAntivirusScanDialog() {
        // The first locator matches the container by class name. The second applies jQuery
        // :contains twice, so the h1 under .hp-details-header must hold both words in any order.
        // The file store and file snapshot create dialogs use the same container class and differ
        // only in this heading check.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header" + " h1:contains(Create):contains(Antivirus Scan)"));
    }

    /**
     * Instance field initializers such as this one run after the BaseDialog constructor returns,
     * even though they appear below the constructor. So they are not yet set while BaseDialog is
     * constructing.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-file-strees-panel-createAVScan" + "-selector"));

    /**
     * Unlike dialogMenu and the section fields, the two action buttons are not final, so a test
     * can assign a different Button to them.
     */
    public Button createButton = new Button(By.id("ssmc-file-strees-createAVScan-create"), "Create");

    public Button cancelButton = new Button(By.id("ssmc-file-strees-createAVScan-cancel"), "Cancel");

    //General
    public final GeneralSection generalSettings = GeneralSection.INSTANCE;
    /**
     * Both section fields alias enum constants, so the same elements are reachable through any
     * dialog instance or directly as GeneralSection.INSTANCE and ScheduleSection.INSTANCE.
     */
    public final ScheduleSection scheduleSettings = ScheduleSection.INSTANCE;

    /**
     * The enum's elements are created when the enum is first touched. That happens while INSTANCE
     * above is being built, because the generalSettings initializer reads GeneralSection.INSTANCE.
     */
    public enum GeneralSection{
        INSTANCE;

        public final Text subTitleText = new Text(
                By.cssSelector("label[data-localize='file.strees.createAVScan.general.title']"));

        /**
         * Each label is matched by its for attribute, which holds the id of the element it labels.
         * The value element on the next line uses that same id directly.
         */
        public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createAVScan-system']"));
        public final Text systemText = new Text(By.id("ssmc-file-strees-createAVScan-system"));
        public final Text fileStoreLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createAVScan-fs']"));
        public final Text fileStoreText = new Text(By.id("ssmc-file-strees-createAVScan-fs"));
        public final Text pathLabel = new Text(By.jQuery("label[for='ssmc-file-strees-createAVScan-path']"));
        public final TextField pathTextField = new TextField(By.id("ssmc-file-strees-createAVScan-path"));
    }

    //Schedule
    public enum ScheduleSection{
        INSTANCE;

        /**
         * Matched on the data-localize key rather than the rendered text, so the locator does not
         * change with the displayed wording. The file snapshot dialog uses the same key for its
         * schedule title.
         */
        public final Text subTitleText = new Text(By.cssSelector("label[data-localize='provisioning.common.schedule']"));
        public final Text schedulePatternLabel = new Text(
                By.jQuery("label[for='ssmc-file-strees-createAVScan-scheduleParam-pattern']"));
        /**
         * Starts at the pattern label, takes a later sibling with class hp-form-content (~), then
         * its direct child .hp-select-form and that element's direct child .hp-select.
         * weeklyDayMenu uses the same shape.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-pattern']"
                        + " ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text scheduleNameLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-scheduleName']"));
        public final TextField scheduleNameTextField = new TextField(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-scheduleName"));
        public final Text stateLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-state-toggle']"));
        /**
         * The toggle id is the label's for value with -hpToggle appended. The alert toggle below
         * follows the same rule.
         */
        public final ButtonToggle stateToggleButton = new ButtonToggle(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-state-toggle-hpToggle"));
        public final Text alertLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-alert-toggle']"));
        public final ButtonToggle alertToggleButton = new ButtonToggle(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-alert-toggle-hpToggle"));

        //Later (Once)
        public final Text startingAtLaterLabel = new Text(
                By.cssSelector(".later > label[for='ssmc-file-strees-createAVScan-scheduleParam-starting']"));
        /**
         * The later, daily and advanced starting labels all use for='...scheduleParam-starting',
         * so each label selector is prefixed with its container class to pick one. This field is
         * found by that id alone.
         */
        public final TextField onceLaterTextField = new TextField(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-starting"));
        /**
         * DatePickerPopup.INSTANCE is a static member, so this field holds the same object as
         * every other use of that popup.
         */
        public final DatePickerPopup onceLaterDatePickerPopup = DatePickerPopup.INSTANCE;

        //Hourly
        public final Text startingAtHourlyLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-starting-hourly']"));
        public final TextField hourlyTextField = new TextField(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-starting-hourly"));
        public final Text hourlyUnitsText = new Text(By.cssSelector("label[data-localize='schedules.scheduler.minutesAfter']"));

        //Daily
        public final Text startingAtDailyLabel = new Text(
                By.cssSelector(".daily > label[for='ssmc-file-strees-createAVScan-scheduleParam-starting']"));
        /**
         * The daily and advanced fields select the same dailyTime id. Only the parent class
         * (.daily or .advanced) and the div between them decide which element each selector
         * matches.
         */
        public final TextField dailyTextField = new TextField(
                By.cssSelector(".daily > div > #ssmc-file-strees-createAVScan-scheduleParam-dailyTime"));
        /**
         * dailyTimePickerPopup, weeklyTimePickerPopup, OnceNowPickerPopup and
         * advancedTimePickerPopup all hold TimePickerPopup.INSTANCE. Any of them therefore drives
         * the same popup wrapper.
         */
        public final TimePickerPopup dailyTimePickerPopup = TimePickerPopup.INSTANCE;

        //Weekly
        public final Text runEveryLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-weeklyDay']"));
        public final SelectorMenu weeklyDayMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-weeklyDay']"
                        + " ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text weeklyAtLabel = new Text(
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-scheduleParam-weeklyTime']"));
        public final TextField weeklyTextField = new TextField(
                By.id("ssmc-file-strees-createAVScan-scheduleParam-weeklyTime"));
        public final TimePickerPopup weeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        //Once Now
        public final TimePickerPopup OnceNowPickerPopup = TimePickerPopup.INSTANCE;

        //Advanced
        public final RadioButton singleDailyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createAVScan-advanced-single"),
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-advanced-single']"));
        /**
         * Each RadioButton gets two locators: the input, found by id, and its label, found by the
         * for attribute pointing at that id.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createAVScan-advanced-multiple"),
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-advanced-multiple']"));
        public final RadioButton monthlyRadioButton = new RadioButton(
                By.id("ssmc-file-strees-createAVScan-advanced-monthly"),
                By.cssSelector("label[for='ssmc-file-strees-createAVScan-advanced-monthly']"));
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * The day checkboxes are handled as one group under a single container id rather than as
         * separate CheckBox fields.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-file-strees-createAVScan-days"));

        public final Text startingAtAdvancedLabel = new Text(
                By.cssSelector(".advanced > label[for='ssmc-file-strees-createAVScan-scheduleParam-starting']"));
        public final TextField advancedTextField = new TextField(
                By.cssSelector(".advanced > div > #ssmc-file-strees-createAVScan-scheduleParam-dailyTime"));
        public final TimePickerPopup advancedTimePickerPopup = TimePickerPopup.INSTANCE;

    }
}
