/*
 * Locators for the notification dialog that confirms issuing a LIP, with only its Yes and Cancel
 * buttons. Unlike the sibling notification dialogs, it defines no message texts.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class IssueLIPDialog extends BaseDialog {

    public static final IssueLIPDialog INSTANCE = new IssueLIPDialog();

    public IssueLIPDialog() {
        super(By.id("ssmc-hardware-notification-dialog"), By
                .jQuery(".hp-details-header h1:contains(Issue LIP)"));
    }
    
    public final Button YesIssueButton = new Button(
            By.id("ssmc-hardware-notification-ok"), "Yes, issue");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-notification-cancel"), "Cancel");

}
