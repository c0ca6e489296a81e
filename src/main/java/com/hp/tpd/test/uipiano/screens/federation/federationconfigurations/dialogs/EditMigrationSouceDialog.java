/*
 * Page model of the Edit Migration Source panel, which tests use through the shared INSTANCE. The
 * outer class holds the controls for the whole panel. Each form section is a single-constant enum
 * whose fields are element locators, and the outer class reaches each one through a field. Dialogs
 * that a section opens, such as source selection, port editing and destination adding, are reached
 * through that section's field, for example INSTANCE.sourceSystemsSettings.editportDialog.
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

public class EditMigrationSouceDialog extends BaseDialog {
	/**
	 * Created during class initialization. Because the constructor stays public, further instances
	 * can still be made, each with its own element objects but the same section enum constants.
	 */
	public static final EditMigrationSouceDialog INSTANCE = new EditMigrationSouceDialog();
	public final Text federationText = new Text(By.cssSelector(".hp-name.hp-ellipsised"));
	public final Button selectSourceButton = new Button(By.cssSelector("input[name='selectSourceButton']"), "Select source");
	public final Button okButton = new Button(By.cssSelector("input.hp-add"), "OK");
	public final SelectorMenu dialogMenu = new SelectorMenu(By.className("hp-panel-selector"));
	public final Button addButton =  new Button(By.cssSelector("input[data-localize='core.details.add']"), "Add");
	public final Button addPlusButton =  new Button(By.cssSelector("input[data-localize='core.details.addAgain']"), "Add +");
	public final Button cancelButton =  new Button(By.cssSelector("input[data-localize='core.details.cancel']"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	/**
	 * These fields point at shared singletons, so every EditMigrationSouceDialog instance sees the
	 * same section objects.
	 */
	public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final SourceSystemSettingsSection sourceSystemsSettings = SourceSystemSettingsSection.INSTANCE;
	public final DestinationSystemsSettingsSection destinationSystemsSettings = DestinationSystemsSettingsSection.INSTANCE;
	public final FibreChannelZoningSection FibreChannelZoningSetting = FibreChannelZoningSection.INSTANCE;
	public EditMigrationSouceDialog() {
		// The header locator needs both substrings: a header reading 'Edit Migration Source'
		// matches, while 'Edit Federation' fails the second :contains.
		super(By.id("ssmc-federations-details-migration-source-section"), By.jQuery(".hp-details-header h1:contains(Edit):contains(Migration Source)"));
	}
	/**
	 * These selectors are page-wide and not scoped to the panel id, so they can also match
	 * elements outside this panel.
	 */
	public enum GeneralSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));
		public final Text nameLabel = new Text(By.jQuery("label[data-localize='application.name']"));
		public final Text nameText = new Text(By.cssSelector("label[ name='federationName']"));
		public final Text commentsLabel = new Text(By.jQuery("label[data-localize='application.comments']"));
		public final TextField commentsTextField = new TextField(By.id("ssmc-federations-create-comments"));
		public final Text commentsTipText = new Text(By.cssSelector("label[data-localize='federation.federations.create.commentsHelp']"));
		public final Text optionalText = new Text(By.cssSelector("label[data-localize='application.optional']"));
	}
	/**
	 * Selectors here are scoped by the source panel id, and the '>' in subTitleText accepts only a
	 * label that is a direct child of that panel.
	 */
	public enum SourceSystemSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("#ssmc-federations-migration-source-source-panel>label"));
		public final Text selectionText = new Text(By.cssSelector("#ssmc-federations-migration-source-source-panel .hp-form-content>label"));
		public final Table sourceSystemsTable = new Table(By.cssSelector("table[name='sourceTable']"));
		public final Button selectSourceButton = new Button(By.cssSelector("input[data-localize='federation.federations.addMigrationSource.buttons.selectSource']"), "Select source");
		public final SelectSourceSystemDialog selectSourcSystemDialog = SelectSourceSystemDialog.INSTANCE;
		public final EditPortDialog editportDialog = EditPortDialog.INSTANCE;
		/**
		 * Found as a direct .hp-edit child of an .hp-icon element, and given an empty display
		 * name.
		 */
		public final Button editport = new Button(By.cssSelector(".hp-icon > .hp-edit"), "");
	}
	public enum DestinationSystemsSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("#ssmc-federations-migration-source-destination-panel>label"));
		public final Text selectionText = new Text(By.cssSelector("#ssmc-federations-migration-source-destination-panel .hp-form-content>label"));
		public final Table destinationSystemsTable = new Table(By.cssSelector("table[name='destinationsTable']"));
		public final Button addDestinationseButton = new Button(By.cssSelector("input[data-localize='federation.federations.addMigrationSource.buttons.addDestinations']"), "Add destinations");
		public final AddDestinationSystemsDialog addDestinationSystemsDialog = AddDestinationSystemsDialog.INSTANCE;
	}

	/**
	 * The XPath locators depend on the panel's layout: li[1] and li[2] pick the first and second
	 * zone list items, since XPath counts from 1. zoneStubText begins with '.', so it is relative
	 * to the search context, while the table paths start at the document root.
	 */
	private enum FibreChannelZoningSection{
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='federation.common.zones']"));
		public final Text zoneStubText = new Text(By.xpath(".//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/p"));
		public final Table federationZone1Table = new Table(By.xpath("//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/ol/li[1]/div/div/table"));
		public final Table federationZone2Table = new Table(By.xpath("//*[@id='ssmc-federations-migration-source-zones-panel']/fieldset/ol/li[2]/div/div/table"));
	}
}
