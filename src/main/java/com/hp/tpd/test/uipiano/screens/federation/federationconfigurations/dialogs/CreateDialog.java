/*
 * Models the Create Federation dialog as top-level buttons plus three enum-singleton sections for
 * general settings, systems and Fibre Channel zoning. The general section covers both the create
 * and import paths: two radio buttons, the name and comments fields, and a select menu for picking
 * a federation to import. Each enum section is built once, so the same locator objects serve every
 * caller. The Notificationdetails, EditPortDialog and ConfirmActionDialog fields point at
 * singletons that EditDialog also holds. EditDialog reuses this dialog's root id and field ids.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.common.ConfirmActionDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class CreateDialog extends BaseDialog {

   public static final CreateDialog INSTANCE = new CreateDialog();

   public CreateDialog() {
      // EditDialog passes this same root id, so the header filters are what differ: this one needs
      // 'Create' and 'Federation' in the h1, while EditDialog's needs only 'Edit'.
      super(By.id("ssmc-federations-details-create-section"),
            By.jQuery(".hp-details-header h1:contains(Create):contains(Federation)"));
   }

   public final SelectorMenu dialogMenu = new SelectorMenu(By.className("hp-panel-selector"));

   /**
    * Found by its data-localize key rather than its displayed text; the Create + button below uses
    * the createAgain key.
    */
   public final Button createButton = new Button(By.cssSelector("input[data-localize='core.details.create']"),
         "Create");
   
   
   public final Button createplusButton = new Button(
         By.cssSelector("input[data-localize='core.details.createAgain']"), "Create +");
   
   

   public final Button cancelButton = new Button(By.cssSelector("input[data-localize='core.details.cancel']"),
         "Cancel");

   public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

   public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;

   public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;

   public enum GeneralSettingsSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));

      /**
       * Each radio button takes the input by id together with the label whose for attribute names
       * that same id.
       */
      public final RadioButton createFederationRadioButton = new RadioButton(
            By.id("ssmc-federations-create-federation"),
            By.cssSelector("label[for='ssmc-federations-create-federation']"));

      public final RadioButton importFederationRadioButton = new RadioButton(
            By.id("ssmc-federations-import-federation"),
            By.cssSelector("label[for='ssmc-federations-import-federation']"));
      
      public final Text nameSelectLabel = new Text(By.cssSelector("label[for='ssmc-federations-importfederation-select']"));
      
      /**
       * Walks from the import-select label to its adjacent .hp-form-content sibling, then to its
       * .hp-select-form child, then to the .hp-select inside that.
       */
      public final SelectorMenu nameSelectMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-federations-importfederation-select']"
            + " + .hp-form-content > .hp-select-form > .hp-select"));

      public final Text nameLabel = new Text(
            By.jQuery("label[data-localize='federation.federations.create.name']"));

      public final TextField nameTextField = new TextField(By.id("ssmc-federations-create-name"));

      /**
       * Picks the label tied to the name field only inside .hp-message-container, which keeps this
       * tip apart from nameLabel, found by its localize key.
       */
      public final Text nameTipText = new Text(By.jQuery(".hp-message-container label[for='ssmc-federations-create-name']"));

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

      public final Button addSystemsButton = new Button(
            By.cssSelector("input[data-localize='federation.federations.create.addSystemsLabel']"),
            "Add systems");

      /**
       * The same EditPortDialog singleton that EditDialog's systems section holds.
       */
      public final EditPortDialog editportDialog = EditPortDialog.INSTANCE;
   }

   public final FibreChannelZoningSection FibreChannelZoningSetting = FibreChannelZoningSection.INSTANCE;

   private enum FibreChannelZoningSection {
      INSTANCE;

      public final Text subTitleText = new Text(By.jQuery("label[data-localize='federation.common.zones']"));

      public final Text zoneStubText = new Text(
            By.xpath("//*[@id='ssmc-federations-create-zones-panel']/fieldset/p"));

      /**
       * li[1] and li[2] pick the first and second items of the zones ol under
       * #ssmc-federations-create-zones-panel, so each table follows the zone order on screen.
       */
      public final Table federationZone1Table = new Table(
            By.xpath("//*[@id='ssmc-federations-create-zones-panel']/fieldset/ol/li[1]/div/div/table"));

      public final Table federationZone2Table = new Table(
            By.xpath("//*[@id='ssmc-federations-create-zones-panel']/fieldset/ol/li[2]/div/div/table"));

   }
   
   public ConfirmActionDialog confirmActionDialog = ConfirmActionDialog.INSTANCE;
}
