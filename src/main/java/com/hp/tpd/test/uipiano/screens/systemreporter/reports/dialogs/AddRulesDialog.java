/*
 * Gathers locators for the Add Rules association dialog, shared through INSTANCE. A system and
 * then a rule are picked from two dropdowns, and choices are searched and selected in a table. The
 * dialog also has a selection-count message and Add, Add + and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddRulesDialog extends BaseDialog {
   public static final AddRulesDialog INSTANCE = new AddRulesDialog();

   public AddRulesDialog() {
      // AddSystemsDialog passes the same container id, hp-association-edit; only this header text,
      // containing "Add Rules", differs.
      super(By.id("hp-association-edit"),
            By.jQuery("#hp-association-edit header:contains(Add Rules)"));
   }

   /**
    * Each label and its menu are found under the same list item of one dropdown. The menu path
    * goes further, through .hp-form-content and .hp-select-form.
    */
   public final Text selectSystemLabel = new Text(
         By.cssSelector("#ssmc-sr-report-attribute-systems-dropdown ol li label"));
   public final SelectorMenu selectSystemMenu = new SelectorMenu(
         By.cssSelector("#ssmc-sr-report-attribute-systems-dropdown ol li .hp-form-content .hp-select-form .hp-select"));

   public final Text ruleLabel = new Text(
         By.cssSelector("#ssmc-sr-report-attribute-dropdown ol li label"));
   public final SelectorMenu ruleMenu = new SelectorMenu(
         By.cssSelector("#ssmc-sr-report-attribute-dropdown ol li .hp-form-content .hp-select-form .hp-select"));

   public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
         By.cssSelector("#ssmc-sr-report-search .hp-search"));

   public final Table table = new Table(By.id("hp-edit-choices_wrapper"));
   public final Text rowsSelectedText =
         new Text(By.cssSelector("footer .hp-control-message"));

   /**
    * These buttons are found by their data-localize key rather than by class, so a changed key
    * breaks the lookup while a restyling does not.
    */
   public final Button addButton = new Button(
         By.cssSelector("button[data-localize='core.details.add']"), "Add");
   public final Button addMoreButton = new Button(
         By.cssSelector("button[data-localize='core.details.addAgain']"), "Add +");
   public final Button cancelButton = new Button(
         By.cssSelector("button[data-localize='core.details.cancel']"), "Cancel");


}
