package com.hp.tpd.test.uipiano.screens.filepersona;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.MessageBox;
import com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.FileProvisioningGroupsPanel;
import com.hp.tpd.test.uipiano.screens.filepersona.fileshares.FileSharesPanel;
import com.hp.tpd.test.uipiano.screens.filepersona.filestores.FileStoresPanel;
import com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.PersonaConfigurationPanel;
import com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.VirtualFileServersPanel;

/**
 * Represents the SSMC FilePersona Panel.
 */
public enum FilePersonaPlugIn {
	// Singleton instance.
	INSTANCE;
	
	/**
	 * URL to access the panel. The browser must be at the base URI to use this
	 * URL.
	 */
	public static final String URL = "#provisioning";

	/**
	 * Header Title
	 */
	public final Text titleText = new Text(By.id("STUBBED"));
	
	/**
	 * Modal message box displayed at the top of the panel.
	 */
	public final MessageBox messageBox = MessageBox.INSTANCE;
	
	/**
	 * Panel instance of the File Shares panel.
	 */
	public final FileSharesPanel fileShares = FileSharesPanel.INSTANCE;
	
	/**
	 * Panel instance of the File Stores panel.
	 */
	public final FileStoresPanel fileStores = FileStoresPanel.INSTANCE;
	
	/**
	 * Panel instance of the Virtual File Servers panel.
	 */
	public final VirtualFileServersPanel virtualFileServers = VirtualFileServersPanel.INSTANCE;

	/**
	 * Panel instance of the File Provisioning Groups panel
	 */
	public final FileProvisioningGroupsPanel fileProvisioningGroups = FileProvisioningGroupsPanel.INSTANCE;

	/**
	 * Panel instance of the Persona Configuration panel.
	 */
	public final PersonaConfigurationPanel personaConfiguration = PersonaConfigurationPanel.INSTANCE;
	
	
}
