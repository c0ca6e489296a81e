/*
 * Page object for the port reconfigure warning, listing peer ports and host ports in two tables,
 * with OK and Cancel.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PortReconfigureWarningDialog extends BaseDialog {
    public static final PortReconfigureWarningDialog INSTANCE = new PortReconfigureWarningDialog();


    /**
     * Protected, so outside its package and subclasses the dialog is reached only through
     * INSTANCE.
     */
    protected PortReconfigureWarningDialog() {
        // Selenium's By is written out in full here and in the buttons because the imported By is
        // the piano one.
        super(org.openqa.selenium.By.id("ssmc-federations-port-reconfigure-warning-dialog"));
    }

    public final Table peerPortsTable = new Table(By.cssSelector("table[name='peerPortsTable']"));
    public final Table hostPortsTable = new Table(By.cssSelector("table[name='hostPortsTable']"));

    public final Button okButton = new Button(getDialogSelector(org.openqa.selenium.By.cssSelector(".hp-ok")), "OK");
    public final Button cancelButton = new Button(getDialogSelector(org.openqa.selenium.By.cssSelector(".hp-cancel")), "Cancel");;
}
