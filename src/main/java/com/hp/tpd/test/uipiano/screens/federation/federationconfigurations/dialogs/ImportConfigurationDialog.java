/*
 * Page model of the Import Configuration panel, where a source system is chosen and configuration
 * categories are ticked for import. The outer class holds the panel controls and the Import and
 * Cancel buttons. Three single-constant enums model the general, import-from and configuration
 * sections, and fields expose them. Choosing a source goes through importFromSettings, whose
 * selectSourceButton and nested SelectSourceSystemDialog belong to that section.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Collapser;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class ImportConfigurationDialog extends BaseDialog {
	/**
	 * Built at class load. The public constructor allows more instances, and they all share the
	 * same section enum constants.
	 */
	public static final ImportConfigurationDialog INSTANCE = new ImportConfigurationDialog();
	public final Text ferderationText = new Text(By.cssSelector("#ssmc-federations-details-copytofederation-section .hp-name"));
	/**
	 * EditMigrationSouceDialog uses the same hp-panel-selector class locator for its dialogMenu,
	 * so this locator is not specific to this panel.
	 */
	public final SelectorMenu dialogMenu = new SelectorMenu(By.className("hp-panel-selector"));
	public final Button importButton =  new Button(By.id("ssmc-federations-copytofederation-ok-button"), "Import");
	public final Button cancelButton =  new Button(By.id("ssmc-federations-copytofederation-cancel-button"), "Cancel");
	public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));
	/**
	 * Refers to the same shared Notificationdetails INSTANCE that EditMigrationSouceDialog
	 * exposes.
	 */
	public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;
	public final GeneralSettingsSection generalSettings = GeneralSettingsSection.INSTANCE;
	public final ImportFromSettingsSection importFromSettings = ImportFromSettingsSection.INSTANCE;
	public final ConfigurationSettingsSection configurationSettings = ConfigurationSettingsSection.INSTANCE;
	public ImportConfigurationDialog() {
		// Identifies the panel by its container id and a header containing 'Import Configuration',
		// the same header text that the alert and confirm dialogs match.
		super(By.id("ssmc-federations-details-copytofederation-section"), By.jQuery(".hp-details-header h1:contains(Import Configuration)"));
	}

	public enum GeneralSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='application.general']"));
		public final Text nameLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.label.name']"));
		/**
		 * The name is read from an element id, while the label beside it is found by its
		 * data-localize key.
		 */
		public final Text nameText = new Text(By.id("ssmc-federations-copytofederation-name"));
	}
	public enum ImportFromSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("#ssmc-federations-copytofederation-sourcesystem-panel>label"));
		public final Text selectionText = new Text(By.cssSelector("#ssmc-federations-copytofederation-sourcesystem-panel .hp-form-content>label"));
		/**
		 * This table and button are found by ids, unlike EditMigrationSouceDialog's source table,
		 * which is found by a name attribute.
		 */
		public final Table sourceSystemsTable = new Table(By.id("ssmc-federations-copytofederation-sourcesystem-table"));
		public final Button selectSourceButton = new Button(By.id("ssmc-federations-copytofederation-sourcesystem-select-button"), "Select source");
		/**
		 * The same SelectSourceSystemDialog INSTANCE as the migration source panel holds, so both
		 * panels reach one object.
		 */
		public final SelectSourceSystemDialog selectSourcSystemDialog = SelectSourceSystemDialog.INSTANCE;
	}
	public enum ConfigurationSettingsSection {
		INSTANCE;
		public final Text subTitleText = new Text(By.jQuery("#ssmc-federations-copytofederation-configuration-panel>label"));
		/**
		 * This CSS selector is not scoped to the configuration panel and can match any span
		 * directly inside an .hp-form-item.
		 */
		public final Text selSettingsAndResourcesText = new Text(By.cssSelector(".hp-form-item>span"));
		/**
		 * Each category is a checkbox found by a copy-* id, paired with a label found by its
		 * data-localize key. The ldap, snmp, ntp, syslog, domain, host and user categories all
		 * follow this pattern.
		 */
		public final CheckBox ldapConfigurationCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-ldap"));
		public final Text ldapConfigurationCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.ldap']"));
		public final CheckBox snmpConfigurationCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-snmp"));
		public final Text snmpConfigurationCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.snmp']"));
		public final CheckBox ntpServersCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-ntp"));
		public final Text ntpServersCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.ntp']"));
		public final CheckBox systemLogParametersCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-syslog"));
		public final Text systemLogParametersCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.syslog']"));
		public final CheckBox domainsAndDomainSetsCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-domain"));
		public final Text domainsAndDomainSetsCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.domainsAndDomainSets']"));
		public final CheckBox hostsAndHostSetsCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-host"));
		public final Text hostsAndHostSetsCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.hostsAndHostSets']"));
		/**
		 * The hosts category alone has a collapser, and useSmartSanToggle is declared next to it.
		 */
		public final Collapser hostsAndHostSetsCollapser = new Collapser(By.id("ssmc-federations-copytofederation-copy-host-collapser"));
		public final ButtonToggle useSmartSanToggle = new ButtonToggle(By.id("ssmc-federations-usesmartsanports-toggle-hpToggle"));
		public final CheckBox usersCheckBox = new CheckBox(By.id("ssmc-federations-copytofederation-copy-user"));
		public final Text usersCheckBoxLabel = new Text(By.jQuery("label[data-localize='federation.federations.copyConfiguration.checkBox.users']"));
	}
}
