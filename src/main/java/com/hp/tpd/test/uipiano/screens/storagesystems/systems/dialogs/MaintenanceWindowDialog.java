/*
 * Page object for the Maintenance Window dialog. It locates a duration input, a description input,
 * and the OK and Cancel buttons by id. It is shared as an eagerly created singleton.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class MaintenanceWindowDialog extends BaseDialog {

	public static final MaintenanceWindowDialog INSTANCE = new MaintenanceWindowDialog();

	public MaintenanceWindowDialog() {
		// The container is located by class hp-dialog, not by the hp-details-add-section class
		// that MaintenanceModeDialog uses.
		super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Maintenance Window)"));
	}

	// Dialog Contents

	public final TextField durationTextField = new TextField(By.id("ssmc-serviceconsole-maintenance-duration-input"));

	public final TextField descriptionTextField = new TextField(By.id("ssmc-serviceconsole-maintenance-description"));

	public final Button okButton = new Button(By.id("ssmc-serviceconsole-maintenance-ok"), "OK");

	public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-maintenance-cancel"), "Cancel");

}
