/*
 * Collects the Hardware plug-in's panel objects under one enum constant, so tests reach every
 * Hardware panel through HardwarePlugIn.INSTANCE, and keeps "#hardware" as the URL fragment for
 * the plug-in.
 */
package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.screens.panels.HardwareControllerNodesPanel;
import com.hp.tpd.test.ui.screens.panels.HardwareDashboardPanel;
import com.hp.tpd.test.ui.screens.panels.HardwareDriveCagesPanel;
import com.hp.tpd.test.ui.screens.panels.HardwareLicensesPanel;
import com.hp.tpd.test.ui.screens.panels.HardwarePhysicalDisksPanel;
import com.hp.tpd.test.ui.screens.panels.HardwarePortsPanel;
import com.hp.tpd.test.ui.screens.panels.HardwareSystemsPanel;

/**
 * Objects that represent the Hardware plug in on the SSMC screen.
 */
public enum HardwarePlugIn {

	/**
	 * Only constant; each panel field is set once from that panel type's INSTANCE, so every holder
	 * shares the same panel objects.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#hardware";

	/* Panel objects */
	public final HardwareDashboardPanel dashboard = HardwareDashboardPanel.INSTANCE;
	/**
	 * The field name arrays holds the systems panel.
	 */
	public final HardwareSystemsPanel arrays = HardwareSystemsPanel.INSTANCE;
	public final HardwareControllerNodesPanel controllerNodes = HardwareControllerNodesPanel.INSTANCE;
	public final HardwarePortsPanel ports = HardwarePortsPanel.INSTANCE;
	public final HardwareDriveCagesPanel driveCages = HardwareDriveCagesPanel.INSTANCE;
	public final HardwarePhysicalDisksPanel physicalDisks = HardwarePhysicalDisksPanel.INSTANCE;
	public final HardwareLicensesPanel licenses = HardwareLicensesPanel.INSTANCE;

}
