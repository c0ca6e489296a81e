/*
 * Groups the five storage-system hardware panels under one enum singleton, so tests reach them as
 * StorageSystemsPlugIn.INSTANCE.systems, .ports and so on.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems;

import com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.ControllerNodesPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.DriveEnclosuresPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.PhysicalDrivesPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.ports.PortsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;

public enum StorageSystemsPlugIn {
    INSTANCE;

    /**
     * Each field holds that panel class's own shared INSTANCE, so going through this enum or using
     * the panel's INSTANCE directly gives the same object.
     */
    public final SystemsPanel systems = SystemsPanel.INSTANCE;

    public final ControllerNodesPanel controllerNodes = ControllerNodesPanel.INSTANCE;

    public final PortsPanel ports = PortsPanel.INSTANCE;

    public final DriveEnclosuresPanel driveEnclosures = DriveEnclosuresPanel.INSTANCE;

    public final PhysicalDrivesPanel physicalDrives = PhysicalDrivesPanel.INSTANCE;
}
