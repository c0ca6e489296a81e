/*
 * Describes the Add Destination Systems dialog as a set of element locators with no behaviour of
 * its own. One eagerly built INSTANCE is shared by callers, and AddMigrationSourceDialog's
 * destination section hands out this same object. The table and the three buttons are scoped under
 * the #ssmc-federations-add-systems-dialog id. The search bar and the two message texts are
 * matched anywhere on the page.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddDestinationSystemsDialog extends BaseDialog {

   public static final AddDestinationSystemsDialog INSTANCE = new AddDestinationSystemsDialog();

   public AddDestinationSystemsDialog() {
      // Chained jQuery :contains filters each narrow the match, so the h1 text must hold both
      // 'Add' and 'Destination Systems'.
      super(By.id("ssmc-federations-add-systems-dialog"), By.jQuery(".hp-details-header h1:contains(Add):contains(Destination Systems)"));
   }

   public final Text variableContentMessageText = new Text(By.cssSelector(".hp-dialog-variable-contents>p"));

   public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
         By.cssSelector(".hp-association-selector .hp-filters .hp-search"));

   public final Table systesmsTable = new Table(
         By.cssSelector("#ssmc-federations-add-systems-dialog .dataTables_wrapper"));

   public final Button addButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog  input[data-localize='core.details.add']"), "Add");

   public final Button addPlusButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog input[data-localize='core.details.addAgain']"), "Add +");

   public final Button cancelButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog .hp-button.hp-cancel"), "Cancel");

   public final Text selectionMessageText = new Text(By.cssSelector(".hp-selections-message"));
}
