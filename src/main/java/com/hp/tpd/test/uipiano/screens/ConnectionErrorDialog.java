/*
 * Describes the connection error dialog as one shared INSTANCE, recognised by a jQuery title
 * selector for a localized span containing "Connection Error".
 */
package com.hp.tpd.test.uipiano.screens;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;

public class ConnectionErrorDialog extends BaseDialog {
    public static final ConnectionErrorDialog INSTANCE = new ConnectionErrorDialog();

    public ConnectionErrorDialog() {
        super(By.className("hp-dialog"), By.jQuery("span[data-localize='application.generalRESTErrorTitle']:contains(Connection Error)"));
    }

    /**
     * Located by a positional CSS path under the active overlay, so changes to the footer layout
     * break this locator.
     */
    public final Button okButton = new Button(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div > div.hp-footer > div > input"), "Close");


}
