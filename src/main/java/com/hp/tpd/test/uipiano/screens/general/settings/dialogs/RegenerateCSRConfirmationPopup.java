/*
 * A single-constant enum holding the regenerate-CSR popup's buttons, agreement checkbox and
 * messages. It also provides a polling check that succeeds once both the Yes and Cancel buttons
 * are found.
 */
package com.hp.tpd.test.uipiano.screens.general.settings.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum RegenerateCSRConfirmationPopup {
    INSTANCE;
    public final Button yesGenerateButton = new Button(By.id("ssmc-serviceconsole-global-settings-application-generatecsr-warningok"),
            "Yes, generate");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-global-settings-application-generatecsr-warningcancel"),
            "Cancel");
    public final CheckBox regenerateCSRConfirmationCheckBox = new CheckBox(
            By.id("ssmc-serviceconsole-global-settings-application-generatecsr-add-agreement"));

    public final Text confirmationMsg = new Text(
            By.cssSelector("#ssmc-serviceconsole-global-settings-application-generatecsr-warning-message > label:nth-child(3)"));

    public final Text errorMsgForTermsCheckBox = new Text(
            By.id("ssmc-serviceconsole-global-settings-application-generatecsr-terms-not-confirmed"));

    /**
     * Returns true as soon as both buttons exist on one pass, and false otherwise. With
     * timeOutSeconds 3, it checks at about 0, 1, 2 and 3 seconds elapsed, sleeping one second
     * after each miss, and exits at 4. With 0 it checks once, and a negative value returns false
     * without checking.
     */
    public boolean isDisplayed(int timeOutSeconds) {
        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;
        while (elapsedTime <= timeOutSeconds && !(returnValue)) {
            if (yesGenerateButton.exists(0) && cancelButton.exists(0)) {
                returnValue = true;
            }
            if (!returnValue) {
                Utility.sleep(1L, TimeUnit.SECONDS);
                // Counts elapsed time in whole seconds, truncated, so 1.9 s counts as 1.
                elapsedTime = (int) TimeUnit.SECONDS
                        .convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }
}
