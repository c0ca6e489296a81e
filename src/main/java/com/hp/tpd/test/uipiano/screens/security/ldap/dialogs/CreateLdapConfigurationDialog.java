/*
 * Models the Create LDAP Configuration dialog as locators grouped into five nested enum
 * singletons: connection details, additional details, server details, binding and authorization.
 * The dialog exposes each section through a field that points at that enum's shared INSTANCE, and
 * it exposes the shared certificate dialog instance the same way. The dialog holds no state beyond
 * these locators. Every dialog object therefore hands back the same section objects.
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

public class CreateLdapConfigurationDialog extends BaseDialog {

	/**
	 * This is the shared instance. Its section fields resolve to the enum singletons, so another
	 * dialog object gets no separate section state.
	 */
	public static final CreateLdapConfigurationDialog INSTANCE = new CreateLdapConfigurationDialog();

	public CreateLdapConfigurationDialog() {
		// The header filter requires both Create and LDAP Configuration as case-sensitive
		// substrings of a single h1, in either order.
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Create):contains(LDAP Configuration)"));
	}

	/**
	 * Located by its id directly, unlike the section selector menus, which target a visible
	 * .hp-select wrapper.
	 */
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-ldaps-panel-add-selector"));

	// Advanced Options
	public final CheckBox advancedOptionCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-advanced-toggle"));

	// Buttons
	public final Button createButton = new Button(By.id("ssmc-ldaps-actionButton"), "Create");
	public final Button createPlusButton = new Button(By.id("ssmc-ldaps-actionplus"), "Create +");
	/**
	 * Create and Create + have separate ids. Cancel is found by id here, rather than by the
	 * hp-cancel class used in the Add Authorizations and certificate dialogs.
	 */
	public final Button cancelButton = new Button(By.id("ssmc-ldaps-createEdit-cancel"), "Cancel");

	public final Button helpButton = new Button(By.id("STUBBED"), "");

	// Sections
	public final ConnectionDetailsSection connectionDetailsSection = ConnectionDetailsSection.INSTANCE;
	/**
	 * Like connectionDetailsSection above, these fields alias the enum singletons. So
	 * dialog.bindingSection and BindingSection.INSTANCE are the same object.
	 */
	public final AdditionalDetailsSection additionalDetailsSection = AdditionalDetailsSection.INSTANCE;
	public final ServerDetailsSection serverDetailsSection = ServerDetailsSection.INSTANCE;
	public final BindingSection bindingSection = BindingSection.INSTANCE;
	public final AuthorizationSection authorizationSection = AuthorizationSection.INSTANCE;
	
	// Configure Certificate
	public final ConfigureLdapCertificateDialog configureLdapCertificateDialog = ConfigureLdapCertificateDialog.INSTANCE; 

	/**
	 * Its INSTANCE is created no later than when the dialog's section field is initialized, and
	 * all the locators below are built at that point.
	 */
	public enum ConnectionDetailsSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.serverDetails']"));

		// Field labels
		public final Text systemLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.system']"));
		public final Text ldapServerLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.name']"));
		/**
		 * Found by its for attribute rather than by a localization key, unlike the neighbouring
		 * labels.
		 */
		public final Text ldapServerNameLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-ldapServerName']"));
		public final Text portLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.port']"));
		public final Text allowSSHKeyLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.allowSshKey']"));
		public final Text useSSLLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.ldapSSL']"));

		// Components
		public final SelectorMenu systemSelectorMenu = new SelectorMenu(By.jQuery(".hp-select-form:has(#ssmc-ldaps-createEdit-system) > .hp-select"));
		/**
		 * The system selector above uses jQuery :has to target the .hp-select wrapper inside the
		 * .hp-select-form that contains #ssmc-ldaps-createEdit-system, not the element with that
		 * id. The text fields here are found by id directly.
		 */
		public final TextField ldapServerTextField = new TextField(By.id("ssmc-ldaps-createEdit-ldapServer"));
		public final TextField ldapServerNameTextField = new TextField(By.id("ssmc-ldaps-createEdit-ldapServerName"));
		public final TextField portTextField = new TextField(By.id("ssmc-ldaps-createEdit-port"));
		/**
		 * Check boxes are matched by input id, and their labels above are separate Text locators.
		 */
		public final CheckBox allowSSHKeyCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-allowSshKey"));
		public final CheckBox useSSLCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-ldapSSL"));
	}

	public enum AdditionalDetailsSection {
		/**
		 * Holds the domain name settings, the certificate check box and the configure button. The
		 * certificate dialog's own locators live in the separate ConfigureLdapCertificateDialog
		 * instance.
		 */
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.additionalDetails']"));

		// Field labels
		public final Text domainNameAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.domainNameAttribute']"));
		public final Text domainNamePrefixLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.server.domainNamePrefix']"));
		public final Text useCertificateLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.useCertificate']"));

		// Components
		public final TextField domainNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-domainNameAttribute"));
		public final TextField domainNamePrefixTextField = new TextField(By.id("ssmc-ldaps-createEdit-domainNamePrefix"));
		/**
		 * The check box is matched by its input id. The configure button beside it is matched by
		 * id and also carries its visible text.
		 */
		public final CheckBox useCertificateCheckBox = new CheckBox(By.id("ssmc-ldaps-createEdit-useCertificate"));
		public final Button configureCertificateButton = new Button(By.id("ssmc-ldaps-createEdit-certificate-configure"), "Configure certificate");
	}

	/**
	 * Unlike the other four sections, this one defines no subtitle locator.
	 */
	public enum ServerDetailsSection {
		INSTANCE;

		// Field labels
		public final Text userBaseDnLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.userDnBase']"));
		public final Text groupDnLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupDn']"));
		public final Text simpleGroupObjectClassLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupObjectClass']"));
		public final Text groupNameAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.groupNameAttribute']"));
		public final Text memberAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.memberAttribute']"));
		/**
		 * From here on the labels are found by for attribute. The SASL group object class label
		 * pairs with the groupObjectClass2 input, which is a separate element from the simple
		 * groupObjectClass field.
		 */
		public final Text saslGroupObjectClassLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-groupObjectClass2']"));
		public final Text accountsDNLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountsDn']"));
		public final Text accountObjectClassLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountObjectClass']"));
		public final Text accountNameAttributeLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-accountNameAttribute']"));
		public final Text memberOfAttributeLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-memberOfAttribute']"));

		// Components
		public final TextField userBaseDnTextField = new TextField(By.id("ssmc-ldaps-createEdit-userDnBase"));
		public final TextField groupDnTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupDn"));
		public final TextField simpleGroupObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupObjectClass"));
		public final TextField groupNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupNameAttribute"));
		public final TextField memberAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-memberAttribute"));
		public final TextField saslGroupObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-groupObjectClass2"));
		public final TextField accountsDNTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountsDn"));
		/**
		 * Input with id accountsDn2. No label locator in this section points at it, unlike
		 * accountsDN above.
		 */
		public final TextField accountsDNText2Field = new TextField(By.id("ssmc-ldaps-createEdit-accountsDn2"));
		public final TextField accountObjectClassTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountObjectClass"));
		public final TextField accountNameAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-accountNameAttribute"));
		public final TextField memberOfAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-memberOfAttribute"));

		// Components
		public final RadioButton openLDAPRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-openLdapServer"), By.cssSelector("label[for='ssmc-ldaps-createEdit-openLdapServer']"));
		/**
		 * Like openLDAPRadioButton, each radio button gets two locators: the input by id, and its
		 * label by for attribute.
		 */
		public final RadioButton activeDirRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-activeDirLdapServer"), By.cssSelector("label[for='ssmc-ldaps-createEdit-activeDirLdapServer']"));
		public final RadioButton redHatDirectoryRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-redhatLdapServer"), By.cssSelector("label[for='ssmc-ldaps-createEdit-redhatLdapServer']"));
	}

	public enum BindingSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.binding']"));
		// Field labels
		public final RadioButton simpleBindingRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-simpleBinding"), By.cssSelector("label[for='ssmc-ldaps-createEdit-simpleBinding']"));
		public final Text startTlsLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.startTlsOptions.label']"));
		public final Text userAttributeLabel = new Text(By.jQuery("label[data-localize='ldaps.createEdit.binding.userAttribute']"));
		/**
		 * The SASL choice follows the same pattern as simpleBindingRadioButton. The SASL labels
		 * below are likewise found by for attribute.
		 */
		public final RadioButton saslRadioButton = new RadioButton(By.id("ssmc-ldaps-createEdit-saslBinding"), By.cssSelector("label[for='ssmc-ldaps-createEdit-saslBinding']"));
		public final Text saslMechanismLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-saslMechanismOptions']"));
		public final Text kerberosRealmLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-kerberosRealm']"));
		public final Text kerberosServerIPLabel = new Text(By.cssSelector("label[for='ssmc-ldaps-createEdit-kerberosServer']"));

		// Components
		public final SelectorMenu startTlsSelectorMenu = new SelectorMenu(By.jQuery(".hp-select-form:has(#ssmc-ldaps-createEdit-startTlsOptions) > .hp-select"));
		public final TextField userAttributeTextField = new TextField(By.id("ssmc-ldaps-createEdit-userAttribute"));
		/**
		 * A second user attribute input, id userAttribute2, with no matching label locator.
		 */
		public final TextField userAttributeTextField2 = new TextField(By.id("ssmc-ldaps-createEdit-userAttribute2"));
		/**
		 * Found by starting from the label: take the .hp-form-content sibling right after the SASL
		 * mechanism label, then its .hp-select-form > .hp-select. Both the label's for value and
		 * this DOM nesting must hold for a match.
		 */
		public final SelectorMenu saslMechanismMenu = new SelectorMenu(By.cssSelector("label[for='ssmc-ldaps-createEdit-saslMechanismOptions'] + .hp-form-content > .hp-select-form > .hp-select"));
		public final TextField kerberosRealmTextField = new TextField(By.id("ssmc-ldaps-createEdit-kerberosRealm"));
		public final TextField kerberosServerIPTextField = new TextField(By.id("ssmc-ldaps-createEdit-kerberosServer"));
	}

	/**
	 * Holds the authorization table and its add button. EditAuthorizationDialog uses the same ids
	 * for its table and add button, so both sets of locators point at the same page elements.
	 */
	public enum AuthorizationSection {
		INSTANCE;

		public final Text subTitleText = new Text(By.jQuery("label[data-localize='ldaps.common.authorization']"));

		public final Table authorizationTable = new Table(By.id("ssmc-ldaps-createEdit-authorization-table"));

		public final Button addAuthorizationsButton = new Button(By.id("ssmc-ldaps-createEdit-authorization-add"), "Add authorizations");
	}
}
