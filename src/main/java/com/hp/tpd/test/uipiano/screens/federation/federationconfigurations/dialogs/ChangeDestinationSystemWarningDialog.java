/*
 * Locators for a confirmation dialog that reuses the common #ssmc-common-confirm-action-dialog
 * root. Its header must contain both 'Change' and 'Destination System'.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ChangeDestinationSystemWarningDialog extends BaseDialog {

   public static final ChangeDestinationSystemWarningDialog INSTANCE = new ChangeDestinationSystemWarningDialog();

   public ChangeDestinationSystemWarningDialog() {
      super(By.id("ssmc-common-confirm-action-dialog"),
            By.jQuery(".hp-details-header h1:contains(Change):contains(Destination System)"));
   }

   public final Text messageText = new Text(By.cssSelector(".hp-details>p"));

   /**
    * Both buttons are scoped under the common confirm-action id, so they match inside any dialog
    * rendered with that id.
    */
   public final Button yesContinue = new Button(
         By.cssSelector("#ssmc-common-confirm-action-dialog input[data-localize='application.yesContinue']"),
         "Yes, continue");

   public final Button cancelButton = new Button(
         By.cssSelector("#ssmc-common-confirm-action-dialog .hp-cancel"), "Cancel");
}
