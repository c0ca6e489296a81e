/*
 * Describes the service processor setup screen and decides whether it is showing by waiting for
 * its connect button and then checking its title exactly.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.screens.service.initsp.dialogs.SPNetworkConfigurationDialog;

public enum ConnectServiceProcessorScreen {
    INSTANCE;

    private final String EXPECTEDTITLE = "3PAR StoreServ Setup";

    public final Text titleText = new Text(By.id("ssmc-login-productName"));
    /**
     * Shares its id with the login button on LogInScreen, so the button alone does not identify
     * this screen; isAvailable also checks the title.
     */
    public final Button connectSPButton = new Button(By.id("hp-login-button"), "Connect Service Processor");
    public final SPNetworkConfigurationDialog spNetworkConfigurationDialog = SPNetworkConfigurationDialog.INSTANCE;

    /**
     * Waits up to timeOutSeconds only for the button, then checks the title at once with a zero
     * wait; the title must equal EXPECTEDTITLE exactly. A missing button fails without a message,
     * while a missing or wrong title also logs a warning.
     */
    public boolean isAvailable(int timeOutSeconds) {
        boolean returnValue;
        String title;

        returnValue = true;
        if (!connectSPButton.exists(timeOutSeconds)) {
            returnValue = false;
        } else if (!titleText.exists(0)) {
            returnValue = false;
            Utility.warning("Initialize Service Processor Screen title text does not exist!");
        } else {
            title = titleText.getText();
            if (!title.equals(EXPECTEDTITLE)) {
                returnValue = false;
                Utility.warning("Expected title:  '" + EXPECTEDTITLE + "',  Actual title:  '" + title + "'.");
            }

        }

        return returnValue;
    }

}
