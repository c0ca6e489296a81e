/*
 * Adds a warning message and a Close button to ConfirmActionDialog, locating both by structural
 * CSS paths under #ssmc-common-confirm-action-dialog.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;

public class DeleteSystemWarningDialog extends ConfirmActionDialog {

   /**
    * Hides the superclass's static INSTANCE, so DeleteSystemWarningDialog.INSTANCE yields this
    * subclass object.
    */
   public static final DeleteSystemWarningDialog INSTANCE = new DeleteSystemWarningDialog();

   public final Text WarningMessageText = new Text(
         By.cssSelector("#ssmc-common-confirm-action-dialog > div > div > div.hp-message"));

   public final Button closeButton = new Button(
         By.cssSelector("#ssmc-common-confirm-action-dialog > footer > div > input.hp-ok.hp-primary"), "Close");
}
