/*
 * Locators for the alert dialog whose root id is
 * ssmc-federations-cannotcopyconfiguration-action-alert-dialog and whose header contains 'Import
 * Configuration'. It holds two buttons, a status summary and a systems table.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CannotImportFederationDialog extends BaseDialog {

   public static final CannotImportFederationDialog INSTANCE = new CannotImportFederationDialog();

   public CannotImportFederationDialog() {
      super(By.id("ssmc-federations-cannotcopyconfiguration-action-alert-dialog"),
            By.jQuery(".hp-details-header h1:contains(Import Configuration)"));
   }

   public final Button yesContinueButton = new Button(
         By.id("ssmc-federations-cannotcopyconfiguration-ok-button"), "Yes, continue");

   public final Button cancelButton = new Button(
         By.id("ssmc-federations-cannotcopyconfiguration-cancel-button"), "Cancel");

   public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

   /**
    * Targets the DataTables wrapper div, which that library names by appending _wrapper to the
    * table id.
    */
   public final Table systemsTable = new Table(
         By.id("ssmc-federations-cannotcopyconfiguration-table_wrapper"));

   /**
    * Uses the same element id as yesContinueButton, but wraps it as Text instead of Button.
    */
   public final Text okButton = new Text(By.id("ssmc-federations-cannotcopyconfiguration-ok-button"));
   
}
