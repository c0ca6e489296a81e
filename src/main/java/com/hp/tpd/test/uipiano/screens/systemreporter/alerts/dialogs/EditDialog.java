/*
 * Page-object model of the alert edit form for UI tests: the dialog holds locators for its
 * selector menu, status text and OK/Cancel buttons. The form fields are grouped into three
 * enum-singleton sections: general settings, object selection and metric selection. Nested dialogs
 * are reached through the sections' references to each dialog's shared INSTANCE. Most ids carry an
 * "ssmc-sr-alerts-create" prefix and the root class reads add-section, so the header locator is
 * the part that names Edit.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.alerts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.systemreporter.MetricSelectionTable;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {

    public EditDialog() {
        // The jQuery :contains(Edit) filter keeps only an h1 under .hp-details-header whose text
        // includes "Edit" as a case-sensitive substring, so a header reading "Edit alert" matches
        // and one reading "Create alert" does not.
        super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    /**
     * Shared instance; the constructor is public, so a new EditDialog builds its own element
     * wrappers, but its three section fields still point at the same enum singletons as this one.
     */
    public static final EditDialog INSTANCE = new EditDialog();

    /* Elements */
    public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-sr-alerts-panel-add-selector"));
    /**
     * Enum constants are created once, when each enum class is first used, so every EditDialog
     * shares these sections; initializing GeneralSettingSection also initializes
     * SelectTemplateDialog through its field.
     */
    public final GeneralSettingSection generalSetting = GeneralSettingSection.INSTANCE;
    public final ObjectSelectionSection objectSelection = ObjectSelectionSection.INSTANCE;
    public final MetricSelectionSection metricSelection = MetricSelectionSection.INSTANCE;
    /**
     * Located by class name alone, not scoped under the dialog's container.
     */
    public final Text  editStatusText = new Text(By.className("hp-form-message-text"));
    public final Button okButton = new Button(By.id("ssmc-sr-alerts-createButton"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-sr-alerts-cancelButton"), "Cancel");

    /* Sections */
    public enum GeneralSettingSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-generalSection > label"));
        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-system']"));
        /**
         * The select has no id of its own, so it is found from its label: the general-sibling
         * combinator (~) takes a later .hp-form-content sibling of the label, then the .hp-select
         * inside its .hp-select-form; severityMenu and samplingMenu use the same pattern.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-alerts-create-system'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text alertTemplateLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-template-label']"));
        public final Text alertTemplateTitle = new Text(By.id("ssmc-sr-alerts-create-alertName"));
        public final Button selectButton = new Button (By.id("ssmc-add-template-btn"), "Select");
        public final SelectTemplateDialog selectTemplateDialog = SelectTemplateDialog.INSTANCE;
        public final Text alertNameLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-name-label']"));
        public final TextField alertNameTextField = new TextField(By.id("ssmc-sr-alerts-create-name"));
        public final Text alertdiscriptionLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-comment']"));
        public final TextField alertdiscriptionTextField = new TextField(By.id("ssmc-sr-alerts-create-comment"));
        public final Text severityLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-severity']"));
        public final SelectorMenu severityMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-alerts-create-severity'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text samplingLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-resolution']"));
        public final SelectorMenu samplingMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-sr-alerts-create-resolution'] ~ .hp-form-content .hp-select-form .hp-select"));
        public final Text recurrencePatternLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-enableRecurrence']"));
        public final ButtonToggle recurrencePatternToggle = new ButtonToggle(By.id("ssmc-sr-alerts-create-enableRecurrence-hpToggle"), "EnabledDisabled");
        /**
         * These two menus differ only by position: :nth-child counts every element child of the
         * parent, the label included, so with children label, select-form, other, select-form the
         * recurrence menu is child 2 and the samples menu child 4; reordering that markup swaps or
         * loses them.
         */
        public final SelectorMenu recurrenceSelectorMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-alerts-create-recurrenceOptions > label[for='ssmc-sr-alerts-create-recurrence'] ~ .hp-select-form:nth-child(2) .hp-select"));
        public final SelectorMenu samplesSelectorMenu = new SelectorMenu(By.cssSelector("#ssmc-sr-alerts-create-recurrenceOptions > label[for='ssmc-sr-alerts-create-recurrence'] ~ .hp-select-form:nth-child(4) .hp-select"));
        public final Text emailNotificationLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-enableEmail']"));
        public final ButtonToggle emailNotificationToggle = new ButtonToggle(By.id("ssmc-sr-alerts-create-enableEmail-hpToggle"), "EnabledDisabled");

    }

    public enum ObjectSelectionSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-objectSection > label"));
        /**
         * Each radio button gets two locators: the input found by id inside the object-selection
         * panel, and the span immediately after it (+ combinator).
         */
        public final RadioButton allRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #ALL1"),By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #ALL1 + span"));
        public final RadioButton filterByObjectsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #SELECTED2"),By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #SELECTED2 + span"));
        /**
         * Unlike the exact ids ALL1 and SELECTED2, this matches any id containing ATTRIBUTE inside
         * the panel, such as ATTRIBUTE3.
         */
        public final RadioButton filterByRulesRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel [id*='ATTRIBUTE']"),By.cssSelector("#ssmc-sr-alerts-objectionselection-panel [id*='ATTRIBUTE'] + span"));
        public final Table filterByObjectsTable = new Table(By.id("ssmc-sr-alerts-create-objectSection-table_wrapper"));
        public final Table filterByRulesTable = new Table(By.id("ssmc-sr-alerts-attribute-create-table_wrapper"));
        public final Button addObjectsButton = new Button(By.id("ssmc-sr-alerts-create-addObject"), "Add objects");
        public final Button removeObjectsButton = new Button(By.id("ssmc-sr-alerts-create-removeObject"), "Remove objects");
        public final AddObjectsDialog addObjectsDialog = AddObjectsDialog.INSTANCE;
        public final Button addRulesButton = new Button(By.id("ssmc-sr-alerts-create-addAttribute"), "Add rules");
        public final Button removeRulesButton = new Button(By.id("ssmc-sr-alerts-create-removeAttribute"), "Remove rules");
        public final AddRulesDialog addRulesDialog = AddRulesDialog.INSTANCE;
        public final Text alertObjectCountLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-estimateFreeSpace']"));
        /**
         * Toggle and input are both scoped to the estimateFreeSpace form item; the input is picked
         * by its name attribute alertOnObjectCount.
         */
        public final ButtonToggle alertObjectCountToggle = new ButtonToggle(By.cssSelector("#ssmc-sr-alerts-create-estimateFreeSpace-formItem .hp-toggle"), "EnabledDisabled");
        public final TextField alertObjectCountField = new TextField(By.cssSelector("#ssmc-sr-alerts-create-estimateFreeSpace-formItem input[name='alertOnObjectCount']"));
    }

    public enum MetricSelectionSection {
        INSTANCE;
        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-metricSection > label"));
        public final Table selectedMetricsTable = new Table(By.id("ssmc-sr-alerts-create-metricSection-table_wrapper"));
        public final Button addMetricsButton = new Button(By.id("ssmc-sr-alerts-create-metricSection-addMetric"), "Add metric");
        public final AddMetricsDialog addMetricsDialog = AddMetricsDialog.INSTANCE;
        /**
         * Its container and header locators are the same as SelectTemplateDialog's, so the
         * locators alone do not tell the two apart.
         */
        public final RemoveMetricsDialog removeMetricsDialog = RemoveMetricsDialog.INSTANCE;
        /**
         * Uses the id without the _wrapper suffix, while selectedMetricsTable uses the wrapper id,
         * giving two element types over the metric section.
         */
        public final MetricSelectionTable metricSelectionTable = new MetricSelectionTable(By.cssSelector("#ssmc-sr-alerts-create-metricSection-table"));
    }

}
