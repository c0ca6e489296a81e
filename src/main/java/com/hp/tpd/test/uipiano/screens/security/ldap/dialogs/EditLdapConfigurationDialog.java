/*
 * Describes the edit-LDAP-configuration dialog as a set of locator-backed UI element handles for
 * tests, with no behaviour of its own. The dialog-level controls (selector menu, OK, Cancel) sit
 * directly on the class. The form's fields are split into three nested single-constant enums for
 * server details, binding and authorization. Each enum constant builds its elements once, and the
 * three final fields at the end expose those constants, so every dialog instance, including
 * INSTANCE, reaches the same section objects.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditLdapConfigurationDialog extends BaseDialog {

	/**
	 * Shared instance, created when the class is first initialized. The constructor is public, so
	 * more instances can be made, but they still point at the same section enum constants.
	 */
	public static final EditLdapConfigurationDialog INSTANCE = new EditLdapConfigurationDialog();

	public EditLdapConfigurationDialog() {
		// Passes two locators to BaseDialog: the form container by class name, and the header. The
		// header selector chains two jQuery :contains filters, so an h1 reading "Edit LDAP
		// Configuration" matches, while "Add LDAP Configuration" does not because it lacks "Edit".
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Edit):contains(LDAP Configuration)"));
	}

	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-ldaps-panel-add-selector"));
	public final Button okButton = new Button(By.id("ssmc-ldaps-actionplus"), "OK");
	public final Button cancelButton = new Button(By.id("ssmc-ldaps-createEdit-cancel"), "Cancel");
	public final Button helpButton = new Button(By.id("STUBBED"), "");

	/**
	 * Single-constant enum used as a holder. Its element fields are created once, when the enum is
	 * first initialized, which happens no later than the first dialog instance setting its
	 * serverDetailsSection field.
	 */
	public enum ServerDetailsSection {
		INSTANCE;

		/**
		 * Labels are matched on their data-localize key rather than on visible text, so a wording
		 * change in the page does not affect them. Inputs and check boxes are matched by id.
		 */
		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.serverDetails']"));
		public final Text systemLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.system']"));
		public final Text systemText = new Text(By.id("ssmc-ldaps-createEdit-system"));
		public final Text ldapServerLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.name']"));
		public final TextField ldapServerTextField = new TextField(By.id("ssmc-ldaps-createEdit-ldapServer"));
		public final Text portLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.port']"));
		public final TextField portTextField = new TextField(By.id("ssmc-ldaps-createEdit-port"));
		public final Text domainNameAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.domainNameAttribute']"));
		public final TextField domainNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-domainNameAttribute"));
		public final Text domainNamePrefixLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.domainNamePrefix']"));
		public final TextField domainNamePrefixTextField = new TextField(By.id("ssmc-ldaps-createEdit-domainNamePrefix"));
		public final Text allowSSHKeyLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.allowSshKey']"));
		public final CheckBox allowSSHKeyCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-allowSshKey"));
		public final Text useSSLLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.ldapSSL']"));
		public final CheckBox useSSLCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-ldapSSL"));
	}

	/**
	 * Holds locators for both binding modes in one enum. The simple-binding group follows
	 * simpleBindingRadioButton and the SASL group follows saslRadioButton. Every element object
	 * here exists whichever radio button is selected.
	 */
	public enum BindingSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.binding']"));
		/**
		 * Each RadioButton gets two locators: the input by id, and its label through the label's
		 * for attribute pointing at that same id.
		 */
		public final RadioButton simpleBindingRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-simpleBinding"),By.cssSelector("label[for='ssmc-ldaps-createEdit-simpleBinding']"));
		public final Text startTlsLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.startTlsOptions']"));
		/**
		 * The TLS menu is reached through its structure. :has picks the .hp-select-form wrapper
		 * that contains the element with the startTlsOptions id, and that wrapper's direct
		 * .hp-select child is used. Renaming that id or moving .hp-select out of the wrapper
		 * breaks the lookup.
		 */
		public final SelectorMenu startTlsSelectorMenu = new SelectorMenu(By.jQuery(".hp-select-form:has(#ssmc-ldaps-createEdit-startTlsOptions) > .hp-select"));
		public final Text groupDnLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupDn']"));
		public final TextField groupDnTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupDn"));
		public final Text userBaseDnLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.userDnBase']"));
		public final TextField userBaseDnTextField = new TextField(By.id("ssmc-ldaps-createEdit-userDnBase"));
		public final Text groupObjectClassLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupObjectClass']"));
		public final TextField groupObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupObjectClass"));
		public final Text groupNameAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupNameAttribute']"));
		public final TextField groupNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupNameAttribute"));
		public final Text userAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.userAttribute']"));
		public final TextField userAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-userAttribute"));
		public final Text memberAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.memberAttribute']"));
		public final TextField memberAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-memberAttribute"));
		public final Text useCertificateLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.useCertificate']"));
		public final CheckBox useCertificateCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-useCertificate"));
		public final RadioButton saslRadioButton  = new RadioButton(By.id("ssmc-ldaps-createEdit-saslBinding"),By.cssSelector("label[for='ssmc-ldaps-createEdit-saslBinding']"));
		/**
		 * From here the SASL labels switch from data-localize keys to label[for=...] selectors,
		 * which ties each label to its input's id.
		 */
		public final Text saslMechanismLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-saslMechanismOptions']"));
		/**
		 * Built from the label: the + combinator takes the .hp-form-content element placed
		 * immediately after that label, then descends through the direct children .hp-select-form
		 * and .hp-select. Inserting any element between the label and its content breaks the
		 * match.
		 */
		public final SelectorMenu saslMechanismMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-ldaps-createEdit-saslMechanismOptions'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final Text ldapServerNameLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-ldapServerName']"));
		public final TextField ldapServerNameTextField = new TextField(By.id("ssmc-ldaps-createEdit-ldapServerName"));
		public final Text kerberosRealmLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-kerberosRealm']"));
		public final TextField kerberosRealmTextField = new TextField(By.id("ssmc-ldaps-createEdit-kerberosRealm"));
		public final Text kerberosServerIPLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-kerberosServer']"));
		public final TextField kerberosServerIPTextField = new TextField(By.id("ssmc-ldaps-createEdit-kerberosServer"));
		/**
		 * The SASL group-object-class input uses the id ending in 2, which keeps it distinct from
		 * the id behind groupObjectClassTextField in the simple-binding group.
		 */
		public final Text saslGroupObjectClassLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-groupObjectClass2']"));
		public final TextField saslGroupObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupObjectClass2"));
		public final Text accountObjectClassLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountObjectClass']"));
		public final TextField accountObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountObjectClass"));
		public final Text accountNameAttributeLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountNameAttribute']"));
		public final TextField accountNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountNameAttribute"));
		public final Text memberOfAttributeLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-memberOfAttribute']"));
		public final TextField memberOfAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-memberOfAttribute"));
		public final Text accountsDNLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountsDn']"));
		public final TextField accountsDNTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountsDn"));
	}

	/**
	 * Authorization section: the table of current entries and the button to add more, both located
	 * by id.
	 */
	public enum AuthorizationSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.authorization']"));
		public final Table authorizationTable = new Table(By.id("ssmc-ldaps-createEdit-authorization-table"));
		public final Button addAuthorizationsButton = new Button(By.id("ssmc-ldaps-createEdit-authorization-add"), "Add authorizations");
	}

	/**
	 * These fields hand out the enum constants, so the three sections are state shared across all
	 * dialog instances rather than copies per instance.
	 */
	public final ServerDetailsSection serverDetailsSection = ServerDetailsSection.INSTANCE;
	public final BindingSection bindingSection = BindingSection.INSTANCE;
	public final AuthorizationSection authorizationSection = AuthorizationSection.INSTANCE;
}
