/*
 * Describes the Configure LDAP dialog as one shared set of locators. There is a locator for each
 * label, input, checkbox, drop-down, toggle and button in the dialog's General, SASL and Simple
 * areas. Each locator is built from JavaScript text that asks Ext JS for components under the
 * secu-configureLdapDialog component and returns an element id, so every lookup is scoped to this
 * dialog. Tests read the public fields directly. They call isDisplayed to confirm the dialog is
 * up: it finds the header and compares its text with the expected title, optionally waiting a
 * given number of seconds for the header.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.CheckBox;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.elements.Toggle;

/**
 * This screen is used for testing the Configure LDAP dialog,
 * including its Simple, SASL and General configuration portions.
 */

public enum ConfigureLdapDialog {
    /**
     * The single enum constant makes the locator set one shared instance; the fields below are
     * built once, when the enum is initialized, and every test reuses them.
     */
    INSTANCE;

    /**
     * Both isDisplayed overloads compare this value for exact equality with the header text, so a
     * header with extra text or different case fails the check.
     */
    private String expectedTitleText = "Configure LDAP";
    /**
     * The script returns the id of the dialog's header component; isDisplayed checks that this
     * element exists and reads its text.
     */
    public final Text titleText = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog header')[0].id");
    /**
     * The button is found by its yoda-helpbutton component type rather than by an item id, and [0]
     * takes the first match inside the dialog. The second argument is empty here, while other
     * buttons pass their caption.
     */
    public final Button helpButton = new Button(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog yoda-helpbutton')[0].id",
            "");

