/*
 * Models the Create Virtual Copy panel as a page object with the same layout as the snapshot
 * dialog. The outer class holds the panel menu and the Create and Cancel buttons. Three
 * single-constant enums hold the General, Schedule and Virtual Copy Options elements. Elements are
 * locator wrappers created once when their class initializes, and they are reached either through
 * INSTANCE or through the enum constants directly. Most locators are identical to
 * CreateSnapshotDialog's, including the header check, so both objects resolve against the same
 * panel. The differences are the General section's name controls and the absence of a section
 * caret.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class CreateVirtualCopyDialog extends BaseDialog {
    /**
     * Created when the class loads. Extra instances made through the public constructor carry
     * equal locators.
     */
    public static final CreateVirtualCopyDialog INSTANCE = new CreateVirtualCopyDialog();

    public CreateVirtualCopyDialog() {
        // The header filter is the same as the snapshot dialog's: chained `:contains` filters
        // require both "Create" and "Snapshot" in the h1 text. Element fields are initialized only
        // after this super call returns.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(Snapshot)"));
    }

    // menu elements
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-vcopy-panel-add-selector"));

    // button elements
    public final Button createButton = new Button(By.id("ssmc-virtual-volumes-vcopy-add"), "Create");
    /**
     * Same ids as the snapshot dialog's buttons, so both page objects press the same controls.
     */
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-vcopy-add-cancel"), "Cancel");

    // general enum
    public final GeneralSection generalSection = GeneralSection.INSTANCE;

    /**
     * Its element fields are built once, when the enum initializes during construction of the
     * dialog's INSTANCE.
     */
    public enum GeneralSection {
        INSTANCE;

        // sub title general
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-add-general > label"));

        // general - system
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-system']"));
        /**
         * Read-only Text found by id, with its caption found through the matching label's for
         * attribute.
         */
        public final Text systemText = new Text(By.id("ssmc-virtual-volumes-vcopy-add-system"));

        // general - parent volume
        public final Text parentVolumeLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-parentVolume']"));
        /**
         * The parent volume follows the same id-plus-label pattern as the system field.
         */
        public final Text parentVolumeText = new Text(By.id("ssmc-virtual-volumes-vcopy-add-parentVolume"));

        // general - virtual copy
        public final Text virtualCopyNameLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-name']"));
        /**
         * The name select is reached from the label's for value through .hp-form-content,
         * .hp-select-form and .hp-select. A change in that nesting breaks the lookup.
         */
        public final SelectorMenu virtualCopyNameMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-name'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        /**
         * The user-defined name is a TextField under the virtual-volumes prefix, so tests type
         * into it. The snapshot dialog instead reads a Text under the provisioning-common prefix.
         */
        public final TextField userDefinedNameTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-userdefinedname"));
    }

    // schedule enum
    public final ScheduleSection scheduleSection = ScheduleSection.INSTANCE;

    /**
     * Element fields are grouped by schedule pattern, as the inline headings mark. The pattern is
     * picked through schedulePatternMenu.
     */
    public enum ScheduleSection {
        INSTANCE;
        // schedule subtitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-add-schedule > label"));

        // schedule - schedule pattern
        public final Text schedulePatternLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-pattern']"));
        /**
         * Uses the label-to-sibling walk keyed on the pattern label's for value.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // schedule - schedule name
        public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-scheduleName']"));
        /**
         * The schedule name input and its label share the scheduleParam-scheduleName id.
         */
        public final TextField scheduleNameTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-scheduleName"));

        // schedule - alert
        public final Text alertLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-alert-toggle']"));
        /**
         * The toggle id carries an -hpToggle suffix that the label's for value lacks.
         */
        public final ButtonToggle alertButton = new ButtonToggle(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-alert-toggle-hpToggle"));

        // schedule - once / later - starting at
        public final Text startingAtOnceLaterLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting']"));
        /**
         * The label selector has no .daily or .advanced ancestor, so it can match the daily and
         * advanced labels, which share this for value.
         */
        public final TextField startingAtOnceLaterTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-starting"));
        /**
         * Shared DatePickerPopup singleton, so every reference drives one popup.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;

        // schedule - hourly - starting at
        public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting-hourly']"));
        /**
         * The hourly start field has its own -hourly id, separate from the shared dailyTime input.
         */
        public final TextField startingAtHourlyTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-starting-hourly"));
        /**
         * Bare id without the ssmc prefix.
         */
        public final Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));

        // schedule - daily simple - starting at
        public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting']"));
        /**
         * Same dailyTime id as startingAtAdvancedTextField, so the two fields are one input. Only
         * their labels differ, by ancestor class.
         */
        public final TextField startingAtDailyTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-dailyTime"));
        /**
         * The daily, weekly and advanced pickers all hold TimePickerPopup.INSTANCE and so are one
         * object.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;

        // schedule - weekly - simple
        public final Text runEveryWeeklyLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyDay']"));
        /**
         * The weekly day select is found through its label's sibling chain.
         */
        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // schedule - weekly - simple - at
        public final Text atWeeklyTimeLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyTime']"));
        /**
         * The weekly time field uses its own weeklyTime id.
         */
        public final TextField atWeeklyTimeTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyTime"));
        /**
         * Same TimePickerPopup singleton as the other two pickers.
         */
        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        // schedule - daily advanced
        public final RadioButton singleDailyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-single"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-single']"));
        /**
         * Each radio button gets its input by id and its label by the matching for value.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-multiple"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-multiple']"));
        /**
         * The monthly option shares the advanced- id prefix with the single and multiple options.
         */
        public final RadioButton monthlyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-monthly"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-monthly']"));

        // schedule - daily advanced - days
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * The days checkboxes are wrapped as one group on a single container id. Their label is
         * matched by localization key.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-virtual-volumes-vcopy-add-days"));

        // schedule - daily advanced - starting at
        public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting']"));
        /**
         * Resolves to the same dailyTime input as startingAtDailyTextField.
         */
        public final TextField startingAtAdvancedTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-dailyTime"));
        /**
         * Again the shared TimePickerPopup instance.
         */
        public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;
    }


    // virtual copy options enum
    public final VirtualCopyOptionsSection vcopyOptionsSection = VirtualCopyOptionsSection.INSTANCE;

    /**
     * Single-constant enum for the options section. Its locators match the snapshot dialog's
     * options section one for one.
     */
    public enum VirtualCopyOptionsSection {
        INSTANCE;

        // virtual copy options subtitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-options > label"));

        // virtual copy options checkbox
        public final CheckBox editVirtualCopyOptionsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-vcopy-add-options-toggle"));

        // virtual copy options - access permissions
        public final Text accessPermissionsLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-accessPermissions']"));
        /**
         * The access permissions select is reached through its label's sibling chain.
         */
        public final SelectorMenu accessPermissionsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-accessPermissions'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // virtual copy options - volume id
        public final Text volumeIdLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-autoId']"));
        /**
         * The toggle's id adds -toggle-hpToggle to the autoId base shared by the label and the
         * text field.
         */
        public final ButtonToggle volumeIdButton = new ButtonToggle(By.id("ssmc-virtual-volumes-vcopy-add-autoId-toggle-hpToggle"));
        public final TextField volumeIdTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-autoId"));

        // virtual copy options - retention time
        public final Text retentionTimeLabel = new Text(By.id("vcopyretentiontime-label"));
        /**
         * The retention elements share the vcopyretentiontime base id with -toggle-hpToggle,
         * -select and -futuredate suffixes.
         */
        public final ButtonToggle retentionTimeButton = new ButtonToggle(By.id("vcopyretentiontime-toggle-hpToggle"));
        public final TextField retentionTimeTextField = new TextField(By.id("vcopyretentiontime"));
        public final SelectorMenu retentionTimeMenu = new SelectorMenu(By.id("vcopyretentiontime-select"));
        public final Text retentionTimeFutureDate = new Text(By.id("vcopyretentiontime-futuredate"));
        /**
         * Matched by data-localize key, which is not scoped to this dialog.
         */
        public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));

        // virtual copy options - expiration time
        public final Text expirationTimeLabel = new Text(By.id("vcopyexpirationtime-label"));
        /**
         * Expiration mirrors retention on the vcopyexpirationtime base id, without a warning
         * message.
         */
        public final ButtonToggle expirationTimeButton = new ButtonToggle(By.id("vcopyexpirationtime-toggle-hpToggle"));
        public final TextField expirationTimeTextField = new TextField(By.id("vcopyexpirationtime"));
        public final SelectorMenu expirationTimeMenu = new SelectorMenu(By.id("vcopyexpirationtime-select"));
        /**
         * Read-only Text built from the expiration base id plus -futuredate.
         */
        public final Text expirationTimeFutureDate = new Text(By.id("vcopyexpirationtime-futuredate"));

        // virtual copy options - comments
        public final Text commentsLabel = new Text(By.cssSelector("label[data-localize='application.comments']"));
        /**
         * The comments input has a dialog-specific id, but its label is matched by a page-wide
         * localization key.
         */
        public final TextField commentsTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-comments"));

    }
}
