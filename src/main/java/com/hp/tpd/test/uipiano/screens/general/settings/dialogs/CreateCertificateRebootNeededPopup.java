/*
 * Holds the OK and Cancel buttons and the message of the reboot-needed popup, and polls until both
 * buttons exist or a timeout given in seconds runs out.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum CreateCertificateRebootNeededPopup {

    INSTANCE;

    public final Button okButton = new Button(By.id("global-settings-edit-inform-reboot-needed-okrebootinfo"), "OK");
    public final Button cancelButton = new Button(By.id("global-settings-edit-inform-reboot-needed-cancelrebootinfo"), "Cancel");
    public final Text confirmationMsg = new Text(By.cssSelector("#global-settings-edit-inform-reboot-needed > div > p.hp-dialog-notification"));
    /**
     * Checks both buttons about once a second, passing 0 to exists, and recomputes elapsed whole
     * seconds from nanoTime after each sleep. With a timeout of 3 it checks at about 0, 1, 2 and 3
     * seconds, then returns false once elapsed reaches 4. A negative timeout returns false without
     * any check.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime=System.nanoTime();
		int elapsedTime=0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {
            if (okButton.exists(0) && cancelButton.exists(0)) {
                returnValue = true;
            }
            if (!returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime()-startTime,TimeUnit.NANOSECONDS);
            }
        }

        return returnValue;
    }
}
