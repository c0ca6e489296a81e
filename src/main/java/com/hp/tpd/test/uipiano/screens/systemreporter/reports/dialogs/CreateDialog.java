/*
 * Describes the report creation dialog as a set of locators for a UI test layer. Each field pairs
 * a widget class with a By locator, and nothing in this class clicks, reads or waits on anything
 * itself. The top-level buttons, menus and messages belong to each CreateDialog object. The eight
 * section fields instead point at single-constant nested enums, so every CreateDialog object
 * shares one set of section objects. Most menus are found through the label that names them, so
 * the locators depend on the page keeping each label next to its control under the same parent.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.ExpanderButton;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.popups.DatePickerPopup;

/**
 * Element descriptions for the sr create dialog.
 */
public class CreateDialog extends BaseDialog {

    /**
     * Shared instance built during static class initialisation; tests can use it rather than
     * constructing their own, though the public constructor still allows more. Extra instances get
     * new top-level elements but reuse the same section enums.
     */
    public static final CreateDialog INSTANCE = new CreateDialog();

    /**
     * Java runs the super call first and only then runs the instance field initialisers below,
     * even though they appear after this constructor in the source.
     */
    public CreateDialog() {
        // Hands BaseDialog a locator for the dialog's root class, a header locator and a display
        // name. The jQuery selector chains two :contains filters, so the h1 must hold both
        // substrings. For example, "Create Report" matches, while "Create Schedule" or "Edit
        // Report" do not.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(Report)"), "Historical Create Dialog");
    }

    /**
     * Menu located by a fixed id, unlike the label-anchored menus in the sections, so it does not
     * depend on the page layout around it.
     */
    public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-sr-reports-panel-create-selector"));
    /**
     * Matches any element with the form-message text class anywhere on the page, not only inside
     * the dialog. If several messages show at once, which one the Text wrapper uses depends on how
     * it resolves multiple matches.
     */
    public final Text createStatusText = new Text(By.cssSelector(".hp-form-message-text"));
    public final Button createButton = new Button(By.id("ssmc-sr-reports-create"), "Create");
    public final Button createMoreButton = new Button(By.id("ssmc-sr-reports-create-plus"), "Create +");
    public final Button cancelButton = new Button(By.id("ssmc-sr-reports-create-cancel"), "Cancel");
    /**
     * Same class as createStatusText but scoped under the #hp-form-message container, so it only
     * picks up text shown in that message block.
     */
    public final Text duplicateMsg = new Text(By.cssSelector("#hp-form-message .hp-form-message-text"));

    /**
     * Each of these fields reads the enum's single constant. The first access initialises that
     * enum and builds all of its element fields at once.
     */
    public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
    public final ComponentSection component = ComponentSection.INSTANCE;
    public final PDFSettingsSection pdfSettingsSection = PDFSettingsSection.INSTANCE;
    public final TimeSettingsSection timeSettings = TimeSettingsSection.INSTANCE;
    public final EditComponentSection editComponentSection = EditComponentSection.INSTANCE;
    public final ObjectSelectionSection objSelectionSettings = ObjectSelectionSection.INSTANCE;
    public final ChartOptionsSection chartOptionsSettings = ChartOptionsSection.INSTANCE;
    public final ScheduleOptionsSection scheduleOptionsSettings = ScheduleOptionsSection.INSTANCE;
    /**
     * Fixed-id menu for the add-component dialog. It sits beside ComponentSection rather than
     * inside it, so it is reached through the dialog object.
     */
    public final SelectorMenu addComponentDialod = new SelectorMenu(By.id("ssmc-sr-reports-add-component-dialog"));

