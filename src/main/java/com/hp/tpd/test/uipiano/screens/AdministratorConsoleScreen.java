/*
 * Models the administrator console screen as an enum singleton that holds its element locators and
 * the dialog singletons it opens, and checks that the screen is showing. isAvailable() delegates
 * to isAvailable(int) with 120 seconds. That method waits for the title element and then compares
 * its text to the expected title, so callers learn both whether the page loaded and whether it is
 * the right page.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.AcceptSecureConnectionCertificateDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.ActionAlertDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.AddStorageSystemsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.AdministratorCredentialNotSetDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.ChangeAdminPasswordDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.ConnectSystemsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.DisconnectDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.DisconnectSystemsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.DisconnectWarningDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.EditSystemsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.RemoveSystemsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.SetAdministratorCredentialsDialog;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.WarningDialog;

public enum AdministratorConsoleScreen {

   INSTANCE;

   /**
    * Compared with equals, so case, spacing and any suffix must match exactly; for example, a
    * title of 'Administrator Console ' with a trailing space fails.
    */
   final private String EXPECTEDTITLE = "Administrator Console";
   public final Text titleText = new Text(By.id("hp-main-menu-label"));
   /**
    * Shares its id locator with credentialsMessageText, so both resolve to the same element.
    */
   public final Button filterBarControlButton = new Button(By.id("STUBBED"),
         "");
   public final SelectorMenu connectionStateDropDown = new SelectorMenu(
         By.id("hp-value"));
   public final TextLink resetLink = new TextLink(
         By.cssSelector(".hp-filters > .hp-filter-reset"));
   public final Text credentialsMessageText = new Text(By.id("STUBBED"));
   public final Table table = new Table(By.id("hp-credentials"));
   public final Button userButton = new Button(By.id("hp-session-control"), "");
   public final Menu actionsMenu = new Menu(By.id("hp-credential-actions"));
   /**
    * Each dialog field points at that dialog's enum INSTANCE, so this screen and any other holder
    * share one object per dialog.
    */
   public final AddStorageSystemsDialog addStorageSystemsDialog = AddStorageSystemsDialog.INSTANCE;
   public final ConnectSystemsDialog connectSystemsDialog = ConnectSystemsDialog.INSTANCE;
   public final DisconnectSystemsDialog disconnectSystemsDialog = DisconnectSystemsDialog.INSTANCE;
   public final RemoveSystemsDialog removeSystemsDialog = RemoveSystemsDialog.INSTANCE;
   public final AcceptSecureConnectionCertificateDialog acceptCertificateDialog = AcceptSecureConnectionCertificateDialog.INSTANCE;
   public final EditSystemsDialog editSystemsDialog = EditSystemsDialog.INSTANCE;
   public final WarningDialog warningDialog = WarningDialog.INSTANCE;
   public final ChangeAdminPasswordDialog changeAdminPasswordDialog = ChangeAdminPasswordDialog.INSTANCE;
   public final AdministratorCredentialNotSetDialog adminCredentialNotSetDialog = AdministratorCredentialNotSetDialog.INSTANCE;
   public final SetAdministratorCredentialsDialog setAdminCredentialsDialog = SetAdministratorCredentialsDialog.INSTANCE;
   public final ActionAlertDialog actionAlertDialog = ActionAlertDialog.INSTANCE;
   public final DisconnectDialog disconnectDialog = DisconnectDialog.INSTANCE;
   public final DisconnectWarningDialog disconnectWarningDialog = DisconnectWarningDialog.INSTANCE;

   /**
    * The default wait is 120 seconds; use the overload for a shorter probe.
    */
   public boolean isAvailable() {
      return isAvailable(120);
   }

   /**
    * Returns false when the title element does not exist within timeOutSeconds or when its text
    * differs from EXPECTEDTITLE; only the second case logs a warning.
    */
   public boolean isAvailable(final int timeOutSeconds) {
      boolean returnValue = true;
      String title = "";
      // getText is reached only after exists succeeds, so a missing title ends the check without
      // reading any text.
      if (!this.titleText.exists(timeOutSeconds)) {
         returnValue = false;
      } else {
         title = this.titleText.getText();
         if (!title.equals(this.EXPECTEDTITLE)) {
            returnValue = false;
            // The warning quotes both titles, so a wrong-page failure shows which page was loaded
            // instead.
            Utility.warning("Expected title:  '" + this.EXPECTEDTITLE
                  + "',  Actual title:  '" + title + "'.");
         }
      }
      return returnValue;
   }
}
