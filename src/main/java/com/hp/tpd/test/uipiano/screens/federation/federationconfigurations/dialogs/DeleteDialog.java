/*
 * Locators for the delete-federation confirmation: the federation name, a systems table, a message
 * label and two buttons. The root is the federations-delete-dialog id, and the header only has to
 * contain 'Delete'.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

   public static final DeleteDialog INSTANCE = new DeleteDialog();

   public DeleteDialog() {
      super(By.id("federations-delete-dialog"), By.jQuery(".hp-details-header h1:contains(Delete)"));
   }

   /**
    * Matches an element that carries both the hp-name and hp-ellipsised classes, and is not scoped
    * to the dialog id.
    */
   public final Text federationText = new Text(By.cssSelector(".hp-name.hp-ellipsised"));

   public final Table systemsTable = new Table(By.cssSelector("table[ name='systemsTable']"));

   public final Text continueMessageText = new Text(
         By.cssSelector("b[data-localize='federation.federations.delete.messageLabel']"));

   public final Button yesDeleteButton = new Button(
         By.cssSelector("input[data-localize='core.delete.delete_button']"), "Yes, delete");

   public final Button cancelButton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"),
         "Cancel");

}
