/*
 * Models the Compact CPG form as a dialog. BaseDialog gets the container and a header locator, and
 * the class holds the view menu and the Cancel and Compact buttons. Three nested enum singletons
 * hold the locators for the CPG selection, schedule and trim sections. They are static nested
 * enums, so their INSTANCE objects exist apart from any dialog object, and the fields here only
 * point at them. Many locators find an element through a label's for attribute or a class prefix,
 * because some ids recur across schedule variants.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.DialogSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;
import com.hp.tpd.test.uipiano.screens.popups.TimePickerPopup;

public class CompactCPGDialog extends BaseDialog {
  public static final CompactCPGDialog INSTANCE = new CompactCPGDialog();

  public CompactCPGDialog() {
    // The header must contain both Compact and CPG; :contains needs jQuery selector syntax, which
    // is why By.jQuery is used instead of a CSS selector.
    super(By.className("hp-details-add-section"),
        By.jQuery(
            ".hp-details-header h1:contains(Compact):contains(CPG)"));

  }

  public final DialogSelectorMenu dialogMenu =
      new DialogSelectorMenu(By.id("ssmc-compactcpgs-panel-add-selector"));
  public final Button cancelButton = new Button(By.id("ssmc-cpgs-compact-add-cancel"), "Cancel");
  /**
   * The button that submits the form carries the text Compact, though the field is named okButton.
   */
  public final Button okButton = new Button(By.id("ssmc-cpgs-compact-add"), "Compact");

  //Sections
  public final CPGSettingsSection generalSettings = CPGSettingsSection.INSTANCE;
  public final ScheduleSettingsSection scheduleSettings = ScheduleSettingsSection.INSTANCE;
  public final TrimSettingsSettingsSection trimSettingsSettings =
      TrimSettingsSettingsSection.INSTANCE;

  /**
   * Locators for choosing the system and the CPGs to compact, including the Add CPGs button and
   * the search bar of its association selector.
   */
  public enum CPGSettingsSection {
    INSTANCE;

    public final Text subTitleText = new Text(By.jQuery("label[data-localize='cpgs.compact.cpgsCompact']"));
    public final Text systemLabel = new Text(By.jQuery("label[for='ssmc-cpgs-compact-system']"));
    /**
     * The selector names no id, so it matches any select value inside an .hp-select-form, not only
     * the system one.
     */
    public final SelectorMenu systemMenu =
        new SelectorMenu(By.jQuery(".hp-select-form > .hp-select > .hp-value"));
    public final Text cpgLabel = new Text(By.jQuery("label[for='ssmc-cpgs-compact-cpgs']"));
    public final Table cpgTable = new Table(By.id("ssmc-cpgs-compact-cpgs-table"));
    public final Button addCPGs = new Button(By.id("ssmc-cpgs-cpgMembers-addCpg"), "Add CPGs");
    public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
        By.cssSelector("#hp-association-selector-wrapper >.hp-filters>.hp-search"));

  }

  //Schedule
  public enum ScheduleSettingsSection {
    /**
     * Locators for the schedule section, grouped by pattern: one time later, hourly, daily, weekly
     * and advanced, plus the name, state and alert controls.
     */
    INSTANCE;

    public final Text subTitleText = new Text(By.jQuery("label[data-localize='provisioning.common.schedule']"));
    public final Text schedulePatternLabel = new Text(By.jQuery("label[for='ssmc-cpgs-compact-scheduleParam-pattern']"));
    /**
     * Reaches the select through the pattern label: ~ takes the label's following sibling form
     * content, then the select inside it; weeklyDayMenu uses the same path.
     */
    public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-pattern'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    public final Text scheduleNameLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-scheduleName']"));
    public final TextField scheduleNameTextField = new TextField(By.id("ssmc-cpgs-compact-scheduleParam-scheduleName"));
    public final Text stateLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-state-toggle']"));
    /**
     * Toggles are found by the id with an -hpToggle suffix, not by the id the label's for
     * attribute names.
     */
    public final ButtonToggle stateToggleButton = new ButtonToggle(By.id("ssmc-cpgs-compact-scheduleParam-state-toggle-hpToggle"));

    public final Text alertLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-alert-toggle']"));
    public final ButtonToggle alertToggleButton = new ButtonToggle(By.id("ssmc-cpgs-compact-scheduleParam-alert-toggle-hpToggle"));

    //One Time ... later within the scheduleSettings
    public final Text startingAtLaterLabel = new Text(By.cssSelector(".later > label[for='ssmc-cpgs-compact-scheduleParam-starting']"));
    public final TextField onceLaterTextField = new TextField(By.id("ssmc-cpgs-compact-scheduleParam-starting"));
    /**
     * The date picker is the shared DatePickerPopup singleton, not an object bound to this field.
     */
    public final DatePickerPopup onceLaterDatePickerPopup = DatePickerPopup.INSTANCE;

    //Hourly .. within the scheduleSettings
    public final Text startingAtHourlyLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-starting-hourly']"));
    /**
     * startingAt near the end of this section uses the same id, so both fields find the same
     * element.
     */
    public final TextField hourlyTextField = new TextField(By.id("ssmc-cpgs-compact-scheduleParam-starting-hourly"));
    public final Text hourlyUnitsText = new Text(By.cssSelector("label[data-localize='schedules.scheduler.minutesAfter']"));

    //Daily
    public final Text startingAtDailyLabel = new Text(By.cssSelector(".daily > label[for='ssmc-cpgs-compact-scheduleParam-starting']"));
    /**
     * The dailyTime id also appears under the advanced pattern, so this path starts from .daily to
     * pick this copy. The later, daily and advanced starting labels share one for attribute and
     * differ only by such a prefix.
     */
    public final TextField dailyTextField = new TextField(By.cssSelector(".daily > div > #ssmc-cpgs-compact-scheduleParam-dailyTime"));
    /**
     * dailyTimePickerPopup, weeklyTimePickerPopup and advancedTimePickerPopup all hold
     * TimePickerPopup.INSTANCE, so they are one object.
     */
    public final TimePickerPopup dailyTimePickerPopup = TimePickerPopup.INSTANCE;

    //Weekly
    public final Text runEveryLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-weeklyDay']"));
    public final SelectorMenu weeklyDayMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-weeklyDay'] ~ .hp-form-content > .hp-select-form > .hp-select"));
    public final Text weeklyAtLabel = new Text(By.cssSelector("label[for='ssmc-cpgs-compact-scheduleParam-weeklyTime']"));
    public final TextField weeklyTextField = new TextField(By.id("ssmc-cpgs-compact-scheduleParam-weeklyTime"));
    public final TimePickerPopup weeklyTimePickerPopup = TimePickerPopup.INSTANCE;

    //Advanced .. under advanced
    public final RadioButton singleDailyRadioButton = new RadioButton(By.id("ssmc-cpgs-compact-advanced-single"), By.cssSelector("label[for='ssmc-cpgs-compact-advanced-single']"));
    /**
     * Each RadioButton is given two locators: the input's id and its label, matched by for
     * attribute.
     */
    public final RadioButton multipleDailyRadioButton = new RadioButton(By.id("ssmc-cpgs-compact-advanced-multiple"), By.cssSelector("label[for='ssmc-cpgs-compact-advanced-multiple']"));
    public final RadioButton monthlyRadioButton = new RadioButton(By.id("ssmc-cpgs-compact-advanced-monthly"), By.cssSelector("label[for='ssmc-cpgs-compact-advanced-monthly']"));

    public final Text daysLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.days']"));
    /**
     * The group is found by its container id, while each day also has its own checkbox below,
     * whose id is the container id plus a day suffix.
     */
    public final CheckBoxGroup daysCheckboxGroup = new CheckBoxGroup(By.id("ssmc-cpgs-compact-days"));
    public final Text SundayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.sun']"));
    public final Text MondayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.mon']"));
    public final Text TuesdayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.tue']"));
    public final Text WednesdayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.wed']"));
    public final Text ThursdayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.thu']"));
    public final Text FridayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.fri']"));
    public final Text SaturdayLabel = new Text(By.cssSelector("label[data-localize='schedules.scheduler.sat']"));
    public final CheckBox sundayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-sun"));
    public final CheckBox mondayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-mon"));

    public final CheckBox tuesdayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-tue"));
    public final CheckBox wednesdayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-wed"));
    public final CheckBox thursdayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-thu"));
    public final CheckBox fridayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-fri"));
    public final CheckBox saturdayCheckbox = new CheckBox(By.id("ssmc-cpgs-compact-days-sat"));


    //under advanced
    public final Text startingAtAdvancedLabel = new Text(By.cssSelector(".advanced > label[for='ssmc-cpgs-compact-scheduleParam-starting']"));
    /**
     * Same element id as dailyTextField; the .advanced prefix selects the copy in the advanced
     * pattern.
     */
    public final TextField advancedTextField = new TextField(By.cssSelector(".advanced > div > #ssmc-cpgs-compact-scheduleParam-dailyTime"));
    public final TimePickerPopup advancedTimePickerPopup = TimePickerPopup.INSTANCE;

    public final RadioButton nonWorkingHoursRadioButton = new RadioButton(By.id("time-range-non-working-hrs"), By.cssSelector("label[for='time-range-non-working-hrs']"));
    /**
     * Found through the class chain of the multiple-per-day recurrence option, then its select.
     */
    public final SelectorMenu runEvery = new SelectorMenu(By.cssSelector(".hp-form-item.scheduler.recurrence-option.advancedType-multiple >.hp-form-content>.hp-select-form>.hp-select"));
    public final TextField startingAt = new TextField(By.id("ssmc-cpgs-compact-scheduleParam-starting-hourly"));
    public final Text nonWorkingHours = new Text( By.id("time"));

  }

  /**
   * Locators for the trim choice: a subtitle and two radio buttons, trim with region move or trim
   * only, each found by input id and label.
   */
  public enum TrimSettingsSettingsSection {
    INSTANCE;

    public final Text subTitleText = new Text(By.jQuery("label[for='ssmc-cpgs-compact-trimSettings']"));
    public final RadioButton trimAndRegionMoveRadioButton = new RadioButton(By.id("ssmc-cpgs-compact-trim"), By.jQuery("label[for='ssmc-cpgs-compact-trim']"));
    public final RadioButton trimOnlyRadioButton = new RadioButton(By.id("ssmc-cpgs-compact-trimonly"), By.jQuery("label[for='ssmc-cpgs-compact-trimonly']"));

  }
}
