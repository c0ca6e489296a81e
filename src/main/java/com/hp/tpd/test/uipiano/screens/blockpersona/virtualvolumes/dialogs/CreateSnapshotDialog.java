/*
 * Models the Create Snapshot panel as a page object for UI tests. The outer class holds the
 * panel-level controls: the selector menu, the Create and Cancel buttons and the section caret.
 * Three single-constant enums group the General, Schedule and Snapshot Options fields. Each
 * element is a locator wrapper built once, when its class initializes, so
 * `CreateSnapshotDialog.INSTANCE.scheduleSection.alertButton` and
 * `ScheduleSection.INSTANCE.alertButton` are the same object. Several fields share a DOM id or a
 * popup singleton, so they drive one element under different names.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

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

public class CreateSnapshotDialog extends BaseDialog {
    /**
     * Built eagerly when the class loads. The constructor stays public, but any further instance
     * gets equal locators and so addresses the same panel.
     */
    public static final CreateSnapshotDialog INSTANCE = new CreateSnapshotDialog();

    public CreateSnapshotDialog() {
        // The first locator is the panel container and the second is the header check. The chained
        // jQuery `:contains` filters match an h1 only when its text holds both "Create" and
        // "Snapshot", so "Create Snapshot" matches and "Create Volume" does not. The field
        // initializers below run right after this super call, so BaseDialog's constructor finishes
        // before any element of this class exists.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(Snapshot)"));
    }

    // menu elements
    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(By.id("ssmc-virtual-volumes-vcopy-panel-add-selector"));

    // button elements
    public final Button createButton = new Button(By.id("ssmc-virtual-volumes-vcopy-add"), "Create");
    /**
     * Both buttons use the same vcopy-add ids as the Create Virtual Copy dialog's buttons, so
     * either page object drives the same Create and Cancel controls.
     */
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-vcopy-add-cancel"), "Cancel");

    // expander button
    public final ExpanderButton snapShotCaret = new ExpanderButton(By.id("ssmc-vcopy-create-collapsible-vcopypanel"));

    // general enum
    public final GeneralSection generalSection = GeneralSection.INSTANCE;

    /**
     * Single-constant enum used as a singleton. Its element fields are built when GeneralSection
     * first initializes, which happens when the dialog's generalSection field is assigned.
     */
    public enum GeneralSection {
        INSTANCE;

        // sub title general
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-add-general > label"));

        // general - system
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-system']"));
        /**
         * System and parent volume are read-only Text elements located by id. Their captions are
         * found through the label whose for attribute names that same id.
         */
        public final Text systemText = new Text(By.id("ssmc-virtual-volumes-vcopy-add-system"));

        // general - parent volume
        public final Text parentVolumeLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-parentVolume']"));
        public final Text parentVolumeText = new Text(By.id("ssmc-virtual-volumes-vcopy-add-parentVolume"));

        // general - virtual copy
        public final Text virtualCopyNamePatternLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-name']"));
        /**
         * The locator keys on the label's for attribute rather than on the widget. It walks to the
         * label's sibling .hp-form-content, then into .hp-select-form and .hp-select. If the for
         * value or that nesting changes, this menu no longer resolves.
         */
        public final SelectorMenu virtualCopyNamePattern = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-name'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        /**
         * This label points at a name-example id, separate from the pattern label above, so the
         * two captions are read independently.
         */
        public final Text virtualCopyNameLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-name-example']"));
        /**
         * The snapshot name uses the provisioning-common id prefix instead of virtual-volumes, and
         * it is wrapped as Text, so tests read it rather than type into it.
         */
        public final Text snapShotNameText = new Text(By.id("ssmc-provisioning-common-vcopy-add-userdefinedname"));
        /**
         * The edit-name icon is also wrapped as Text and located by its own id.
         */
        public final Text virtualCopyEditNameLabelIcon = new Text(By.id("ssmc-provisioning-common-vcopy-edit-name"));
    }

    // schedule enum
    public final ScheduleSection scheduleSection = ScheduleSection.INSTANCE;

    /**
     * Fields are grouped by the schedule pattern they belong to, as the inline headings mark:
     * once/later, hourly, daily simple, weekly and daily advanced. The pattern itself is chosen
     * through schedulePatternMenu.
     */
    public enum ScheduleSection {
        INSTANCE;
        // schedule subtitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-add-schedule > label"));

        // schedule - schedule pattern
        public final Text schedulePatternLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-pattern']"));
        /**
         * Uses the same label-to-sibling walk as the other select menus, keyed on the pattern
         * label's for value.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // schedule - schedule name
        public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-scheduleName']"));
        public final TextField scheduleNameTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-scheduleName"));

        // schedule - alert
        public final Text alertLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-alert-toggle']"));
        /**
         * The toggle is found by an id ending in -hpToggle, while its label's for value names the
         * id without that suffix, so label and control resolve through different ids.
         */
        public final ButtonToggle alertButton = new ButtonToggle(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-alert-toggle-hpToggle"));

        // schedule - once / later - starting at
        public final Text startingAtOnceLaterLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting']"));
        /**
         * The once/later label uses the bare scheduleParam-starting for value. The daily and
         * advanced labels below add a .daily or .advanced ancestor to the same for value so the
         * three labels can be told apart. Without a prefix, this selector can match any of them.
         */
        public final TextField startingAtOnceLaterTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-starting"));
        /**
         * DatePickerPopup.INSTANCE is one shared object, so this field and every other reference
         * to it drive the same popup.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;

        // schedule - hourly - starting at
        public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting-hourly']"));
        /**
         * The hourly start field has its own -hourly id, unlike the daily and advanced start
         * fields, which share one id.
         */
        public final TextField startingAtHourlyTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-starting-hourly"));
        /**
         * Located by a bare id that lacks the dialog's ssmc prefix.
         */
        public final Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));

        // schedule - daily simple - starting at
        public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-starting']"));
        /**
         * Same dailyTime id as startingAtAdvancedTextField, so both fields drive one input. Only
         * their labels differ, by the .daily or .advanced ancestor.
         */
        public final TextField startingAtDailyTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-dailyTime"));
        /**
         * Every time picker field in this section holds TimePickerPopup.INSTANCE, so they are one
         * object with no link to the text field listed above them.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;

        // schedule - weekly - simple
        public final Text runEveryWeeklyLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyDay']"));
        /**
         * The weekly day select is reached through its label's sibling chain, like the other
         * selector menus.
         */
        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // schedule - weekly - simple - at
        public final Text atWeeklyTimeLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyTime']"));
        /**
         * The weekly time field has its own weeklyTime id, separate from the shared dailyTime
         * input.
         */
        public final TextField atWeeklyTimeTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-scheduleParam-weeklyTime"));
        /**
         * Same TimePickerPopup singleton as the daily and advanced pickers.
         */
        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        // schedule - daily advanced
        public final RadioButton singleDailyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-single"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-single']"));
        /**
         * Each RadioButton receives two locators: the input by id and its label by the matching
         * for value. The three buttons differ only in the single, multiple or monthly suffix.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-multiple"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-multiple']"));
        public final RadioButton monthlyRadioButton = new RadioButton(By.id("ssmc-virtual-volumes-vcopy-add-advanced-monthly"), By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-advanced-monthly']"));

        // schedule - daily advanced - days
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * The days label is matched by its data-localize key rather than a for attribute. The
         * checkboxes are wrapped as one group on a single container id.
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


    // snapshot options enum
    public final SnapshotOptionsSection snapshotOptionsSection = SnapshotOptionsSection.INSTANCE;

    /**
     * Single-constant enum holding the options fields. The retention and expiration elements use
     * short ids without the ssmc prefix, unlike the rest of the dialog.
     */
    public enum SnapshotOptionsSection {
        INSTANCE;

        // snapshot options subtitle
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-virtual-volumes-vcopy-options > label"));

        // snapshot options checkbox
        public final CheckBox editSnapshotOptionsCheckBox = new CheckBox(By.id("ssmc-virtual-volumes-vcopy-add-options-toggle"));

        // snapshot options - access permissions
        public final Text accessPermissionsLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-accessPermissions']"));
        /**
         * The access permissions select is found through the same label-sibling chain used for the
         * other selector menus.
         */
        public final SelectorMenu accessPermissionsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-accessPermissions'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // snapshot options - volume id
        public final Text volumeIdLabel = new Text(By.cssSelector("label[for='ssmc-virtual-volumes-vcopy-add-autoId']"));
        /**
         * The toggle's id adds -toggle-hpToggle to the autoId base id that the label and the text
         * field use.
         */
        public final ButtonToggle volumeIdButton = new ButtonToggle(By.id("ssmc-virtual-volumes-vcopy-add-autoId-toggle-hpToggle"));
        public final TextField volumeIdTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-autoId"));

        // snapshot options - retention time
        public final Text retentionTimeLabel = new Text(By.id("vcopyretentiontime-label"));
        /**
         * Retention time is spread over elements keyed on the vcopyretentiontime id: a label, a
         * toggle, a text field, a select and a future-date text. A warning message is matched
         * separately by its localization key.
         */
        public final ButtonToggle retentionTimeButton = new ButtonToggle(By.id("vcopyretentiontime-toggle-hpToggle"));
        public final TextField retentionTimeTextField = new TextField(By.id("vcopyretentiontime"));
        /**
         * The select's id adds -select to the base id. Its value is chosen separately from the
         * text field's content.
         */
        public final SelectorMenu retentionTimeMenu = new SelectorMenu(By.id("vcopyretentiontime-select"));
        public final Text retentionTimeFutureDate = new Text(By.id("vcopyretentiontime-futuredate"));
        /**
         * Matched by data-localize key instead of id, so any div carrying that key on the page
         * satisfies the selector.
         */
        public final Text retentionTimeMessage = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.add.retentionTimeWarning']"));

        // snapshot options - expiration time
        public final Text expirationTimeLabel = new Text(By.id("vcopyexpirationtime-label"));
        /**
         * Expiration time mirrors retention time on the vcopyexpirationtime id, except that it has
         * no warning message element.
         */
        public final ButtonToggle expirationTimeButton = new ButtonToggle(By.id("vcopyexpirationtime-toggle-hpToggle"));
        public final TextField expirationTimeTextField = new TextField(By.id("vcopyexpirationtime"));
        public final SelectorMenu expirationTimeMenu = new SelectorMenu(By.id("vcopyexpirationtime-select"));
        /**
         * Read-only Text located by the expiration base id plus -futuredate.
         */
        public final Text expirationTimeFutureDate = new Text(By.id("vcopyexpirationtime-futuredate"));

        // snapshot options - comments
        public final Text commentsLabel = new Text(By.cssSelector("label[data-localize='application.comments']"));
        /**
         * The comments label is matched by the application.comments localization key, which is not
         * scoped to this dialog. The input, however, has a dialog-specific id.
         */
        public final TextField commentsTextField = new TextField(By.id("ssmc-virtual-volumes-vcopy-add-comments"));

    }
}
