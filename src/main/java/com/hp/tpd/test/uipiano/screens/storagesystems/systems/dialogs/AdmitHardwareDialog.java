/*
 * Locates the admit-hardware confirmation dialog: its confirm, cancel and close buttons and its
 * notification and warning texts.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AdmitHardwareDialog extends BaseDialog {
	
	public static final AdmitHardwareDialog INSTANCE = new AdmitHardwareDialog();

	public AdmitHardwareDialog() {
		// Only the generic hp-dialog class is passed, with no heading locator.
		super(By.className("hp-dialog"));
	}
	
	public final Button yesAdmitHardwareButton = new Button(By.id("ssmc-serviceconsole-admithw-ok"), "Yes, admit hardware");
	public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-admithw-cancel"), "Cancel");
	public Text admitHwNotificationText = new Text(By.id("ssmc-serviceconsole-admithw-form"));
	/**
	 * Both warning texts are anchored on the active dialog overlay under #hp-body-div;
	 * adminUserWarningMsg is the hp-message div one level below the element admitHwWarmingText
	 * matches.
	 */
	public Text admitHwWarmingText = new Text(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div"));
	public Text adminUserWarningMsg = new Text(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > div > div.hp-message"));
	
	public final Button closeButton = new Button(By.cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > footer > div > button"), "Close");
}
