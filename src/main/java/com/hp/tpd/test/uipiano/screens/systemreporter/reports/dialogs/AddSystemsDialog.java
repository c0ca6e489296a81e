/*
 * Gathers locators for the Add Systems association dialog, shared through INSTANCE: its search
 * bar, choices table, selection-count message, and Add, Add + and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddSystemsDialog extends BaseDialog {
   public static final AddSystemsDialog INSTANCE = new AddSystemsDialog();

   public AddSystemsDialog() {
      // Uses the same container id as AddRulesDialog; only the header text "Add Systems" sets it
      // apart.
      super(By.id("hp-association-edit"),
            By.jQuery("#hp-association-edit header:contains(Add Systems)"));
   }

   public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
         By.cssSelector("#hp-association-edit .hp-filters .hp-search"));

   /**
    * The table id hp-edit-choices_wrapper also appears in AddObjectDialog, AddRulesDialog and
    * DynamicEditDialog.
    */
   public final Table table = new Table(By.id("hp-edit-choices_wrapper"));
   public final Text rowsSelectedText = new Text(
         By.cssSelector("footer .hp-control-message"));

   public final Button addButton = new Button(
         By.cssSelector(".hp-controls .hp-add"), "Add");
   public final Button addMoreButton = new Button(
         By.cssSelector(".hp-controls .hp-add-again"), "Add +");
   public final Button cancelButton = new Button(
         By.cssSelector(".hp-controls .hp-cancel"), "Cancel");


}
