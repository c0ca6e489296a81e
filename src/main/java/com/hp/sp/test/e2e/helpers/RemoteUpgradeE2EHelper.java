/*
 * Runs a remote SP upgrade and then checks that the SP can be logged into afterwards.
 * exceuteRemoteUpgradeAxeda takes the upgrade URL, credentials, target version and upgrade type
 * from E2EGlobals.config and passes the SP serial as the asset number. axedaRemoteUpgrade only
 * reports the upgrade helper's result. validateLoginAfterUpgrade is the follow-up step: it waits
 * for the SP's server, reopens the console and logs in with the configured credentials.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.helpers.SPRestHelper;
import com.hp.tpd.test.helpers.TestHelper;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.SSSCConsole;
import com.hp.tpd.test.uipiano.screens.ServiceLogInScreen;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.details.OverviewDetails;

public class RemoteUpgradeE2EHelper {

    private static ServiceLogInScreen login    = E2EGlobals.sssc.serviceLogInScreen;
    private static OverviewDetails    overview = E2EGlobals.sssc.service.serviceProcessor.overviewDetails;

    /**
     * Returns what RunRemoteUpgradeActual returns, logging the target version on success and a
     * failure message otherwise.
     */
    public static boolean axedaRemoteUpgrade(String axedaURL, String userName, String password, String SpVersionToUpgrade, String typeOfUpgrade, String assetNumber) {

        // Now Prepare to Remote Upgrade
        Utility.log("Preparing to Remote Upgrade... Gathering paramerters from Config...");
        boolean returnValue = false;

        if (AxedaHelper.RunRemoteUpgradeActual(axedaURL, userName, password, SpVersionToUpgrade, typeOfUpgrade, assetNumber)) {
            Utility.log("Successfully upgraded to mentioned version: " + SpVersionToUpgrade);

            returnValue = true;
        } else {
            Utility.log("The Actual upgrade step ended with Failure... But prerequiste Step passed");
            returnValue = false;
        }
        return returnValue;
    }

    // Waits for the SP to come back after upgrade and logs in
    public static boolean validateLoginAfterUpgrade() {

        // wait until the SP is up
        Utility.log("Waiting for SP to come up after Upgrade.....");
        // The host is switched first, then the server wait runs, then the page is loaded, so all
        // three act on the configured SP.
        TestHelper.changeHost(E2EGlobals.config.spIp);

        SPRestHelper.waitUntilServerAvailable();

        SSSCConsole.browser.navigate(E2EGlobals.config.launchUrl);

        // Fields are cleared before typing so any text already in them is replaced rather than
        // extended.
        if (login.isAvailable(300)) {

            // Enter Username
            login.usernameTextField.clearText();
            login.usernameTextField.setText(E2EGlobals.config.spV4dot4UserName);

            // Enter password
            login.passwordTextField.clearText();
            login.passwordTextField.setText(E2EGlobals.config.spV4dot4Password);

            login.logInButton.click();

            // Login counts as successful only when the overview actions menu appears within the
            // wait; a rejected login and a slow page both return false.
            if (overview.actionsMenu.exists(20)) {
                Utility.log("Logged in sucessfully... overview page is visible..");

                return true;
            } else {
                Utility.log("failed to Log in... overview page is  not visible..");
                return false;
            }

        } else {
            Utility.log("the Login screen is Unavailable...");
            return false;
        }
    }

    public static boolean exceuteRemoteUpgradeAxeda(String spSerial) throws Exception {


        if (RemoteUpgradeE2EHelper.axedaRemoteUpgrade(E2EGlobals.config.axedaUrl, E2EGlobals.config.axedaUserName, E2EGlobals.config.axedaPassword, E2EGlobals.config.spVersionToUpgrade, E2EGlobals.config.typeOfUpgrade, spSerial)) {
            return true;

        }

        return false;
    }
}
