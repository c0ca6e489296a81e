/*
 * Models the create adaptive optimization configuration dialog as a shared instance that holds
 * nested singleton sections. The general, tier CPG and schedule sections hold text fields,
 * selector menus and toggles. The schedule section in turn holds the schedule pattern section.
 * Many menus are found by a sibling selector that starts at the label for a field, and the
 * schedule locators are fixed to index 0 in their ids. Several fields refer to the same popup
 * singleton or to the same locator, so they reach the same object or element.
 */
package com.hp.tpd.test.uipiano.screens.storageoptimization.adaptiveoptimization.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class CreateDialog extends BaseDialog {
    /**
     * Shared instance used by AdaptiveOptimizationPanel.createDialog; it is built once during
     * class initialization.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // With jQuery, each :contains test must pass, so a header reading Create AO Configuration
        // matches but one reading Edit AO Configuration does not. The root class is the same one
        // EditDialog uses.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header > h1:contains(Create):contains(AO Configuration)"));
    }

    /**
     * Uses the same id as EditDialog.selectSection.
     */
    public final SelectorMenu selectSection = new SelectorMenu(By.id("ssmc-aoconfig-panel-createEdit-selector"));

    /**
     * Uses the same id as EditDialog.okButton; only the label passed in differs, Create here and
     * OK there.
     */
    public final Button createButton = new Button(By.id("ssmc-aoconfig-actionButton"), "Create");
    public final Button cancelButton = new Button(By.id("ssmc-aoconfig-createEdit-cancel"), "Cancel");

    /**
     * These fields refer to the nested enums of this class, which are separate types from the
     * like-named enums in EditDialog.
     */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final TierCPGSection tierCPGsSettings = TierCPGSection.INSTANCE;
    public final ScheduleSettingsSection scheduleSettings = ScheduleSettingsSection.INSTANCE;

    /**
     * Matches by class alone, the same locator that EditDialog.changeStatusText uses.
     */
    public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

    /**
     * Holds the name field and the system, domain and mode menus of the general section.
     */
    public enum GeneralSettingsSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-generalSection > label")); // May need to be changed to support localization

        public final Text nameLabel = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.name']"));
        public final TextField nameTextField = new TextField(By.id("ssmc-aoconfig-createEdit-name"));

        public final Text storageSystemLabel = new Text(By.jQuery("label[data-localize='provisioning.ao-configs.addOrEdit.storagesystem']"));
        /**
         * Starts at the label whose for attribute is ssmc-aoconfig-createEdit-system, takes a
         * later sibling with class hp-form-content, then its direct child hp-select-form and that
         * element's direct child hp-select. The domain and mode menus below follow the same path
         * from their own labels.
         */
        public final SelectorMenu storageSystemMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-system'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final SelectorMenu domainMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-domain'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final SelectorMenu modeMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-mode'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    }

    /**
     * Holds the three tier CPG combo menus and, for each tier, a space toggle, minimum and maximum
     * text fields and their unit menus.
     */
    public enum TierCPGSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-tiercpgsSection > label")); // May need to be changed to support localization

        /**
         * Each combo menu is found by its input id, and the tier number in the id selects the
         * tier.
         */
        public final ComboSelectorMenu tier0Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier0-input"));
        public final ComboSelectorMenu tier1Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier1-input"));
        public final ComboSelectorMenu tier2Menu = new ComboSelectorMenu(By.id("ssmc-aoconfig-createEdit-tier2-input"));

        // tier0
        public final ButtonToggle tier0SpaceSettingToggleButton = new ButtonToggle(By.id("ssmc-aoconfig-createEdit-space-toggle-tier0-hpToggle"));

        /**
         * The text field is found by its id, and the units menu below by a sibling of the label
         * that points at that same id, so the two stay paired.
         */
        public final TextField tier0MinimumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-minSpace-tier0"));
        public final SelectorMenu teir0MinimumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-minSpace-tier0'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final TextField tier0MaximumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-maxSpace-tier0"));
        public final SelectorMenu teir0MaximumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-maxSpace-tier0'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // tier1
        public final ButtonToggle tier1SpaceSettingToggleButton = new ButtonToggle(By.id("ssmc-aoconfig-createEdit-space-toggle-tier1-hpToggle"));

        /**
         * Tier 1 repeats the tier 0 pattern, with tier1 in every id and label reference.
         */
        public final TextField tier1MinimumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-minSpace-tier1"));
        public final SelectorMenu teir1MinimumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-minSpace-tier1'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final TextField tier1MaximumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-maxSpace-tier1"));
        public final SelectorMenu teir1MaximumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-maxSpace-tier1'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        // tier2
        public final ButtonToggle tier2SpaceSettingToggleButton = new ButtonToggle(By.id("ssmc-aoconfig-createEdit-space-toggle-tier2-hpToggle"));
        /**
         * Tier 2 repeats the same pattern with tier2.
         */
        public final TextField tier2MinimumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-minSpace-tier2"));
        public final SelectorMenu teir2MinimumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-minSpace-tier2'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final TextField tier2MaximumSpaceTextField = new TextField(By.id("ssmc-aoconfig-createEdit-maxSpace-tier2"));
        public final SelectorMenu teir2MaximumSpaceUnitsMenu = new SelectorMenu(By.cssSelector(
                "label[for='ssmc-aoconfig-createEdit-maxSpace-tier2'] ~ .hp-form-content > .hp-select-form > .hp-select"));

    }

    public enum ScheduleSettingsSection {
        INSTANCE;
        /**
         * Every schedule locator here but analyzeButton carries the prov-aoscheduler-0 prefix, so it
         * matches only elements whose ids use index 0. analyzeButton is found by its name, as in
         * ScheduleDialog.
         */
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-aoconfig-createEdit-scheduleSection > label")); // May need to be changed to support localization

        /**
         * The toggle id is the scheduler prefix plus toggle-hpToggle.
         */
        public final ButtonToggle scheduleButton = new ButtonToggle(By.id("prov-aoscheduler-0-toggle-hpToggle"));
        public final TextField maxRunTime = new TextField(By.id("prov-aoscheduler-0-maxruntime"));
        public final SelectorMenu compactModeMenu = new SelectorMenu(By.cssSelector(
                "label[for='prov-aoscheduler-0-compactmode'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        public final TextField minIOPS = new TextField(By.id("prov-aoscheduler-0-miniops"));
        public final ButtonToggle analyzeButton = new ButtonToggle(By.name("analyzeOnly"));
        /**
         * The start text field and the menu below share the label whose for attribute is the
         * startanalysis id; the menu is found through a sibling of that label.
         */
        public final TextField setAnalysisStart = new TextField(By.id("prov-aoscheduler-0-startanalysis"));
        public final SelectorMenu setAnalysisMenu = new SelectorMenu(By.cssSelector(
                "label[for='prov-aoscheduler-0-startanalysis'] ~ .hp-form-content > .hp-select-form > .hp-select"));
        /**
         * The duration field and its menu are paired the same way, through the analysisduration
         * id.
         */
        public final TextField durationTextField = new TextField(By.id("prov-aoscheduler-0-analysisduration"));
        public final SelectorMenu durationMenu = new SelectorMenu(By.cssSelector(
                "label[for='prov-aoscheduler-0-analysisduration'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        /**
         * The schedule pattern elements are reached through this field as well as through
         * OptimizeScheduleSection.INSTANCE, and both give the same object.
         */
        public final OptimizeScheduleSection optimizeScheduleSettings = OptimizeScheduleSection.INSTANCE;
    }

    // this is all the select schedule pattern elements
    public enum OptimizeScheduleSection {
        /**
         * Every locator in this section is fixed to the prov-aoscheduler-0 prefix except
         * startingAtHourlyUnitsLabel, daysLabel and startingAtAdvancedLabel.
         */
        INSTANCE;

        public final Text schedulePatternLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-pattern']"));
        /**
         * Paired with the label above, since both use the pattern id in the for attribute.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector(
                "label[for='prov-aoscheduler-0-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-scheduleName']"));
        public final TextField scheduleNameTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-scheduleName"));

        public final Text alertLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-alert-toggle']"));
        public final ButtonToggle alertButton = new ButtonToggle(By.id("prov-aoscheduler-0-scheduleParam-alert-toggle-hpToggle"));

        public final Text startingAtOnceLaterLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-starting']"));
        public final TextField startingAtOnceLaterTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-starting"));
        /**
         * The date popup is the shared DatePickerPopup singleton, not one built for this field.
         */
        public final DatePickerPopup startingAtOnceLaterDatePopup = DatePickerPopup.INSTANCE;

        public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-starting-hourly']"));
        public final TextField startingAtHourlyTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-starting-hourly"));
        /**
         * The id has no scheduler prefix, so this matches whichever element carries it.
         */
        public final Text startingAtHourlyUnitsLabel = new Text(By.id("scheduleParam-minutesAfter"));

        /**
         * Uses the same for value as startingAtOnceLaterLabel; the .daily ancestor class tells the
         * two apart.
         */
        public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily label[for='prov-aoscheduler-0-scheduleParam-starting']"));
        /**
         * Same id locator as startingAtAdvancedTextField.
         */
        public final TextField startingAtDailyTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-dailyTime"));
        /**
         * The same TimePickerPopup.INSTANCE is held by atWeeklyTimePickerPopup,
         * startingAtAdvancedTimePickerPopup and OnceNowPickerPopup, so all four fields refer to
         * one object.
         */
        public final TimePickerPopup startingAtDailyTimePickerPopup = TimePickerPopup.INSTANCE;

        public final Text runEveryWeeklyLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-weeklyDay']"));
        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector(
                "label[for='prov-aoscheduler-0-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));

        public final Text atWeeklyTimeLabel = new Text(By.cssSelector("label[for='prov-aoscheduler-0-scheduleParam-weeklyTime']"));
        public final TextField atWeeklyTimeTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-weeklyTime"));
        public final TimePickerPopup atWeeklyTimePickerPopup = TimePickerPopup.INSTANCE;

        /**
         * Each radio button gets the id of its input and a separate locator for the label whose
         * for attribute names that input.
         */
        public final RadioButton singleDailyRadioButton = new RadioButton(By.id("prov-aoscheduler-0-advanced-single"), By.cssSelector(
                "label[for='prov-aoscheduler-0-advanced-single']"));
        public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("prov-aoscheduler-0-advanced-multiple"), By.cssSelector(
                "label[for='prov-aoscheduler-0-advanced-multiple']"));
        public final RadioButton monthlyRadioButton = new RadioButton(By.id("prov-aoscheduler-0-advanced-monthly"), By.cssSelector(
                "label[for='prov-aoscheduler-0-advanced-monthly']"));

        /**
         * The data-localize selector has no id scope, so it matches any label on the page with
         * that attribute.
         */
        public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
        public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("prov-aoscheduler-0-days"));

        /**
         * Scoped by the .advanced ancestor class only, with no scheduler id in the selector.
         */
        public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced label[data-localize='schedules.scheduler.startingAt']"));
        /**
         * Same id locator as startingAtDailyTextField.
         */
        public final TextField startingAtAdvancedTextField = new TextField(By.id("prov-aoscheduler-0-scheduleParam-dailyTime"));
        public final TimePickerPopup startingAtAdvancedTimePickerPopup = TimePickerPopup.INSTANCE;

        /**
         * Another reference to the shared TimePickerPopup.INSTANCE.
         */
        public final TimePickerPopup OnceNowPickerPopup = TimePickerPopup.INSTANCE;
    }
}
