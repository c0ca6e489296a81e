/*
 * Describes a dialog whose locator and title locator come from the caller and are passed to
 * BaseDialog. Its close, continue and cancel buttons, warning message and table are found by fixed
 * ids.
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public class CannotPerformDialog extends BaseDialog {

    public CannotPerformDialog(org.openqa.selenium.By locatorValue, org.openqa.selenium.By titleLocator) {
        // The superclass receives the dialog locator first and the title locator second, the
        // same as this constructor's parameter order.
        super(locatorValue, titleLocator);
    }

    /**
     * Because these ids are fixed, every instance of this dialog looks for the same controls,
     * whatever locators its constructor received.
     */
    public final Button closeButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-cannot-perform-action-reasons-close"), "Close");
    public final Button YesContinueButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-cannot-perform-action-reasons-yes"), "Yes, continue");
    public final Button cancelButton = new Button(com.hp.piano.test.ui.elements.By.id("ssmc-cannot-perform-action-reasons-cancel"), "Cancel");
    public final Text warningMessageText = new Text(com.hp.piano.test.ui.elements.By.id("ssmc-cannot-perform-action-reasons-warning-message"));
    public final Table table = new Table(com.hp.piano.test.ui.elements.By.id("ssmc-cannot-perform-action-reasons-table"));

}
