/*
 * Holds the Provisioning plug-in's objects under one enum constant: the "#provisioning" URL
 * fragment, a title element whose query is still the STUBBED placeholder, the shared MessageBox
 * singleton that BaseClass also exposes, and the INSTANCE of each volume, host, CPG, file and
 * alerts panel. Tests navigate by reaching these panels through ProvisioningPlugIn.INSTANCE.
 */
package com.hp.tpd.test.ui.screens;

import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.panels.ProvisioningAlertsPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningCPGPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningDashboardPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningFileSharesPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningFileStoragePoolsPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningFileStoresPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningHostSetsPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningHostsPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningVirtualFileServersPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningVirtualVolumesPanel;
import com.hp.tpd.test.ui.screens.panels.ProvisioningVirtualVoumeSetsPanel;

/**
 * Objects that represent the Provisioning plug in on the SSMC screen.
 */
public enum ProvisioningPlugIn {

	/**
	 * Only constant; every panel field below is copied from its type's INSTANCE when this enum
	 * initializes.
	 */
	INSTANCE;

	/* URL */
	public static final String URL = "#provisioning";

	/* Screen element objects */
	public final Text titleText = new Text("STUBBED");

	/* Message tracking object */
	public final MessageBox messageBox = MessageBox.INSTANCE;

	/* Screen navigation object(s) */
	public final ProvisioningDashboardPanel dashboard = ProvisioningDashboardPanel.INSTANCE;
	/**
	 * The volumes, sets and host panels are listed in the order of the plug-in's navigation groups
	 * below.
	 */
	public final ProvisioningVirtualVolumesPanel virtualVolumes = ProvisioningVirtualVolumesPanel.INSTANCE;
	public final ProvisioningVirtualVoumeSetsPanel virtualVolumeSets = ProvisioningVirtualVoumeSetsPanel.INSTANCE;
	public final ProvisioningHostsPanel hosts = ProvisioningHostsPanel.INSTANCE;
	/**
	 * Singular name hostSet, though it holds the host sets panel.
	 */
	public final ProvisioningHostSetsPanel hostSet = ProvisioningHostSetsPanel.INSTANCE;
	public final ProvisioningCPGPanel cpg = ProvisioningCPGPanel.INSTANCE;
	public final ProvisioningFileSharesPanel fileShares = ProvisioningFileSharesPanel.INSTANCE;
	public final ProvisioningFileStoresPanel fileStores = ProvisioningFileStoresPanel.INSTANCE;
	public final ProvisioningVirtualFileServersPanel virtualFileServers = ProvisioningVirtualFileServersPanel.INSTANCE;
	public final ProvisioningFileStoragePoolsPanel fileStoragePools = ProvisioningFileStoragePoolsPanel.INSTANCE;
	/**
	 * Separate from the Overview and Performance Reports alerts panels; each plug-in keeps its
	 * own.
	 */
	public final ProvisioningAlertsPanel alerts = ProvisioningAlertsPanel.INSTANCE;

}