    // Configure LDAP General portion
    public final Text ldapServerDetailsTitleText = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #newUserLabel')[0].id");
    /**
     * Labels use getEl().query('label')[0].id to reach the first label DOM element inside the
     * field's rendered element. The matching text field uses inputId, the id of its input element.
     * The shared item id ties each label to its input, and this pattern repeats for the fields
     * below.
     */
    public final Text ldapServerLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerInputField')[0].getEl().query('label')[0].id");
    public final TextField ldapServerTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerInputField')[0].inputId");
    public final Text portLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapPortDisplayField')[0].getEl().query('label')[0].id");
    public final TextField portTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapPortDisplayField')[0].inputId");
    public final Text portSSLLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapSSLPortDisplayField')[0].getEl().query('label')[0].id");
    public final TextField portSSLTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapSSLPortDisplayField')[0].inputId");
    public final Text domainNameAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #domainNameAttributeInputField')[0].getEl().query('label')[0].id");
    public final TextField domainNameAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #domainNameAttributeInputField')[0].inputId");
    public final Text domainNamePrefixLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #domainNamePrefixInputField')[0].getEl().query('label')[0].id");
    public final TextField domainNamePrefixTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #domainNamePrefixInputField')[0].inputId");
    /**
     * The checkbox is reached through inputId like a text field, so the locator points at the
     * input element rather than the whole component.
     */
    public final CheckBox allowSSHKeyCheckBox = new CheckBox(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #allowSSHInputField')[0].inputId");
    public final Text allowSSHKeyLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #allowSSHInputField')[0].getEl().query('label')[0].id");
    public final Text bindingTitleText = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #secu-ldapBinding')[0].id");
    public final CheckBox simpleBindingCheckBox = new CheckBox(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #simpleBindingId')[0].inputId");
    public final Text simpleBindingCheckBoxLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #simpleBindingId')[0].getEl().query('label')[0].id");
    /**
     * The locator uses the saslBindingId item, the second binding choice next to simpleBindingId.
     */
    public final CheckBox simpleAuthenticationBindingCheckBox = new CheckBox(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #saslBindingId')[0].inputId");
    public final Text simpleAuthenticationCheckBoxLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #saslBindingId')[0].getEl().query('label')[0].id");
    public final CheckBox useSSLCheckBox = new CheckBox(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapSSLInputField')[0].inputId");
    public final Text useSSLCheckBoxLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapSSLInputField')[0].getEl().query('label')[0].id");
    // Configure LDAP SASL portion
    public final Text saslMechanismLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #saslMechanismComboId')[0].getEl().query('label')[0].id");
    /**
     * This drop-down is located by the combo component's id. ldapServerNameSaslDropDown and
     * ldapServerNameSimpleDropDown use inputId instead, so the two kinds of DropDown locator point
     * at different elements: the outer component versus its input.
     */
    public final DropDown saslMechanismDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #saslMechanismComboId')[0].id");
    public final Text accountsDnLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountsDnInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField accountsDnTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountsDnInputFieldId')[0].inputId");
    public final Text ldapServerNameSaslLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerNameInputFieldId')[0].getEl().query('label')[0].id");
    public final DropDown ldapServerNameSaslDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerNameInputFieldId')[0].inputId");
    public final Text kerberosRealmLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #kerberosRealmInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField kerberosRealmTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #kerberosRealmInputFieldId')[0].inputId");
    public final Text kerberosServerLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #kerberosServerInputField')[0].getEl().query('label')[0].id");
    public final TextField kerberosServerTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #kerberosServerInputField')[0].inputId");
    /**
     * This pair is separate from groupObjectClassLabel and groupObjectClassTextField further down.
     * It targets item id groupObjectInputField2 and the other pair targets
     * groupObjectInputFieldId, so changing one leaves the other untouched.
     */
    public final Text groupObjectClass2Label = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupObjectInputField2')[0].getEl().query('label')[0].id");
    public final TextField groupObjectClass2TextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupObjectInputField2')[0].inputId");
    public final Text accountObjectClassLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountObjectInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField accountObjectClassTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountObjectInputFieldId')[0].inputId");
    public final Text accountNameAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountNameAttributeInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField accountNameAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #accountNameAttributeInputFieldId')[0].inputId");
    public final Text memberOfAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #memberOfAttributeInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField memberOfAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #memberOfAttributeInputFieldId')[0].inputId");
    // The toggle is located through the id of the same component as its label
    public final Toggle authorizationToggle = new Toggle(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userNameField')[0].id");
    public final Text authorizationToggleLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userNameField')[0].getEl().query('label')[0].id");
    public final Text startTlsLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #startTlsComboId')[0].getEl().query('label')[0].id");
    /**
     * Like saslMechanismDropDown, this uses the component id rather than inputId.
     */
    public final DropDown startTlsDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #startTlsComboId')[0].id");
    // Configure LDAP General portion
    public final Text groupDnLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupDnInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField groupDnTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupDnInputFieldId')[0].inputId");
    public final Text userBaseDnLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userDnBaseInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField userBaseDnTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userDnBaseInputFieldId')[0].inputId");
    public final Text groupObjectClassLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupObjectInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField groupObjectClassTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupObjectInputFieldId')[0].inputId");
    public final Text groupNameAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupNameAttributeInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField groupNameAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #groupNameAttributeInputFieldId')[0].inputId");
    public final Text userAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userAttributeInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField userAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #userAttributeInputFieldId')[0].inputId");
    public final Text memberAttributeLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #memberAttributeInputFieldId')[0].getEl().query('label')[0].id");
    public final TextField memberAttributeTextField = new TextField(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #memberAttributeInputFieldId')[0].inputId");
    public final CheckBox useCertificateCheckBox = new CheckBox(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #useCertCheckboxFieldId')[0].inputId");
    public final Text useCertificateCheckBoxLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #useCertCheckboxFieldId')[0].getEl().query('label')[0].id");
    // Configure LDAP Simple portion
    public final Text ldapServerNameSimpleLabel = new Text(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerSuperFieldId')[0].getEl().query('label')[0].id");
    public final DropDown ldapServerNameSimpleDropDown = new DropDown(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #ldapServerSuperFieldId')[0].inputId");
    /**
     * This locator holds the literal "STUBBED" instead of an Ext JS script. The isDisplayed
     * methods test for that literal only on titleText, not on this field.
     */
    public final Text requiredFieldsText = new Text(
            "STUBBED");
    /**
     * The button is found by its item id, and the caption "Configure" is passed with the query.
     */
    public final Button configureButton = new Button(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog #configureLdapButtonId')[0].id",
            "Configure");
    /**
     * Cancel is picked by position: the third yoda-superbutton in the dialog (index 2). Adding or
     * reordering superbuttons ahead of it changes which button this locator reaches.
     */
    public final Button cancelButton = new Button(
            "return Ext.ComponentQuery.query('secu-configureLdapDialog yoda-superbutton')[2].id",
            "Cancel");

    /**
     * The result starts as true and is cleared by the first failed check. If the title query is
     * the literal "STUBBED", the method only logs and reports true. Otherwise it checks that the
     * header exists now, and only then reads the header text, which must equal expectedTitleText.
     * For example, a header reading "Configure LDAP" gives true, and a missing header gives false
     * without getText ever being called.
     */
    public boolean isDisplayed() {
        boolean returnValue = true;
        // Only element 0 of the title locator's query array is compared with the literal.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists()) {
                returnValue = false;
            }
            else if (!titleText.getText().equals(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Runs the same checks as isDisplayed() but passes timeOutSeconds to the existence check. The
     * text comparison runs once after the header is found, with no wait of its own.
     */
    public boolean isDisplayed(final int timeOutSeconds) {
        boolean returnValue = true;
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '"
                    + returnValue + "' ===");
        }
        else {
            if (!titleText.exists(timeOutSeconds)) {
                returnValue = false;
            }
            else if (!titleText.getText().equals(expectedTitleText)) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Gives tests the same title string that isDisplayed compares against.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }

}
