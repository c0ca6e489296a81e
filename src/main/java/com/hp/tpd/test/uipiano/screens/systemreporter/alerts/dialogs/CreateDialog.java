/*
 * Models the inline form for creating a threshold alert, split into three nested enum sections:
 * general settings, object selection and metric selection. A view selector and the create,
 * create-again and cancel buttons sit outside them. Each section exposes its own locators and the
 * sub-dialogs it opens, reusing the add, select and remove dialog singletons. Tests reach a
 * section through this dialog's fields and open its sub-dialog through the section's button field.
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

public class CreateDialog extends BaseDialog {
    public static final CreateDialog INSTANCE = new CreateDialog();

    public CreateDialog() {
        // The root is located by class alone, and the heading matches only when one h1 under the
        // details header contains both words, because chained jQuery :contains filters must all
        // hold.
        super(By.className("hp-details-add-section"),
              By.jQuery(".hp-details-header h1:contains(Create):contains(Threshold Alert)"));
    }

    /**
     * Covers system, template, name, description, severity, sampling, recurrence and email
     * settings; each label locator uses its for attribute, and most value controls are found
     * relative to that label.
     */
    public enum GeneralSettingSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-generalSection > label"));

        public final Text systemLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-system']"));

        /**
         * The ~ combinator picks the form content after the label with this for value, then the
         * select widget inside it, so the menu is tied to its label and not to a position in the
         * form.
         */
        public final SelectorMenu systemMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-sr-alerts-create-system'] ~ .hp-form-content .hp-select-form .hp-select"));

        public final Text alertTemplateLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-template-label']"));

        public final Text alertTemplateTitle = new Text(By.id("ssmc-sr-alerts-create-alertName"));

        public final Button selectButton = new Button(By.id("ssmc-add-template-btn"), "Select");

        /**
         * The template picker opened by the select button is the shared SelectTemplateDialog
         * singleton.
         */
        public final SelectTemplateDialog selectTemplateDialog = SelectTemplateDialog.INSTANCE;

        public final Text alertNameLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-name-label']"));

        public final TextField alertNameTextField = new TextField(By.id("ssmc-sr-alerts-create-name"));

        public final Text alertdiscriptionLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-comment']"));

        public final TextField alertdiscriptionTextField = new TextField(By.id("ssmc-sr-alerts-create-comment"));

        public final Text severityLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-severity']"));

        public final SelectorMenu severityMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-sr-alerts-create-severity'] ~ .hp-form-content .hp-select-form .hp-select"));

        public final Text samplingLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-resolution']"));

        public final SelectorMenu samplingMenu = new SelectorMenu(
                By.cssSelector("label[for='ssmc-sr-alerts-create-resolution'] ~ .hp-form-content .hp-select-form .hp-select"));

        public final Text recurrencePatternLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-enableRecurrence']"));

        /**
         * The toggle is found by an id that adds -hpToggle to the checkbox id used in the label's
         * for attribute.
         */
        public final ButtonToggle recurrencePatternToggle = new ButtonToggle(By.id("ssmc-sr-alerts-create-enableRecurrence-hpToggle"),
                "EnabledDisabled");

        /**
         * nth-child counts every child of the recurrence options block, so nth-child(2) picks the
         * select form that is second among all of them, and it must also follow the label.
         */
        public final SelectorMenu recurrenceSelectorMenu = new SelectorMenu(By.cssSelector(
                "#ssmc-sr-alerts-create-recurrenceOptions > label[for='ssmc-sr-alerts-create-recurrence'] ~ .hp-select-form:nth-child(2) .hp-select"));

        /**
         * Same pattern at child position 4; if elements are added or reordered inside the
         * recurrence options block, both positional locators point at the wrong menus.
         */
        public final SelectorMenu samplesSelectorMenu = new SelectorMenu(By.cssSelector(
                "#ssmc-sr-alerts-create-recurrenceOptions > label[for='ssmc-sr-alerts-create-recurrence'] ~ .hp-select-form:nth-child(4) .hp-select"));

        public final Text emailNotificationLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-enableEmail']"));

        public final ButtonToggle emailNotificationToggle = new ButtonToggle(By.id("ssmc-sr-alerts-create-enableEmail-hpToggle"),
                "EnabledDisabled");
    }

    /**
     * Holds the three scope radio buttons, the object and rule tables with their add and remove
     * buttons and dialogs, and the object-count toggle and field.
     */
    public enum ObjectSelectionSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-objectSection > label"));

        /**
         * Each radio button takes two locators: the input itself and the span right after it,
         * matched by the + adjacent-sibling combinator.
         */
        public final RadioButton allRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #ALL1"),
                By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #ALL1 + span"));

        public final RadioButton filterByObjectsRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #SELECTED2"),
                By.cssSelector("#ssmc-sr-alerts-objectionselection-panel #SELECTED2 + span"));

        /**
         * Matched by a substring of the id, since [id*='ATTRIBUTE'] accepts any id that contains
         * that text; if more than one element matches, Selenium's first match is used.
         */
        public final RadioButton filterByRulesRadioButton = new RadioButton(By.cssSelector("#ssmc-sr-alerts-objectionselection-panel [id*='ATTRIBUTE']"),
                By.cssSelector("#ssmc-sr-alerts-objectionselection-panel [id*='ATTRIBUTE'] + span"));

        public final Table filterByObjectsTable = new Table(By.id("ssmc-sr-alerts-create-objectSection-table_wrapper"));

        public final Table filterByRulesTable = new Table(By.id("ssmc-sr-alerts-attribute-create-table_wrapper"));

        public final Button addObjectsButton = new Button(By.id("ssmc-sr-alerts-create-addObject"), "Add objects");

        public final Button removeObjectsButton = new Button(By.id("ssmc-sr-alerts-create-removeObject"), "Remove objects");

        /**
         * The add dialogs are shared singletons, so this field and any other holder of
         * AddObjectsDialog.INSTANCE refer to the same object.
         */
        public final AddObjectsDialog addObjectsDialog = AddObjectsDialog.INSTANCE;

        public final Button addRulesButton = new Button(By.id("ssmc-sr-alerts-create-addAttribute"), "Add rules");

        public final Button removeRulesButton = new Button(By.id("ssmc-sr-alerts-create-removeAttribute"), "Remove rules");

        public final AddRulesDialog addRulesDialog = AddRulesDialog.INSTANCE;

        public final Text alertObjectCountLabel = new Text(By.cssSelector("label[for='ssmc-sr-alerts-create-estimateFreeSpace']"));

        /**
         * The toggle and the count field are found inside the form item wrapper, and the field by
         * its input name rather than an id.
         */
        public final ButtonToggle alertObjectCountToggle = new ButtonToggle(By.cssSelector(
                "#ssmc-sr-alerts-create-estimateFreeSpace-formItem .hp-toggle"),
                "EnabledDisabled");

        public final TextField alertObjectCountField = new TextField(By.cssSelector(
                "#ssmc-sr-alerts-create-estimateFreeSpace-formItem input[name='alertOnObjectCount']"));

    }

    /**
     * Holds the selected metrics as both a plain Table on the wrapper and a MetricSelectionTable
     * on the inner table id, along with the add and remove metric dialogs.
     */
    public enum MetricSelectionSection {
        INSTANCE;

        public final Text subTitleText = new Text(By.cssSelector("#ssmc-sr-alerts-create-metricSection > label"));

        public final Table selectedMetricsTable = new Table(By.id("ssmc-sr-alerts-create-metricSection-table_wrapper"));

        public final Button addMetricsButton = new Button(By.id("ssmc-sr-alerts-create-metricSection-addMetric"),
                "Add metric");

        public final AddMetricsDialog addMetricsDialog = AddMetricsDialog.INSTANCE;

        public final RemoveMetricsDialog removeMetricsDialog = RemoveMetricsDialog.INSTANCE;

        /**
         * Targets the inner table element, while selectedMetricsTable above targets its _wrapper
         * container.
         */
        public final MetricSelectionTable metricSelectionTable = new MetricSelectionTable(
                By.cssSelector("#ssmc-sr-alerts-create-metricSection-table"));
    }

    /**
     * Selects among the form views by id, apart from the three section fields below.
     */
    public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-sr-alerts-panel-add-selector"));

    public final GeneralSettingSection generalSetting = GeneralSettingSection.INSTANCE;

    public final ObjectSelectionSection objectSelection = ObjectSelectionSection.INSTANCE;

    public final MetricSelectionSection metricSelection = MetricSelectionSection.INSTANCE;

    /**
     * Found by class only, so it matches the first form message text on the page.
     */
    public final Text createStatusText = new Text(By.className("hp-form-message-text"));

    public final Button createButton = new Button(By.id("ssmc-sr-alerts-createButton"), "Create");

    /**
     * The create-again button has its own id and its label ends in a plus sign, like the add-again
     * buttons in the add dialogs.
     */
    public final Button createMoreButton = new Button(By.id("ssmc-sr-alerts-createPlusButton"), "Create +");

    public final Button cancelButton = new Button(By.id("ssmc-sr-alerts-cancelButton"), "Cancel");

}
