/*
 * Models the Edit Federation dialog with the same section layout as CreateDialog, reusing its root
 * id, field ids and data-localize keys, and adds controls found only here. The systems section
 * adds per-system edit-port buttons and continue and cancel buttons. It also links to the
 * AddSystemsDialog and EditPortDialog singletons. The dialog itself links to the
 * EditWarningActionDialog, DeleteSystemWarningDialog and ConfirmActionDialog singletons. Each enum
 * section is built once at initialisation and shared by all callers.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class EditDialog extends BaseDialog {

   public static final EditDialog INSTANCE = new EditDialog();

   public EditDialog() {
      // Same root id as CreateDialog; this header filter only needs 'Edit' somewhere in the h1
      // text.
      super(By.id("ssmc-federations-details-create-section"),
            By.jQuery(".hp-details-header h1:contains(Edit)"));
   }

   public final Text federationText = new Text(
         By.cssSelector("#ssmc-federations-details-create-section .hp-name"));

   public final SelectorMenu dialogMenu = new SelectorMenu(By.className("hp-panel-selector"));

   /**
    * Labelled OK but matched by the core.details.create localize key, which is the same selector
    * as CreateDialog's Create button.
    */
   public final Button okButton = new Button(By.cssSelector("input[data-localize='core.details.create']"),
         "OK");

   public final Button cancelButton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"),
         "Cancel");

   public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

   public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;

   public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

   public enum GeneralSettingsSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));

      public final Text nameLabel = new Text(
            By.jQuery("label[data-localize='federation.federations.create.name']"));

      public final TextField nameTextField = new TextField(By.id("ssmc-federations-create-name"));

      /**
       * The concatenation yields '.hp-message-container label[...]', the same selector as
       * CreateDialog's tip, passed here as CSS rather than jQuery.
       */
      public final Text nameTipText = new Text(By.cssSelector("."
            + "hp-message-container label[for='ssmc-federations-create-name']"));

      public final Text commentsLabel = new Text(By.jQuery("label[data-localize='application.comments']"));

      public final TextField commentsTextField = new TextField(By.id("ssmc-federations-create-comments"));

      public final Text commentsTipText = new Text(
            By.cssSelector("label[data-localize='federation.federations.create.commentsHelp']"));

      public final Text optionalText = new Text(By.cssSelector("label[data-localize='application.optional']"));

   }

   public final SystemsSettingsSection systemsSettings = SystemsSettingsSection.INSTANCE;

   public enum SystemsSettingsSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='federation.common.systems']"));

      public final Text selectionText = new Text(
            By.cssSelector("#ssmc-federations-create-systems-panel .hp-form-content>label"));

      public final CheckBox useSmartSANCheckbox = new CheckBox(By.cssSelector("input[name='useSmartSAN']"));

      public final Table systemsTable = new Table(By.cssSelector("table[name='systemsTable']"));

      public final Button addSystemsButton = new Button(By.cssSelector(
            "input[data-localize='federation.federations.create.addSystemsLabel']"), "Add systems");
      /**
       * The AddSystemsDialog singleton, reached as dialog.systemsSettings.addSystemsDialog.
       */
      public final AddSystemsDialog addSystemsDialog = AddSystemsDialog.INSTANCE;

      public final EditPortDialog editportDialog = EditPortDialog.INSTANCE;

      /**
       * The parenthesised XPath takes the first div in document order whose class attribute equals
       * exactly 'hp-edit', and the next field takes the second. A div with extra classes would not
       * count.
       */
      public final Button editport_systemOne = new Button(By.xpath("(//div[@class='hp-edit'])[1]"), "");

      public final Button editport_systemTwo = new Button(By.xpath("(//div[@class='hp-edit'])[2]"), "");

      /**
       * Unindexed CSS form of the edit icon, an .hp-edit directly under .hp-icon, the same locator
       * AddMigrationSourceDialog uses.
       */
      public final Button editport = new Button(By.cssSelector(".hp-icon > .hp-edit"), "");

      /**
       * Same hp-ok/hp-primary selector under div.hp-controls as AddMigrationSourceDialog's
       * yes-continue button.
       */
      public final Button continuebutton = new Button(
            By.cssSelector("div.hp-controls > input.hp-ok.hp-primary"), "Yes, continue");

      /**
       * Uses the same localize key as the dialog-level cancelButton, so both wrappers address
       * matching inputs.
       */
      public final Button canclebutton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"),
            "Cancel");

   }

   public final FibreChannelZoningSection FibreChannelZoningSettings = FibreChannelZoningSection.INSTANCE;

   private enum FibreChannelZoningSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='federation.common.zones']"));

      /**
       * Positional XPath under #ssmc-federations-edit-zones-panel: li[1] and li[2] are the first
       * and second zone entries in its ol.
       */
      public final Table federationZone1Table = new Table(
            By.xpath("//*[@id='ssmc-federations-edit-zones-panel']/fieldset/ol/li[1]/div/div/table"));

      public final Table federationZone2Table = new Table(
            By.xpath("//*[@id='ssmc-federations-edit-zones-panel']/fieldset/ol/li[2]/div/div/table"));

   }

   public final EditWarningActionDialog editWarningActionDialog = EditWarningActionDialog.INSTANCE;

   /**
    * DeleteSystemWarningDialog.INSTANCE resolves to the subclass object, not to
    * ConfirmActionDialog's own INSTANCE, which the next line holds.
    */
   public final DeleteSystemWarningDialog deleteSystemWarningDialog = DeleteSystemWarningDialog.INSTANCE;

   public ConfirmActionDialog confirmActionDialog = ConfirmActionDialog.INSTANCE;
}
