/*
 * Models the panel that creates a snapshot of a virtual volume set. Its top-level menu, Create and
 * Cancel buttons and footer message sit beside three nested enum singletons for the general,
 * schedule and snapshot options sections. Each section field just forwards its enum INSTANCE, so
 * all CreateSnapshotDialog objects share one set of section elements, built when that enum is
 * first referenced. The schedule section declares controls for several schedule patterns side by
 * side, reuses shared date and time picker popups, and has entries that resolve to the same
 * locator.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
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

public class CreateSnapshotDialog extends BaseDialog {

    public static final CreateSnapshotDialog INSTANCE = new CreateSnapshotDialog();

    /**
     * BaseDialog receives the add-section container and a header h1 whose text contains both
     * Create and Snapshot. CreateSnapshotWarningDialog passes this same header locator with a
     * different root.
     */
    public CreateSnapshotDialog() {
        super( //
                By.className("hp-details-add-section"), //
                By.jQuery(".hp-details-header > h1:contains(Create):contains(Snapshot)"));
    }

    /**
     * Located by id within the vcopy add panel, as are the Create and Cancel buttons below.
     */
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu( //
            By.id("ssmc-vvset-consistencygroup-vcopy-panel-add-selector"));

    public final Button createButton = new Button( //
            By.id("ssmc-vvset-consistencygroup-vcopy-add"), "Create");

    public final Button cancelButton = new Button( //
            By.id("ssmc-vvset-consistencygroup-vcopy-add-cancel"), "Cancel");

    public final GeneralSection generalSection = GeneralSection.INSTANCE;

    /**
     * Groups the system and parent volume set values with the snapshot name controls. Each label
     * is found through the for attribute of the element it describes.
     */
    public enum GeneralSection {
        INSTANCE;

        public final Text subTitleText = new Text ( //
                By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-general > label"));

        public final Text systemLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-system']"));

        public final Text systemText = new Text( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-system"));

        public final Text parentVolumeSetLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-parentVolumeSet']"));

        public final Text parentVolumeSetText = new Text( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-parentVolumeSet"));

        public final Text virtualCopyNameLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-name']"));

        /**
         * The name dropdown is the .hp-select inside the form content that follows its label.
         * userDefinedNameTextField below is a separate input with its own id.
         */
        public final SelectorMenu virtualCopyNameMenu = new SelectorMenu( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-name'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final TextField userDefinedNameTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-userdefinedname"));

    }

    public final ScheduleSection scheduleSection = ScheduleSection.INSTANCE;

    /**
     * Declares the controls for the once, hourly, daily, weekly and advanced patterns together,
     * whichever pattern schedulePatternMenu shows. The date picker field and the three time picker
     * fields hold shared singletons, so the three time picker fields are one object.
     */
    public enum ScheduleSection {
        INSTANCE;

        public final Text subTitleText = new Text( //
                By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-schedule > label"));

        public final Text schedulePatternLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-pattern']"));

        public final SelectorMenu schedulePatternMenu = new SelectorMenu( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text scheduleNameLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-scheduleName']"));

        public final TextField scheduleNameTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-scheduleName"));

        public final Text alertLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-alert-toggle']"));

        /**
         * Toggles are located by an id with the -hpToggle suffix, while alertLabel points at the
         * label for the id without that suffix.
         */
        public final ButtonToggle alertButton = new ButtonToggle( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-alert-toggle-hpToggle"));

        public final Text startingAtOnceLaterLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));

        /**
         * Both startingAtOnceLaterLabel and startingAtDailyLabel use this field's id as their for
         * value.
         */
        public final TextField startingAtOnceLaterTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting"));

        /**
         * Refers to the shared DatePickerPopup singleton rather than to a popup scoped to this
         * field.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup= DatePickerPopup.INSTANCE;

        public final Text startingAtHourlyLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting-hourly']"));

        public final TextField startingAtHourlyTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting-hourly"));

        /**
         * Found by its own short id, without the vcopy-add prefix used by the other schedule
         * controls.
         */
        public final Text startingAtHourlyUnitsLabel = new Text( //
                By.id("scheduleParam-minutesAfter"));

        /**
         * Adds a .daily ancestor to the same for value as startingAtOnceLaterLabel. Without that
         * ancestor, the selector would also match the once-later label.
         */
        public final Text startingAtDailyLabel = new Text( //
                By.cssSelector(".daily label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));

        /**
         * Shares its id with startingAtAdvancedTextField, so both fields locate the same input.
         */
        public final TextField startingAtDailyTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-dailyTime"));

        /**
         * The same object as atWeeklyTimePickerPopup and startingAtAdvancedTimePickerPopup, since
         * all three hold TimePickerPopup.INSTANCE.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;

        public final Text runEveryWeeklyLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyDay']"));

        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text atWeeklyTimeLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyTime']"));

        public final TextField atWeeklyTimeTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-weeklyTime"));

        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        /**
         * Each of the three advanced choices pairs the input id with its for-bound label, so
         * either the control or its caption can be located.
         */
        public final RadioButton singleDailyRadioButton = new RadioButton( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-single"), //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-single']"));

        public final RadioButton multipleDailyRadioButton = new RadioButton( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-multiple"), //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-multiple']"));

        public final RadioButton monthlyRadioButton = new RadioButton( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-advanced-monthly"), //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-advanced-monthly']"));

        public final Text daysLabel = new Text( //
                By.cssSelector("label[data-localize='schedules.scheduler.days']"));

        /**
         * The day checkboxes are reached through one container id rather than through one field
         * per day.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-days"));

        /**
         * Uses an .advanced ancestor on the same for value as the once-later and daily labels,
         * which keeps the three label locators distinct.
         */
        public final Text startingAtAdvancedLabel = new Text( //
                By.cssSelector(".advanced label[for='ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-starting']"));

        public final TextField startingAtAdvancedTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-scheduleParam-dailyTime"));

        public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;
    }

    public final SnapshotOptionsSection snapshotOptionsSection = SnapshotOptionsSection.INSTANCE;

    /**
     * Covers the options panel: the volume id toggle, the retention and expiration settings, and
     * comments. Each time setting has a toggle, a text field and a unit menu.
     */
    public enum SnapshotOptionsSection {
        INSTANCE;

        public final Text subTitleText = new Text( //
                By.cssSelector("#ssmc-vvset-consistencygroup-vcopy-add-options > label"));

        public final ExpanderButton snapShotCaret = new ExpanderButton( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-collapsible-vcopypanel"));

        public final Text volumeIdLabel = new Text( //
                By.cssSelector("label[for='ssmc-vvset-consistencygroup-vcopy-add-autoId']"));

        public final ButtonToggle volumeIdButton = new ButtonToggle( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-autoId-toggle-hpToggle"));

        public final Text retentionTimeLabel = new Text( //
                By.id("vcopyretentiontime-label"));

        /**
         * Retention and expiration controls use short ids without the vcopy-add prefix. The toggle
         * adds -toggle-hpToggle, the menu adds -select, and the text field uses the bare name.
         */
        public final ButtonToggle retentionTimeButton = new ButtonToggle( //
                By.id("vcopyretentiontime-toggle-hpToggle"));

        public final TextField retentionTimeTextField = new TextField(By.id("vcopyretentiontime"));

        public final SelectorMenu retentionTimeMenu = new SelectorMenu( //
                By.id("vcopyretentiontime-select"));

        /**
         * Found by a localization key under provisioning.virtual-volumes.add rather than by an id.
         */
        public final Text retentionTimeMessage = new Text( //
                By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));

        /**
         * A jQuery attribute match on id, which selects the same element that By.id would.
         */
        public final Text retentionTimeTooltip = new Text( //
                By.jQuery("label[id='vcopyretentiontime-tooltip']"));

        public final Text expirationTimeLabel = new Text( //
                By.id("vcopyexpirationtime-label"));

        public final ButtonToggle expirationTimeButton = new ButtonToggle( //
                By.id("vcopyexpirationtime-toggle-hpToggle"));

        public final TextField expirationTimeTextField = new TextField( //
                By.id("vcopyexpirationtime"));

        public final SelectorMenu expirationTimeMenu = new SelectorMenu( //
                By.id("vcopyexpirationtime-select"));

        /**
         * Matched only by the generic application.comments key, so any other label on the page
         * carrying that key would also match.
         */
        public final Text commentsLabel = new Text( //
                By.cssSelector("label[data-localize='application.comments']"));

        public final TextField commentsTextField = new TextField( //
                By.id("ssmc-vvset-consistencygroup-vcopy-add-comments"));

    }

    /**
     * A long descendant path from the add form's footer down to the message text; a change in any
     * of those nested containers stops the match.
     */
    public final Text footerMessage = new Text( //
            By.cssSelector("form.hp-add-form > .hp-footer #hp-form-state #hp-form-message .hp-form-message-summary .hp-form-message-text"));

}