    /**
     * Elements of the general settings area: report mode, target system, template, name,
     * description, access type and compare-with options. It has only one constant, so these
     * elements exist once for the whole test run.
     */
    public static enum GeneralSettingsSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-reports-create-general > label"));
        /**
         * The first locator finds the input by id. The second uses the general sibling combinator
         * to find a span after that input under the same parent, which acts as the visible part of
         * the radio button.
         */
        public final RadioButton createReportRadioButton = new RadioButton(By.id("standard-report-creation"), By.cssSelector("#standard-report-creation ~ span"));
        public final RadioButton createMultipleReportRadioButton = new RadioButton(By.id("default-report-creation"), By.cssSelector("#default-report-creation ~ span"));
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-storageSystem']"));
        /**
         * Reaches the select by starting from the label for the storage-system field, moving to a
         * later .hp-form-content sibling, then descending into .hp-select-form .hp-select. If the
         * label and content wrapper stop being siblings, this stops matching.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-storageSystem'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * Points at the table's _wrapper element rather than the table id itself. The other tables
         * in this file follow the same pattern.
         */
        public final Table createMultipleTable = new Table(By.id("ssmc-sr-reports-create-default-templates-table_wrapper"));
        public final Text reportTemplateLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-template-label']"));
        public final Text reportTemplateTitle = new Text(By.id("ssmc-sr-reports-createChart-reportName"));
        public final Button selectButton = new Button(By.id("ssmc-add-template-btn"), "Select");
        public final Text reportNameLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-reportName']"));
        public final TextField reportNameTextField = new TextField(By.id("ssmc-sr-reports-reportName"));
        public final Text descriptionLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-description']"));
        public final TextField descriptionTextField = new TextField(By.id("ssmc-sr-reports-create-description"));
        public final Text accessTypeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-accesstype']"));
        /**
         * Here the clickable part is found by the label's own id instead of a sibling span, unlike
         * the creation-mode radios above.
         */
        public final RadioButton accessTypePrivateRadioButton = new RadioButton(By.id("ssmc-sr-reports-create-accesstype-makeprivate"), By.cssSelector("label[id='ssmc-sr-reports-create-accesstype-makeprivate-label']"));
        public final RadioButton accessTypePublicRadioButton = new RadioButton(By.id("ssmc-sr-reports-create-accesstype-makepublic"), By.cssSelector("label[id='ssmc-sr-reports-create-accesstype-makepublic-label']"));
        public final Text compareWithLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-report-compareWith-label']"));
        /**
         * The input is matched as a descendant of the compare-with group. The clickable span must
         * be the element directly after an input that is a direct child of that group, because the
         * selector uses "+" and ">".
         */
        public final RadioButton compareWithNoneRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-compareWith-type #NONE3"), By.cssSelector("#ssmc-sr-reports-create-compareWith-type > input[id='NONE3']+span"));
        public final RadioButton compareWithSystemsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-compareWith-type #SYSTEMS3"), By.cssSelector("#ssmc-sr-reports-create-compareWith-type > input[id='SYSTEMS3']+span"));
        public final Table compareWithSystemsTable = new Table(By.id("ssmc-sr-reports-compareWith-create-table_wrapper"));
        public final Button addSystemsButton = new Button(By.id("ssmc-add-systems-btn"), "Add systems");
        public final Button addTemplateButton = new Button(By.id("ssmc-add-default-template-btn"), "Add templates");
        public final Button removeTemplateButton = new Button(By.id("ssmc-remove-default-template-btn"), "remove templates");
        /**
         * Only error elements inside the report-name panel's message container match, so errors
         * from other fields are not picked up here.
         */
        public final Text reportNameError = new Text(By.cssSelector("#ssmc-sr-reports-create-reportName-panel .hp-message-container .hp-error"));

    }

    /**
     * Elements of the time and sampling area: report type, interval menus, from/to dates, specific
     * time, sampling and period.
     */
    public static enum TimeSettingsSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-reports-create-timeReport-sampling > label"));
        public final Text reportTypeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-report-type-label']"));
        /**
         * Both locators are scoped under the report-type group, so an element with the same id
         * elsewhere on the page would not match.
         */
        public final RadioButton timeIntervalRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-report-type #VSTIME1"), By.cssSelector("#ssmc-sr-reports-create-report-type > input[id='VSTIME1']+span"));
        public final RadioButton specificTimeRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-report-type #ATTIME2"), By.cssSelector("#ssmc-sr-reports-create-report-type > input[id='ATTIME2']+span"));
        public final Text timeIntervalLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-timeInterval']"));
        /**
         * Same label-then-wrapper pattern as systemMenu, anchored on the time-interval label.
         */
        public final SelectorMenu timeIntervalMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-timeInterval'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text atTimeIntervalLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-atTimeInterval']"));
        public final SelectorMenu atTimeIntervalMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-atTimeInterval'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text fromDateLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-fromDate-datepicker']"));
        public final TextField fromDateTextField = new TextField(By.id("ssmc-sr-reports-create-fromDate-datepicker"));
        /**
         * Every DatePickerPopup field in this file reads the same static INSTANCE field, so they
         * all refer to whatever single object it holds when this enum initialises. Choosing one
         * field over another does not select a different popup.
         */
        public final DatePickerPopup fromDatePopup = DatePickerPopup.INSTANCE;
        public final Text toDateLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-toDate-datepicker']"));
        public final TextField toDateTextField = new TextField(By.id("ssmc-sr-reports-create-toDate-datepicker"));
        public final DatePickerPopup toDatePopup = DatePickerPopup.INSTANCE;
        /**
         * Another reference to the same shared date picker as fromDatePopup and toDatePopup.
         */
        public final DatePickerPopup startingAtPopup = DatePickerPopup.INSTANCE;
        public final Text specifyTimeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-specify-time']"));
        public final TextField specifyTimeTextField = new TextField(By.id("ssmc-sr-reports-create-specify-time"));
        public final DatePickerPopup specifyTimeDatePopup = DatePickerPopup.INSTANCE;
        public final Text samplingLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-timeResolution']"));
        public final SelectorMenu samplingMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-timeResolution'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text periodLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-period']"));
        public final SelectorMenu periodMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-period'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * Text inside the no-data block of the time-sampling area. The locator uses the child
         * combinator, so the span must be a direct child.
         */
        public final Text timeSection = new Text(By.cssSelector("#ssmc-sr-reports-create-chart-timeSampling-noData >span"));
    }

    /**
     * Elements of the object selection area: all objects versus filtering by objects or rules, the
     * object and rule tables with their add and remove buttons, and plot options.
     */
    public static enum ObjectSelectionSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-reports-create-object-selection > label"));
        /**
         * These inputs are scoped under an "edit" panel id, even though the section label above
         * uses a "create" id. Both are needed for the page layout this locator set targets.
         */
        public final RadioButton allRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #ALL1"), By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #ALL1 ~ span"));
        public final RadioButton filterByObjectsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #SELECTED2"), By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel #SELECTED2 ~ span"));
        /**
         * The [id*='ATTRIBUTE'] selector matches any id containing that substring, so the numeric
         * suffix is not fixed here, unlike ALL1 and SELECTED2. A second element under the panel
         * whose id contains ATTRIBUTE would also match.
         */
        public final RadioButton filterByRulesRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel [id*='ATTRIBUTE']"), By.cssSelector("#ssmc-sr-reports-edit-objectionselection-panel [id*='ATTRIBUTE'] ~ span"));
        public final ExpanderButton objectsExpanderButton = new ExpanderButton(By.id("ssmc-sr-reports-create-object-collapse"));
        public final Table filterByObjectsTable = new Table(By.id("ssmc-sr-reports-objects-create-table_wrapper"));
        public final Button addObjectButton = new Button(By.id("ssmc-add-objects-btn"), "Add objects");
        public final Button removeObjectButton = new Button(By.id("ssmc-remove-objects-btn"), "Remove objects");
        /**
         * Checkbox group container for the plot choices; the two plot checkboxes below are
         * described again individually.
         */
        public final CheckBoxGroup plotcheckBoxes = new CheckBoxGroup(By.id("ssmc-sr-reports-create-aggregate"));
        public final Table filterByRulesTable = new Table(By.id("ssmc-sr-reports-attribute-create-table_wrapper"));
        public final Button addRuleButton = new Button(By.id("ssmc-add-attribute-btn"), "Add rules");
        public final Button removeRuleButton = new Button(By.id("ssmc-remove-attribute-btn"), "Remove rules");
        /**
         * Finds the label by its data-localize key rather than a for attribute, so the match does
         * not depend on the displayed language of the text.
         */
        public final Text plotLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.aggregate_label']"));
        /**
         * The input is matched by a bare page-wide id, and the clickable span is a later sibling
         * of it.
         */
        public final CheckBox individualSeriesCheckbox = new CheckBox(By.id("INDIVIDUAL1"), By.cssSelector("#INDIVIDUAL1 ~ span"));
        public final CheckBox aggregatedSeriesCheckbox = new CheckBox(By.id("AGGREGATED2"), By.cssSelector("#AGGREGATED2 ~ span"));
        /**
         * Text inside the no-data block of the object-selection area, which is a direct child
         * span.
         */
        public final Text objectSection = new Text(By.cssSelector("#ssmc-sr-reports-create-chart-objectSelection-noData > span"));
        /**
         * Error text with its own fixed id, shown by the page when object selection exceeds its
         * limit.
         */
        public final Text objectSelectionError = new Text(By.id("obj-max-selected-error"));

    }

    /**
     * Elements of the chart options area: compare-by settings, metric, group and order, IO size
     * and time ranges, IO types, chart metrics, stat types, access count, chart details,
     * cumulative and read/write split.
     */
    public static enum ChartOptionsSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-reports-create-chart-options > label"));
        public final Text compareByLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-compareBy-label']"));
        /**
         * The second argument is the two words Enabled and Disabled written together with no
         * separator. The other two-argument toggles in this file use the same form.
         */
        public final ButtonToggle compareByToggle = new ButtonToggle(By.id("ssmc-sr-reports-compareBy-hpToggle"), "EnabledDisabled");

        public final Text directionLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-compare-direction-label']"));
        /**
         * Uses the adjacent sibling combinator, so the .hp-select-form must come directly after
         * the label. The label-anchored menus elsewhere in this section look inside a later
         * .hp-form-content wrapper instead.
         */
        public final SelectorMenu directionMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-compare-direction-label'] + .hp-select-form .hp-select"));
        public final Text numberLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-compare-number-label']"));
        public final SelectorMenu numberMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-compare-number-label'] + .hp-select-form .hp-select"));
        public final Text talgetLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-compare-target-label']"));
        public final SelectorMenu targetMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-compare-target-label'] + .hp-select-form .hp-select"));
        public final Text metricLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-compare-mertic-label']"));
        public final SelectorMenu metricMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-compare-mertic-label'] + .hp-select-form .hp-select"));
        public final Text metricForPlottingLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-metric-plot-label']"));
        /**
         * The name objectCount differs from the metric-for-plotting label it is anchored on. The
         * locator follows the label, not the name.
         */
        public final SelectorMenu objectCountMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-metric-plot-label'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text groupByLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-groupBy-label']"));
        public final CheckBoxGroup groupByCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-create-group-by"));
        public final Text orderByLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-orderby']"));
        public final SelectorMenu orderByMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-orderby'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * The heading labels for the IO-size and IO-time groups are found by localisation key.
         * Their min and max sub-labels are found by for attributes.
         */
        public final Text ioSizeLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioSize']"));
        public final Text minIOSizeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-min']"));
        public final SelectorMenu minIOSizeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-min'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text maxIOSizeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-max']"));
        public final SelectorMenu maxIOSizeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-max'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text ioTimeLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioTime']"));
        public final Text minIOTimeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-min']"));
        public final SelectorMenu minIOTimeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-min'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text maxIOTimeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-max']"));
        /**
         * Starts from the min IO-time label, then takes a .hp-form-content that follows another
         * .hp-form-content after that label. This skips the first wrapper, which holds
         * minIOTimeMenu. If another wrapper is added between them, more than one element can
         * match.
         */
        public final SelectorMenu maxIOTimeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-min'] ~ .hp-form-content ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text ioTypesLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioTypes']"));
        public final CheckBoxGroup ioTypesCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-create-ioTypes"));
        public final Text showChartLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-mertic-label']"));
        public final CheckBoxGroup showChartCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-create-mertic"));
        public final Text showChartText = new Text(By.cssSelector("#ssmc-sr-reports-create-mertic > label"));
        public final Text statTypeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-statType-label']"));
        public final CheckBoxGroup statTypeCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-create-statType"));
        public final Text statTypeText = new Text(By.cssSelector("#ssmc-sr-reports-create-statType > span"));
        public final Text orderByStatTypeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-orderByStatType-label']"));
        /**
         * Remote and local stat radios are scoped under the order-by-stat-type group, and each
         * span is found as the element right after its input.
         */
        public final RadioButton remoteStatsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-orderByStatType #REMOTE2"), By.cssSelector("#ssmc-sr-reports-create-orderByStatType > input[id='REMOTE2']+span"));
        public final RadioButton localStatsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-orderByStatType #LOCAL1"), By.cssSelector("#ssmc-sr-reports-create-orderByStatType > input[id='LOCAL1']+span"));
        public final Text accessCountLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-accessCount']"));
        public final SelectorMenu accessCountMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-accessCount'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text chartDetailsLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-chartDetails']"));
        public final SelectorMenu chartDetailsMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-chartDetails'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text cumulativeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-cumulative']"));
        /**
         * Single-locator checkbox, unlike the two-locator checkboxes in the object selection
         * section, so only the input itself is described.
         */
        public final CheckBox cumulativeCheckbox = new CheckBox(By.id("ssmc-sr-reports-cumulative"));
        public final Text seperateReadWriteLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-readWrite']"));
        public final ButtonToggle seperateReadWriteToggle = new ButtonToggle(By.id("ssmc-sr-reports-readWrite-hpToggle"), "EnabledDisabled");
        public final Text chartSection = new Text(By.cssSelector("#ssmc-sr-reports-create-chart-chartOptions-noData>span"));
        /**
         * Message text inside the form-message summary block. This is narrower than
         * createStatusText, which matches the same text class anywhere.
         */
        public final Text chartCheckBoxVerfy = new Text(By.cssSelector(".hp-form-message-summary .hp-form-message-text"));

    }

    /**
     * Elements of the scheduling area: pattern and recurrence menus, schedule name, alert and
     * email toggles, start times for each pattern, day choices, time ranges and schedule errors.
     */
    public static enum ScheduleOptionsSection {
        INSTANCE;
        /**
         * Each recurrence pattern has its own start field below (general, hourly, weekly and
         * daily). A test has to use the field that matches the chosen pattern.
         */
        public final SelectorMenu schedulePatternMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-pattern'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final SelectorMenu runEveryWeeklyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-weeklyDay'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final TextField scheduleNameTextField = new TextField(By.id("ssmc-sr-reports-create-scheduleParam-scheduleName"));
        public final ButtonToggle scheduleAlertlable = new ButtonToggle(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-alert-toggle']"));
        /**
         * Toggle text built from the two alert phrases joined without a separator, in the same way
         * as the "EnabledDisabled" toggles. The single-argument scheduleAlertlable above points at
         * the toggle's label instead.
         */
        public final ButtonToggle scheduleAlertToggle = new ButtonToggle(By.id("ssmc-sr-reports-create-scheduleParam-alert-toggle-hpToggle"), "Generate if task failedDo not generate if task failed");
        public final TextField startingAt = new TextField(By.id("ssmc-sr-reports-create-scheduleParam-starting"));
        public final TextField startingAthourly = new TextField(By.id("ssmc-sr-reports-create-scheduleParam-starting-hourly"));
        /**
         * The same shared date picker reference as startingAtPopUp below and the time settings
         * popups.
         */
        public final DatePickerPopup startingAtDatePopup = DatePickerPopup.INSTANCE;
        public final TextField startingAtweekly = new TextField(By.id("ssmc-sr-reports-create-scheduleParam-weeklyTime"));
        public final TextField startingAtdaily = new TextField(By.id("ssmc-sr-reports-create-scheduleParam-dailyTime"));
        public final DatePickerPopup startingAtPopUp = DatePickerPopup.INSTANCE;
        public final Text startingAtLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-starting']"));
        public final Text startingAtweeklyLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-weeklyTime']"));
        /**
         * The label must carry every one of these classes at once, because the class selectors are
         * chained with no spaces. Removing any one of those classes from the page breaks the
         * match.
         */
        public final Text startingAtdailyLabel = new Text(By.cssSelector(".hp-form-item.scheduler.recurrence-option.daily.advanced.advancedType-single.advancedType-monthly>label"));
        public final ButtonToggle scheduleEmaillable = new ButtonToggle(By.cssSelector("label[for='ssmc-sr-reports-create-enableEmail']"));
        public final ButtonToggle scheduleEmailToggle = new ButtonToggle(By.id("ssmc-sr-reports-create-enableEmail-hpToggle"), "EnabledDisabled");
        /**
         * These radios pair an id-selected input with the label whose for attribute names it, so
         * the label is the clickable part here.
         */
        public final RadioButton multipleDailyRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-advanced-multiple"), By.cssSelector("label[for='ssmc-sr-reports-create-advanced-multiple']"));
        public final RadioButton multipleMonthlyRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-reports-create-advanced-monthly"), By.cssSelector("label[for='ssmc-sr-reports-create-advanced-monthly']"));
        public final CheckBoxGroup dyasCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-create-days"));
        public final SelectorMenu runEverydailyMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-advancedMultiple-runEvery'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * The three time-range radios use short page-wide ids, unlike the ssmc-prefixed ids used
         * elsewhere.
         */
        public final RadioButton hours24RadioButton = new RadioButton(By.cssSelector("#time-range-24hrs"), By.cssSelector("label[for='time-range-24hrs']"));
        public final RadioButton workingHoursRadioButton = new RadioButton(By.cssSelector("#time-range-working-hrs"), By.cssSelector("label[for='time-range-working-hrs']"));
        public final RadioButton nonWorkingHoursRadioButton = new RadioButton(By.cssSelector("#time-range-non-working-hrs"), By.cssSelector("label[for='time-range-non-working-hrs']"));
        public final SelectorMenu recurEveryMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-create-scheduleParam-advanced-monthly-dayOfMonth'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * Help text in the schedule no-data block. It matches any descendant with .hp-help, not
         * only a direct child.
         */
        public final Text scheduleSection = new Text(By.cssSelector("#ssmc-sr-reports-create-chart-schedule-noData .hp-help"));
        public final Text scheduleNameError = new Text(By.cssSelector("#ssmc-sr-reports-create-schedule-container .hp-message-container .hp-error"));

    }

    /**
     * Elements of the add-component dialog: category, component, data type, object count,
     * grouping, trend metrics with IO ranges and types, compare metric, and the OK, Add + and
     * Cancel buttons.
     */
    public static enum ComponentSection {
        INSTANCE;

        public final Button addComponentButton = new Button(By.id("ssmc-sr-reports-add-health-component"), "Add component");
        public final Table componentTable = new Table(By.id("ssmc-sr-reports-add-health-component-table"));
        public final SelectorMenu categoryMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-health-dialog-category'] ~ .hp-form-content .hp-select-form .hp-select"));
        /**
         * The only combo selector in this file, located by its input id.
         */
        public final ComboSelectorMenu componentValueMenu = new ComboSelectorMenu(By.cssSelector("#ssmc-sr-reports-health-dialog-components-input"));
        public final SelectorMenu dataTypeMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-health-dialog-data-types'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final SelectorMenu objectCountMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-health-dialog-objects-count'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final CheckBoxGroup groupByCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-health-dialog-groupBy"));
        //Trend Section Elements
        public final CheckBoxGroup metricTypeCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-health-metric-types"));
        /**
         * These label locators are the same strings used in ChartOptionsSection, so both sections
         * find the same page elements when those labels are present.
         */
        public final Text ioTimeLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioTime']"));
        public final Text minIOTimeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-min']"));
        /**
         * The min and max menus are chosen by position: the second and fourth child spans of the
         * IO-time panel's div. Inserting or reordering spans in that panel shifts which menu each
         * field finds. The IO-size menus below work the same way.
         */
        public final SelectorMenu minIOTimeMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(2) > div > div"));
        public final Text maxIOTimeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioTime-max']"));
        public final SelectorMenu maxIOTimeMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(4) > div > div"));
        public final Text ioSizeLabel = new Text(By.cssSelector("label[data-localize='systemreporter.srreports.createChart.ioSize']"));
        public final Text minIOSizeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-min']"));
        public final SelectorMenu minIOSizeMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioSize-panel > div > span:nth-child(2) > div > div"));
        public final Text maxIOSizeLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-ioSize-max']"));
        public final SelectorMenu maxIOSizeMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioSize-panel > div > span:nth-child(4) > div > div"));
        public final CheckBoxGroup ioTypeCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-health-ioTypes-panel"));
        public final Text accessCountLabel = new Text(By.cssSelector("label[for='ssmc-sr-reports-create-accessCount']"));
        /**
         * Descends through the access-count panel to the div under .hp-select-form.
         * EditComponentSection.accessCount goes one div deeper on the same panel.
         */
        public final SelectorMenu accessCountMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-access-count-panel > div > div.hp-select-form > div"));
        //Compare Section elements
        public final SelectorMenu compareMetricMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-reports-health-dialog-comapre-metric'] ~ .hp-form-content .hp-select-form .hp-select"));
        //Buttons
        public final Button addMoreComponentButton = new Button(By.id("ssmc-sr-reports-addbtn-addplusbtn"), "Add +");
        /**
         * Matches the cancel input by its rel attribute value, which holds a localisation key,
         * rather than by id or text.
         */
        public final Button cancelComponentButton = new Button(By.cssSelector("input[rel='localize[core.details.cancel]']"), "Cancel");
        public final Button okComponentButton = new Button(By.cssSelector("#ssmc-sr-reports-addbtn, type .submit"), "OK");
    }

    /**
     * Checkbox groups for performance data types and included items, each located by a fixed id.
     */
    public static enum PDFSettingsSection {
        INSTANCE;

        /**
         * Group container id; the individual checkboxes are not described separately here.
         */
        public final CheckBoxGroup performanceDataTypeCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-health-performance-dataTypes"));
        public final CheckBoxGroup includeCheckboxGroup = new CheckBoxGroup(By.id("ssmc-sr-reports-health-includes"));
    }

    /**
     * Elements of the component edit view: category and component labels, IO-time min and max
     * menus, IO types, metric types and access count.
     */
    public static enum EditComponentSection {

        INSTANCE;
        public final Text categoryLable = new Text(By.cssSelector("#ssmc-sr-reports-health-dialog-edit-category > label"));
        public final Text categoryElement = new Text(By.id("ssmc-sr-reports-health-dialog-edit-category-label"));
        public final Text componentLable = new Text(By.cssSelector("#ssmc-sr-reports-health-dialog-edit-component > label"));
        /**
         * Same positional spans as ComponentSection.minIOTimeMenu, but one div deeper, so this and
         * that field target different elements of one panel.
         */
        public final SelectorMenu ioTimeMinDropDown = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(2) > div > div > div"));
        public final SelectorMenu ioTimeMaxDropDown = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-ioTime-panel > div > span:nth-child(4) > div > div > div"));
        public final CheckBoxGroup ioType = new CheckBoxGroup(By.cssSelector("#ssmc-sr-reports-health-ioTypes"));
        public final CheckBoxGroup metricType = new CheckBoxGroup(By.cssSelector("#ssmc-sr-reports-health-mertic"));
        /**
         * One div deeper than ComponentSection.accessCountMenu on the same access-count panel, so
         * the two fields do not point at the same element.
         */
        public final SelectorMenu accessCount = new SelectorMenu(By.cssSelector("#ssmc-sr-reports-health-access-count-panel > div > div.hp-select-form > div > div"));

    }

}
