/*
 * Models the Add Migration Source dialog as locators grouped into four enum-singleton sections:
 * general settings, source systems, destination systems and Fibre Channel zoning. Each section is
 * an enum with one INSTANCE, so its fields are built once when the enum initialises, and every
 * reference through a dialog field reaches that same object. The source and destination sections
 * also expose the SelectSourceSystemDialog, EditPortDialog and AddDestinationSystemsDialog
 * singletons, letting a test walk from this dialog into them. The add, add-again and cancel
 * buttons match by data-localize key without the dialog id as scope.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class AddMigrationSourceDialog extends BaseDialog {

   public static final AddMigrationSourceDialog INSTANCE = new AddMigrationSourceDialog();

   public AddMigrationSourceDialog() {
      // The root locator is the migration-source section id, and the header filter needs both
      // 'Add' and 'Migration Source' in the h1.
      super(By.id("ssmc-federations-details-migration-source-section"),
            By.jQuery(".hp-details-header h1:contains(Add):contains(Migration Source)"));
   }

   public final SelectorMenu dialogMenu = new SelectorMenu(By.className("hp-panel-selector"));

   public final Button addButton = new Button(By.cssSelector("input[data-localize='core.details.add']"), "Add");

   public final Button addPlusButton = new Button(By.cssSelector("input[data-localize='core.details.addAgain']"),
         "Add +");

   public final Button cancelButton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"),
         "Cancel");

   public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

   /**
    * Selects an input that carries both hp-ok and hp-primary directly under div.hp-controls;
    * EditDialog's continuebutton uses the same selector.
    */
   public final Button yesContinuelButton = new Button(
         By.cssSelector("div.hp-controls > input.hp-ok.hp-primary"), "Yes, continue");

   /**
    * Shared Notificationdetails singleton, the same object that CreateDialog, EditDialog and
    * AddSystemsDialog expose.
    */
   public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;

   public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

   public enum GeneralSettingsSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));

      public final Text nameLabel = new Text(By.jQuery("label[data-localize='application.name']"));

      /**
       * Here the name is located as a label with name='federationName', whereas CreateDialog
       * reaches the name through a TextField by id.
       */
      public final Text nameText = new Text(By.cssSelector("label[ name='federationName']"));

      public final Text commentsLabel = new Text(By.jQuery("label[data-localize='application.comments']"));

      /**
       * Same id as the comments field in CreateDialog and EditDialog, so all three wrappers
       * address one element id.
       */
      public final TextField commentsTextField = new TextField(By.id("ssmc-federations-create-comments"));

      public final Text commentsTipText = new Text(
            By.cssSelector("label[data-localize='federation.federations.create.commentsHelp']"));

      public final Text optionalText = new Text(By.cssSelector("label[data-localize='application.optional']"));
   }

   public final SourceSystemSettingsSection sourceSystemsSettings = SourceSystemSettingsSection.INSTANCE;

   public enum SourceSystemSettingsSection {
      INSTANCE;

      /**
       * Both section texts are scoped to #ssmc-federations-migration-source-source-panel. The
       * first takes a label that is a direct child of the panel, and the second takes a label
       * directly under its .hp-form-content.
       */
      public final Text subTitleText = new Text(
            By.jQuery("#ssmc-federations-migration-source-source-panel>label"));

      public final Text selectionText = new Text(
            By.cssSelector("#ssmc-federations-migration-source-source-panel .hp-form-content>label"));

      public final Table sourceSystemsTable = new Table(By.cssSelector("table[name='sourceTable']"));

      public final Button selectSourceButton = new Button(By.cssSelector(
            "input[data-localize='federation.federations.addMigrationSource.buttons.selectSource']"),
            "Select source");

      public final SelectSourceSystemDialog selectSourcSystemDialog = SelectSourceSystemDialog.INSTANCE;

      public final EditPortDialog editportDialog = EditPortDialog.INSTANCE;

      /**
       * The label string is empty, and the edit icon is found as an .hp-edit element that is a
       * direct child of .hp-icon.
       */
      public final Button editport = new Button(By.cssSelector(".hp-icon > .hp-edit"), "");
      
      public final Text zonerecommendationText = new Text(By.cssSelector("div.hp-section-warnings"));
   }

   public final DestinationSystemsSettingsSection destinationSystemsSettings = DestinationSystemsSettingsSection.INSTANCE;

   public enum DestinationSystemsSettingsSection {
      INSTANCE;

      public final Text subTitleText = new Text(
            By.jQuery("#ssmc-federations-migration-source-destination-panel>label"));

      public final Text selectionText = new Text(
            By.cssSelector("#ssmc-federations-migration-source-destination-panel .hp-form-content>label"));

      public final Table destinationSystemsTable = new Table(By.cssSelector("table[name='destinationsTable']"));

      public final Button addDestinationseButton = new Button(
            By.cssSelector(
                  "input[data-localize='federation.federations.addMigrationSource.buttons.addDestinations']"),
            "Add destinations");

      /**
       * Gives tests a path from this section to the AddDestinationSystemsDialog singleton, as
       * dialog.destinationSystemsSettings.addDestinationSystemsDialog.
       */
      public final AddDestinationSystemsDialog addDestinationSystemsDialog = AddDestinationSystemsDialog.INSTANCE;

   }

   public final FibreChannelZoningSection FibreChannelZoningSetting = FibreChannelZoningSection.INSTANCE;

   private enum FibreChannelZoningSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='federation.common.zones']"));

      public final Text zoneStubText = new Text(By.xpath(
            ".//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/p"));

      /**
       * Positional XPath: li[1] and li[2] pick the first and second items of the zones fieldset's
       * ol, so these tables follow zone order on the page.
       */
      public final Table federationZone1Table = new Table(
            By.xpath("//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/ol/li[1]/div/div/table"));

      public final Table federationZone2Table = new Table(
            By.xpath("//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/ol/li[2]/div/div/table"));
   }
}
