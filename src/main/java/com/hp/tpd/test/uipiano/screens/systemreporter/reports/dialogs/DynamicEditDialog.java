/*
 * Locates a generic association edit dialog whose title varies, shared through INSTANCE. It holds
 * the title text, search bar and choices table, plus Add, Add +, Remove, Remove + and Cancel
 * buttons.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DynamicEditDialog extends BaseDialog {
   public static final DynamicEditDialog INSTANCE = new DynamicEditDialog();

   public DynamicEditDialog() {
      // The heading selector matches an h1 whose class attribute is exactly hp-ellipsised, not the
      // title text, so any title qualifies. An h1 that carries additional classes would not match.
      super(By.cssSelector(".hp-dialog-container .hp-active"), By.jQuery("h1[class='hp-ellipsised']"));
   }

   /**
    * Reads the actual title text, which the constructor's selectors do not pin down.
    */
   public final Text dialogTitle = new Text(
         By.cssSelector("#hp-association-edit header h1"));     
   public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
         By.cssSelector("#hp-association-edit .hp-filters .hp-search"));     
   public final Button addButton = new Button(
         By.cssSelector(".hp-controls .hp-add"), "Add");     
   public final Button addAgainButton = new Button(
         By.cssSelector(".hp-controls .hp-add-again"), "Add +");
   public final Button removeButton = new Button(
         By.cssSelector(".hp-controls .hp-remove"), "Remove");     
   public final Button removeAgainButton = new Button(
         By.cssSelector(".hp-controls .hp-remove-again"), "Remove +");
   public final Button cancelButton = new Button(
         By.cssSelector(".hp-controls .hp-cancel"), "Cancel");
   public final Table table = new Table(By.id("hp-edit-choices_wrapper"));
   
}
