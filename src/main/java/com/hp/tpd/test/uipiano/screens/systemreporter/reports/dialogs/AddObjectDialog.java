/*
 * Gathers locators for the Add Object association dialog, reached through the shared INSTANCE: its
 * search bar, choices table, selection-count message, and Add, Add + and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.systemreporter.reports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddObjectDialog extends BaseDialog {
   public static final AddObjectDialog INSTANCE = new AddObjectDialog();

   public AddObjectDialog() {
      // The element fields below are assigned only after this superclass call returns, even though
      // they are written after the constructor.
      super(By.cssSelector(".hp-dialog-container .hp-active"),
            By.jQuery("#hp-association-edit h1:contains(Add Object)"));
   }

   public final ComboSelectorMenu editSearchBar = new ComboSelectorMenu(
         By.cssSelector("#hp-association-edit .hp-filters .hp-search"));

   public final Table table = new Table(By.id("hp-edit-choices_wrapper"));
   /**
    * The child combinator matches only a message element that sits directly inside a footer.
    */
   public final Text rowsSelectedText = new Text(
         By.cssSelector("footer > .hp-control-message"));

   public final Button addButton = new Button(
         By.cssSelector(".hp-controls .hp-add"), "Add");
   public final Button addMoreButton = new Button(
         By.cssSelector(".hp-controls .hp-add-again"), "Add +");
   public final Button cancelButton = new Button(
         By.cssSelector(".hp-controls .hp-cancel"), "Cancel");


}
