/*
 * Page object combining element handles from two flows, kept as an eagerly created singleton. The
 * duration field, prompt text and Locate button use the same ids as LocateDialog's. The password
 * fields, agreement checkbox and enable buttons use the same ids as EnableEncryptionDialog's. The
 * class adds a Close button and an aside text for the time value.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateTimeDialog extends BaseDialog {

	public static final LocateTimeDialog INSTANCE = new LocateTimeDialog();

	public LocateTimeDialog() {
		// All three classes must be on the same element, so only an active wide dialog container
		// matches. The heading check is a substring match on the text Restore backup file.
		super(By.cssSelector(".hp-dialog-container.hp-wide.hp-active"),
				By.jQuery(".hp-details-header h1:contains(Restore backup file)"));
	}

	// Dialog Contents
	public final SelectorMenu dialogMenu = new SelectorMenu(By.id("ssmc-hw-systems-panel-enableencryption-selector"));

	public final Text systemLabel = new Text(By.id("hardware-enableencryption-system"));

	public final TextField passwordTextField = new TextField(By.id("ssmc-hw-systems-enableencryption-password"));

	public final TextField confirmpasswordTextField = new TextField(By.id("ssmc-hw-systems-enableencryption-password2"));

	public final TextField durationvaluefield = new TextField(By.id("hardware-locate-duration"));

	public final Button enableButton = new Button(By.id("ssmc-hw-systems-enableencryption-ok"), "Enable");

	public final CheckBox confirmationCheckbox = new CheckBox(By.id("ssmc-hw-systems-enableencryption-agreement"));

	public final Button yesenableButton = new Button(By.id("ssmc-hw-systems-enableencryption-agreement-encrypt-confirm-ok"),
			"Yes, enable");

	/**
	 * Matched by class name only, so any element carrying hp-cancel can satisfy this locator, not
	 * just one inside this dialog.
	 */
	public final Button closeButton = new Button(By.className("hp-cancel"), "Close");

	public final Text dialogmessageText = new Text(By.id("hardware-locate-duration-prompt"));

	public final Button cancelButton = new Button(By.id("ssmc-hw-systems-enableencryption-cancel"), "Cancel");

	public final Button locateButton = new Button(By.id("ssmc-hardware-locate-start"), "Locate");
	
	/**
	 * Also unscoped: it matches div elements with class hp-aside anywhere on the page.
	 */
	public final Text timeValueText = new Text(By.cssSelector("div.hp-aside"));

}
