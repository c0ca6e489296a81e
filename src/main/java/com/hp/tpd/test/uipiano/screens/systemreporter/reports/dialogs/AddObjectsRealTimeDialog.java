/*
 * Gathers locators for the real-time Add Objects dialog. Objects are picked from a table and
 * filtered by all objects, selected objects or attribute rules, and the dialog also holds Y-axis,
 * type, component and plot-by settings. Tests use the shared INSTANCE, which CreateRealTimeDialog
 * also exposes through its object-selection section. No methods are declared, and each field only
 * wraps a selector.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBoxGroup;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddObjectsRealTimeDialog extends BaseDialog {
   public static final AddObjectsRealTimeDialog INSTANCE = new AddObjectsRealTimeDialog();

   public AddObjectsRealTimeDialog() {
      // The heading selector accepts any h1 inside a dialog container whose text contains "Add
      // Objects".
      super(By.cssSelector(".hp-dialog-variable-contents"),
            By.jQuery(".hp-dialog-container .hp-dialog h1:contains(Add Objects)"));
   }

   public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
         By.cssSelector(".hp-association-selector .hp-filters .hp-search"));

   /**
    * Matches the DataTables wrapper only inside the element with id
    * multipleComponent-objects-table-wrapper.
    */
   public final Table tableRealTime = new Table(
         By.cssSelector("#multipleComponent-objects-table-wrapper .dataTables_wrapper"));

   /**
    * Each of these three radio buttons gets two locators. The first is the input by id (ALL,
    * SELECTED or ATTRIBUTE). The second is the label that is a direct child of the panel and whose
    * for attribute names that same id.
    */
   public final RadioButton filterByAllObjectsRadioButtonForRealTime =
         new RadioButton(
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel #ALL"),
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel > label[for='ALL']"));

   public final RadioButton filterByObjectsRadioButtonForRealTime =
         new RadioButton(
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel #SELECTED"),
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel > label[for='SELECTED']"));

   public final RadioButton filterByRulesRadioButtonForRealTime =
         new RadioButton(
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel #ATTRIBUTE"),
               By.cssSelector("#ssmc-sr-report-realTimeObject-radioButtonPanel > label[for='ATTRIBUTE']"));

   //y axis menu
   public final SelectorMenu selectYAxisMenu = new SelectorMenu(
        By.cssSelector("#ssmc-sr-report-realTimeObject-select-dropDownPanel .hp-select-form .hp-select"));
   /**
    * The > combinator picks only the label directly inside the Y-axis dropdown panel, not labels
    * nested deeper.
    */
   public final Text selectYAxisLabel =
         new Text(By.cssSelector("#ssmc-sr-report-realTimeObject-select-dropDownPanel>label"));

   /**
    * Same structure as the Y-axis menu, but under the type dropdown panel.
    */
   public final SelectorMenu selectTypeMenu = new SelectorMenu(
        By.cssSelector("#ssmc-sr-report-realTimeObject-select-typeDownPanel .hp-select-form .hp-select"));
   public final Text selectTypeLabel =
         new Text(By.cssSelector("#ssmc-sr-report-realTimeObject-select-typeDownPanel>label"));

   /**
    * Uses the same selector as the Add buttons of AddObjectDialog and AddSystemsDialog.
    */
   public final Button addButton = new Button(
         By.cssSelector(".hp-controls .hp-add"), "Add");

   //rule menu
   public final SelectorMenu ruleRealTimeMenu = new SelectorMenu(
        By.cssSelector("#ssmc-sr-report-multipleComponent-attribute-panel .hp-select-form .hp-select"));
   public final SelectorMenu ruleRealTimelabel =
         new SelectorMenu(By.cssSelector("#ssmc-sr-report-multipleComponent-attribute-panel>label"));
   /**
    * ".hp-add-again" is the same class that the other Add + buttons in this package are found by.
    */
   public final Button addPlusButton = new Button(
         By.cssSelector(".hp-controls .hp-add-again"), "Add +");

   public final Button cancelButton = new Button(
         By.cssSelector(".hp-controls .hp-cancel"), "Cancel");


   //plot by checkbox
   public final CheckBoxGroup plotByCheckbox = new CheckBoxGroup(
         By.id("ssmc-sr-reports-multipleComponentReport-aggregate"));

   /**
    * The label is looked up under ssmc-sr-reports-create-aggregate, which is a different id from
    * the one the checkbox group above uses.
    */
   public final Text plotByCheckboxLabel =
         new Text(By.cssSelector("#ssmc-sr-reports-create-aggregate>label"));

   //component menu
   public final SelectorMenu selectComponentMenu = new SelectorMenu(
        By.cssSelector("#ssmc-sr-report-realTimeObject-component-dropdown-section .hp-form-content .hp-select-form .hp-select"));

   public final Text selectComponentLabel =
         new Text(By.cssSelector("#ssmc-sr-report-realTimeObject-component-dropdown-section .hp-form-content>label"));

   /**
    * Matches only an element that carries all three classes, hp-error, date-error and
    * custom-data-error, at once.
    */
   public final Text objectMaxRangeError =
         new Text(By.cssSelector(".hp-error.date-error.custom-data-error"));

}
