/*
 * Page object for the Recommend destination progress dialog, with a notification message and one
 * button exposed as both Cancel and Close.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RecommendDestinationProgressDialog extends BaseDialog {

    public static final RecommendDestinationProgressDialog INSTANCE = new RecommendDestinationProgressDialog();

    public RecommendDestinationProgressDialog() {
        super(By.cssSelector("#ssmc-federations-migrate-recommend-destination-dialog"));
    }

    public final Text message = new Text(By.className("hp-dialog-notification"));
    /**
     * Both fields use the identical locator, so they act on the same first-child cancel input and
     * differ only in the label string given.
     */
    public final Button cancelButton = new Button(By.cssSelector("input.hp-cancel:nth-child(1)"), "Cancel");
    public final Button closeButton = new Button(By.cssSelector("input.hp-cancel:nth-child(1)"), "Close");

}
