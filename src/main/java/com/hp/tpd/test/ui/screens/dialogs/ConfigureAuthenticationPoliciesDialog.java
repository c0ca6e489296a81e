/*
 * Describes the authentication-policies dialog as a singleton enum of element wrappers grouped by
 * section: provider selection, Active Directory, LDAP, local users and groups, and share
 * administrators, followed by back, next, finish and cancel buttons. Every element is constructed
 * from the placeholder query STUBBED. The provider-order popup is the shared
 * AuthenticationProviderOrderPopup instance rather than a new object. Both isDisplayed methods
 * test only the header and compare its text exactly with the expected title.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.Button;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.SelectorWithLabel;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.elements.TextField;
import com.hp.tpd.test.ui.screens.popups.AuthenticationProviderOrderPopup;

public enum ConfigureAuthenticationPoliciesDialog {
    INSTANCE;

    /**
     * Must match the header text character for character, including the '(ies)' suffix.
     */
    private String expectedTitleText = "Configure Authentication Policy(ies)";

    public final Text titleText = new Text("STUBBED");
    public final Button helpButton = new Button("STUBBED", "");
    public final SelectorWithLabel authenticationProvidersSelector = new SelectorWithLabel("STUBBED");
    public final Button authenticationProvidersHelpButton = new Button("STUBBED", "");
    /**
     * Refers to the single shared popup instance, so any state held by that enum is visible
     * through this field and through every other reference to it.
     */
    public final AuthenticationProviderOrderPopup authenticationProviderOrderPopup = AuthenticationProviderOrderPopup.INSTANCE;
    public final Text activeDirectoryTitleText = new Text("STUBBED");
    public final Text authenticationDomainNameLabel = new Text("STUBBED");
    public final TextField authenticationDomainNameTextField = new TextField("STUBBED");
    public final Text authenticationProxyUsernameLabel = new Text("STUBBED");
    public final TextField authenticationProxyUsernameTextField = new TextField("STUBBED");
    public final Text authenticationProxyPasswordLabel = new Text("STUBBED");
    public final TextField authenticationProxyPasswordTextField = new TextField("STUBBED");
    public final Text linuxStaticUserMappingLabel = new Text("STUBBED");
    public final DropDown linuxStaticUserMappingDropDown = new DropDown("STUBBED");
    public final Text ldapTitleText = new Text("STUBBED");
    public final Text ldapServerHostLabel = new Text("STUBBED");
    public final TextField ldapServerHostTextField = new TextField("STUBBED");
    public final Text ldapPortLabel = new Text("STUBBED");
    public final TextField ldapPortTextField = new TextField("STUBBED");
    public final Text ldapPasswordLabel = new Text("STUBBED");
    public final TextField ldapPasswordTextField = new TextField("STUBBED");
    public final Text bindDNLabel = new Text("STUBBED");
    public final TextField bindDNTextField = new TextField("STUBBED");
    public final Text writeOULabel = new Text("STUBBED");
    public final TextField writeOUTextField = new TextField("STUBBED");
    public final Text baseOfSearchLabel = new Text("STUBBED");
    public final TextField baseOfSearchTextField = new TextField("STUBBED");
    public final SelectorWithLabel certificateSelector = new SelectorWithLabel("STUBBED");
    public final Button certificateHelpButton = new Button("STUBBED", "");
    public final Text localUsersGroupsTitleText = new Text("STUBBED");
    public final SelectorWithLabel localUsersSelector = new SelectorWithLabel("STUBBED");
    public final Button localUsersHelpButton = new Button("STUBBED", "");
    public final SelectorWithLabel localGroupsSelector = new SelectorWithLabel("STUBBED");
    public final Button localGroupsHelpButton = new Button("STUBBED", "");
    public final Text shareAdministratorsTitleText = new Text("STUBBED");
    public final SelectorWithLabel administratorsSelector = new SelectorWithLabel("STUBBED");
    public final Button administratorsHelpButton = new Button("STUBBED", "");
    /**
     * The four buttons below pass '<Back', 'Next>', 'Finish' and 'Cancel' as their second
     * argument, while every help button above passes an empty string.
     */
    public final Button backButton = new Button("STUBBED", "<Back");
    public final Button nextButton = new Button("STUBBED", "Next>");
    public final Button finishButton = new Button("STUBBED", "Finish");
    public final Button cancelButton = new Button("STUBBED", "Cancel");

    public boolean isDisplayed() {
        boolean returnValue;
        returnValue = true;
        // Because titleText is built from STUBBED, this branch is taken whenever getQueries
        // returns the constructor string, and the method logs and returns true without checking
        // the page. Once a real query is supplied, the exists and text checks below apply.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        }
        else if (!titleText.exists()) {
            returnValue = false;
        }
        else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue;
        returnValue = true;
        // Same logic as isDisplayed(). The timeout only reaches exists, so with the STUBBED title
        // it is ignored and true comes back at once.
        if (titleText.getQueries()[0].equals("STUBBED")) {
            Utility.log(getClass().getSimpleName()
                    + "::isDisplayed === The titleText query for this screen is currently stubbed out.  Returning a value of '" + returnValue
                    + "' ===");
        }
        else if (!titleText.exists(timeOutSeconds)) {
            returnValue = false;
        }
        else if (!titleText.getText().equals(expectedTitleText)) {
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Lets callers compare against or report the title without touching the private field.
     */
    public String getExpectedTitleText() {
        return expectedTitleText;
    }
}
