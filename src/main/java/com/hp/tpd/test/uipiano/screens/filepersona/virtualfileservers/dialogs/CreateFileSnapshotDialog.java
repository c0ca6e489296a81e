/*
 * Describes the Create File Snapshot dialog as element locators for UI tests. The constructor
 * gives BaseDialog the shared add-section container plus a header locator on "Create File
 * Snapshot". Top-level fields hold the menu, the OK and Cancel buttons and a message label. Two
 * single-constant enums group the general fields and the schedule fields, and both are shared by
 * every instance. The schedule section repeats some ids in its daily and advanced parts and scopes
 * them by parent class, and three of its fields alias one time picker singleton.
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

public class CreateFileSnapshotDialog extends BaseDialog { 
	/**
	 * Eager singleton created during class initialization; other instances built through the
	 * public constructor still share the same section enums.
	 */
	public static final CreateFileSnapshotDialog INSTANCE = new CreateFileSnapshotDialog();

    public CreateFileSnapshotDialog() { 
        // The container class is the same one the Create Virtual File Server dialog uses; only the
        // h1 text "Create File Snapshot" distinguishes this dialog.
        super(
                By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Create File Snapshot)")
        );
    }

    public final DialogSelectorMenu dialogMenu = new DialogSelectorMenu(
            By.id("ssmc-file-mtrees-panel-createFileSnap-selector")
    );

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-createFileSnap-create"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-createFileSnap-cancel"), "Cancel");

    /**
     * Located by the id hp-form-message with no scoping to this dialog, so it takes whichever
     * element in the page has that id.
     */
    public final Text messageLabel = new Text(By.id("hp-form-message"));
    
    public final GeneralSection general = GeneralSection.INSTANCE;
    public final ScheduleSection schedule = ScheduleSection.INSTANCE;

    /**
     * General fields: system, virtual file server, file store, tag and retention. The system and
     * virtual file server values are read as Text, while tag and retention are TextFields.
     */
    public enum GeneralSection {
        INSTANCE;
        
        public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-system']"));
        public final Text warningLabel = new Text(By.id("ssmc-file-mtrees-no-system-warning"));
        public final Text systemText = new Text(By.id("ssmc-file-mtrees-createFileSnap-system"));
        public final Text virtualFileServerLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-vfs']"));
        public final Text virtualFileServerText = new Text(By.id("ssmc-file-mtrees-createFileSnap-vfs"));
        public final Text fileStoreLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-fstore']"));
        /**
         * Reaches the .hp-select through the .hp-form-content sibling that follows the file store
         * label, the same pattern used by the other selector menus.
         */
        public final SelectorMenu fileStoreMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-fstore'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text tagLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-tag']"));
        public final TextField tagTextField = new TextField(By.id("ssmc-file-mtrees-createFileSnap-tag"));
        public final Text retentionLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-retention']"));
        public final TextField retentionTextField = new TextField(By.id("ssmc-file-mtrees-createFileSnap-retention"));
    }

    /**
     * Schedule fields. The pattern menu picks a schedule kind, and the hourly, daily, weekly and
     * advanced field groups below each have their own locators.
     */
    public enum ScheduleSection {
        INSTANCE;
        
        public final Text schedulePatternLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-pattern']"));
        
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        
        public final Text scheduleNameLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-scheduleName']"));
        public final TextField scheduleNameTextField = new TextField(By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-scheduleName"));
        
        public final Text stateLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-state-toggle']"));
        /**
         * Located by the -hpToggle suffixed id, not by the id that stateLabel's for attribute
         * points to; alertToggleButton follows the same scheme.
         */
        public final ButtonToggle stateToggleButton = new ButtonToggle(By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-state-toggle-hpToggle"));
        
        public final Text alertLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-alert-toggle']"));
        public final ButtonToggle alertToggleButton = new ButtonToggle(By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-alert-toggle-hpToggle"));
        
        public final Text startingAtLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-starting']"));
        public final TextField startingAtTextField = new TextField (By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-starting"));
        /**
         * Alias of the DatePickerPopup singleton, so it is the same object any other screen gets
         * from DatePickerPopup.INSTANCE.
         */
        public final DatePickerPopup startingAtDatePickerPopup = DatePickerPopup.INSTANCE;
        
        public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-starting-hourly']"));
        public final TextField hourlyTextField = new TextField(By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-starting-hourly"));
        public final Text hourlyUnitsText = new Text(By.cssSelector("label[data-localize='schedules.scheduler.minutesAfter']"));
        
        /**
         * Uses the same for attribute as startingAtLabel but only matches a label that is a direct
         * child of a .daily element, which keeps it apart from the .advanced copy.
         */
        public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily > label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-starting']"));
        /**
         * The dailyTime id appears under both .daily and .advanced parents. This selector keeps
         * the one whose div sits directly under .daily, and advancedTextField keeps the .advanced
         * one.
         */
        public final TextField dailyTextField = new TextField (By.cssSelector(".daily > div > #ssmc-file-mtrees-createFileSnap-scheduleParam-dailyTime"));
        /**
         * dailyTimePickerPopup, weeklyAtTimePickerPopup and advancedTimePickerPopup all reference
         * TimePickerPopup.INSTANCE, so they are one object under three names.
         */
        public final TimePickerPopup dailyTimePickerPopup = TimePickerPopup.INSTANCE;
        
        public final Text runEveryLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-weeklyDay']"));
        public final SelectorMenu runEveryMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final Text weeklyAtLabel = new Text(By.jQuery("label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-weeklyTime']"));
        public final TextField weeklyAtTextField = new TextField(By.id("ssmc-file-mtrees-createFileSnap-scheduleParam-weeklyTime"));
        public final TimePickerPopup weeklyAtTimePickerPopup = TimePickerPopup.INSTANCE;
        
        /**
         * Passes the input's id and then a locator for the label whose for attribute names that
         * input; the multiple-daily and monthly buttons follow the same form.
         */
        public final RadioButton singleDailyRadioButton = new RadioButton( 
                By.id("ssmc-file-mtrees-createFileSnap-advanced-single"),
                By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-advanced-single']")
        );

        public final RadioButton multipleDailyRadioButton = new RadioButton( 
                By.id("ssmc-file-mtrees-createFileSnap-advanced-multiple"),
                By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-advanced-multiple']")
        );

        public final RadioButton monthlyRadioButton = new RadioButton( 
                By.id("ssmc-file-mtrees-createFileSnap-advanced-monthly"),
                By.cssSelector("label[for='ssmc-file-mtrees-createFileSnap-advanced-monthly']")
        );
        
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        /**
         * A single CheckBoxGroup located by the container id ssmc-file-mtrees-createFileSnap-days.
         */
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-file-mtrees-createFileSnap-days"));
        /**
         * Scoped to a direct child of .advanced so it does not also match the daily-section label
         * that has the same for attribute.
         */
        public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced > label[for='ssmc-file-mtrees-createFileSnap-scheduleParam-starting']"));
        public final TextField advancedTextField = new TextField (By.cssSelector(".advanced > div > #ssmc-file-mtrees-createFileSnap-scheduleParam-dailyTime"));
        public final TimePickerPopup advancedTimePickerPopup = TimePickerPopup.INSTANCE;
    }
}
