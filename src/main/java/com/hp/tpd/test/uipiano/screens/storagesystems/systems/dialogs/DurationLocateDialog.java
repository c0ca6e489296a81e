/*
 * Page object that gathers locators for a wide active dialog. The shared instance holds a selector
 * menu, a system label, password and confirm-password fields, a duration field with its prompt, an
 * agreement checkbox, and the Enable, Yes, enable, Close and Cancel buttons. Tests drive these
 * public fields directly.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DurationLocateDialog extends BaseDialog {

	public static final DurationLocateDialog INSTANCE = new DurationLocateDialog();

	/**
	 * The root matches any container carrying hp-dialog-container, hp-wide and hp-active together.
	 * The header locator requires an h1 containing Restore backup file.
	 */
	public DurationLocateDialog() {
		super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"),
				By.jQuery(".hp-details-header h1:contains(Restore backup file)"));
	}

	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-hw-systems-panel-enableencryption-selector"));

	public final Text systemLabel = new Text(By.id("hardware-enableencryption-system"));// system
	public final TextField passwordTextField = new TextField(By.id("ssmc-hw-systems-enableencryption-password"));
	public final TextField confirmpasswordTextField = new TextField(
			By.id("ssmc-hw-systems-enableencryption-password2"));
	public final TextField durationvaluefield = new TextField(By.id("hardware-locate-duration"));

	/**
	 * The Enable button, the agreement checkbox and the Yes, enable button share the
	 * enableencryption id prefix with the password fields.
	 */
	public final Button enableButton = new Button(By.id("ssmc-hw-systems-enableencryption-ok"), "Enable");// enable
																											// button
	public final CheckBox confirmationCheckbox = new CheckBox(By.id("ssmc-hw-systems-enableencryption-agreement"));// check
																													// box
	public final Button yesenableButton = new Button(
			By.id("ssmc-hw-systems-enableencryption-agreement-encrypt-confirm-ok"), "Yes, enable");// yes,
																									// enable
																									// button
	public final Button closeButton = new Button(By.className("hp-cancel"), "Close");
	/**
	 * The duration prompt shares the hardware-locate-duration id prefix with durationvaluefield.
	 */
	public final Text dialogmessageText = new Text(By.id("hardware-locate-duration-prompt"));
	// dialog cancel
	public final Button cancelButton = new Button(By.id("ssmc-hardware-stoplocate-cancel"), "Cancel");

	/**
	 * Found by class name alone, so if the page holds more than one element with
	 * hp-dialog-notification, which one is read depends on how Text handles several matches.
	 */
	public final Text dialoglocatesystemText = new Text(By.className("hp-dialog-notification"));;
}
