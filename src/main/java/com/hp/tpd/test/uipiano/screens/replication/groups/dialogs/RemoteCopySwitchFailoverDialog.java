/*
 * Models the remote copy switch failover dialog and its confirmation step, exposing the action
 * button, agreement checkbox, validation text and footer error through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoteCopySwitchFailoverDialog extends BaseDialog {

	public static final RemoteCopySwitchFailoverDialog INSTANCE = new RemoteCopySwitchFailoverDialog();

	public RemoteCopySwitchFailoverDialog() {
		super(By.id("ssmc-rc-dr-dialog"), By.id("ssmc-rc-dr-title"));
	}

	public final Text titleTextName = new Text(By.id("ssmc-rc-groups-action-dialogTitle-light"));
	public final Button switchfailoverButton = new Button(By.id("ssmc-rc-groups-dr-action"), "Switch Failover");
	public final Button cancelButton = new Button(By.id("ssmc-rc-dr-cancel"), "Cancel");
	public final Text confirmationMessageText = new Text(By.id("ssmc-rc-groups-dr-confirm"));

	// Switch Failover -- Yes, switch failover Confirm dialog
	public final Button yesswitchFailoverButton = new Button(By.id("ssmc-rc-group-action-yes"), "Yes, switch failover");
	/**
	 * Targets the label inside the terms-not-confirmed element through a Selenium XPath, whereas
	 * the other dialogs locate that element itself by id.
	 */
	public final Text checkboxValidationText = new Text(org.openqa.selenium.By.xpath("//*[@id=\"ssmc-rc-group-terms-not-confirmed\"]/label"));
	public final CheckBox readCheckBox = new CheckBox(By.id("ssmc-rc-group-add-agreement"));
	/**
	 * Reads the form message summary, the same class the restore and sync dialogs use for their
	 * footer errors.
	 */
	public final Text footerError = new Text(org.openqa.selenium.By.className("hp-form-message-summary"));

}
