/*
 * Page object for the Maintenance Mode dialog. It locates the maintenance table, the Create
 * Maintenance Window button and the Close button. It also exposes the singletons of the window
 * dialog and of the create and delete warning dialogs, so tests reach those through this object.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class MaintenanceModeDialog extends BaseDialog {

	public static final MaintenanceModeDialog INSTANCE = new MaintenanceModeDialog();

	public MaintenanceModeDialog() {
		super(By.className("hp-details-add-section"), By.jQuery(".hp-details-header h1:contains(Maintenance Mode)"));
	}

	// Dialog Contents
	public final Table maintenanceTable = new Table(By.id("ssmc-serviceconsole-maintenance-table"));

	public final Button createMaintenanceWindowButton = new Button(By.id("ssmc-serviceconsole-maintenance-create-btn"), "Create Maintenance Window");

	public final Button closeButton = new Button(By.id("ssmc-serviceconsole-close-mm-btn"), "Close");

	/**
	 * Reading MaintenanceWindowDialog.INSTANCE here triggers that class's initialization if it has
	 * not already run.
	 */
	public final MaintenanceWindowDialog maintenanceWindowDialog = MaintenanceWindowDialog.INSTANCE;

	public final DeleteWindowWarningDialog deleteWindowWarningDialog = DeleteWindowWarningDialog.INSTANCE;

	public final CreateWindowWarningDialog createWindowWarningDialog = CreateWindowWarningDialog.INSTANCE;

}
