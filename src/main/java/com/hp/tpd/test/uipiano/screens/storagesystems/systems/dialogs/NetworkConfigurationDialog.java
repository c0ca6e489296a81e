/*
 * Page object for network configuration, held as an eagerly created singleton. Its container
 * locator, heading locator and first eleven element fields are the same as LocateTimeDialog's, so
 * the two classes describe the same root and elements. It adds four handles: a notification text,
 * the network configuration element, a Protocol button and a Cancel button. Those four are located
 * through ports ids and a localize key.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class NetworkConfigurationDialog extends BaseDialog {

	public static final NetworkConfigurationDialog INSTANCE = new NetworkConfigurationDialog();

	public NetworkConfigurationDialog() {
		// The locator requires an active wide dialog container and a heading containing Restore
		// backup file. These are the same two locators that LocateTimeDialog passes.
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

	public final Button closeButton = new Button(By.className("hp-cancel"), "Close");

	public final Text dialogmessageText = new Text(By.id("hardware-locate-duration-prompt"));

	public final Button cancelButton = new Button(By.id("ssmc-hw-systems-enableencryption-cancel"), "Cancel");

	/**
	 * Matched by class name, so it picks up any element with class hp-dialog-notification on the
	 * page.
	 */
	public final Text dialoglocatesystemText = new Text(By.className("hp-dialog-notification"));
	
	public final Text networkConfig = new Text(By.id("ssmc-hw-ports-edit-vlannetconfigure"));
	
	/**
	 * This Button is located through a label's localize key rather than an id. What gets clicked
	 * is therefore whichever label carries that key.
	 */
	public final Button selectButton = new Button(By.jQuery("label[data-localize='hardware.ports.filter.protocol.protocol']"), "Protocol");
	
	/**
	 * A Cancel button with a ports id. It is separate from cancelButton, which uses the encryption
	 * cancel id.
	 */
	public final Button networkConfigCancelButton = new Button(By.id("ssmc-hw-ports-edit-cancel"), "Cancel");
	
	
}
