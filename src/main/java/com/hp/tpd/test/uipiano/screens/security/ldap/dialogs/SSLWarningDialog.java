/*
 * Models a confirmation dialog titled Loss of Current Selections and exposes its message text and
 * its Yes, continue and Cancel buttons as element handles. The container and both buttons are
 * located by ids that share the ssmc-system-change-dialog prefix.
 */
package com.hp.tpd.test.uipiano.screens.security.ldap.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SSLWarningDialog extends BaseDialog {

	public static final SSLWarningDialog INSTANCE = new SSLWarningDialog();

	public SSLWarningDialog() {
		super(By.id("ssmc-system-change-dialog"), By.jQuery(".hp-dialog h1:contains(Loss of Current Selections)"));
	}


	public final Text messageText = new Text(By.jQuery(".hp-dialog-notification .hp-message"));
	public final Button yesContinueButton = new Button(By.id("ssmc-system-change-dialog-continue"), "Yes, continue");
	public final Button cancelButton = new Button(By.id("ssmc-system-change-dialog-cancel"), "Cancel");

}
