/*
 * Holds the locators for the remove-system confirmation: caution text, an agreement checkbox, and
 * the Yes and Cancel buttons, behind one enum constant. isDisplayed needs both buttons present,
 * polling once a second until the timeout, and isClosed negates it with a zero timeout.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.helpers.Utility;

import java.util.concurrent.TimeUnit;

public enum RemoveSystemConfirmationPopup {
    INSTANCE;

    /**
     * The caution text is found by a full structural path inside the remove form's footer, so it
     * depends on that nesting rather than on an id.
     */
    public final Text cautionText = new Text(By.cssSelector("#ssmc-serviceconsole-hw-systems-remove-form > div.hp-footer > div.hp-form-confirmation > p.hp-dialog-notification"));
    public final CheckBox implicationsCheckbox = new CheckBox(By.id("ssmc-serviceconsole-hw-systems-remove-agreement"));
    public final Button yesRemoveButton = new Button(By.id("ssmc-serviceconsole-hw-systems-remove-action-yes"), "Yes, remove");
    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-remove-action-confirm-cancel"), "Cancel");



    public boolean isDisplayed(int timeOutSeconds) {

        boolean returnValue = false;
        long startTime = System.nanoTime();
        int elapsedTime = 0;

        while (elapsedTime <= timeOutSeconds && !returnValue) {

            // Here Cancel is checked first; the Yes button is queried only if Cancel exists.
            if (cancelButton.exists(0) && yesRemoveButton.exists(0)) {
                returnValue = true;
            }

            if (! returnValue) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
            }
        }
        return returnValue;
    }

    public boolean isClosed() {
        return !(isDisplayed(0));
    }
}
