/*
 * Models the Add Systems dialog that EditDialog's systems section links to, as a set of locators
 * plus the shared Notificationdetails and ConfirmActionDialog singletons. Its root is the generic
 * .hp-dialog class rather than an id. The buttons are scoped under
 * #ssmc-federations-add-systems-dialog, the id AddDestinationSystemsDialog uses as its root, while
 * the table sits under a separate association-selector id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ComboSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class AddSystemsDialog extends BaseDialog {

   public static final AddSystemsDialog INSTANCE = new AddSystemsDialog();

   public AddSystemsDialog() {
      // Chained :contains needs 'Add' and 'Systems' anywhere in the h1, so a heading such as 'Add
      // Destination Systems' also satisfies it.
      super(By.cssSelector(".hp-dialog"), By.jQuery(".hp-details-header h1:contains(Add):contains(Systems)"));
   }

   public final ComboSelectorMenu searchBar = new ComboSelectorMenu(
         By.cssSelector(".hp-association-selector .hp-filters .hp-search"));

   public final Table systemsTable = new Table(
         By.cssSelector("#ssmc-federations-add-systems-association-selector .dataTables_wrapper"));

   public final Button addButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog input[data-localize='core.details.add']"), "Add");

   public final Button addPlusButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog input[data-localize='core.details.addAgain']"), "Add +");

   public final Button cancelButton = new Button(
         By.cssSelector("#ssmc-federations-add-systems-dialog .hp-button.hp-cancel"), "Cancel");

   public final Text selectionMessageText = new Text(By.cssSelector(".hp-selections-message"));

   public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;

   public ConfirmActionDialog confirmActionDialog = ConfirmActionDialog.INSTANCE;
}
