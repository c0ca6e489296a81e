/*
 * Single-constant enum, so INSTANCE is the only value that can exist; it holds no state and offers
 * no behaviour.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details;

/**
 * The Reclamation Tasks view of a file provisioning group. Single shared instance, held by FileProvisioningGroupsPanel.reclamationTasksDetails.
 */
public enum ReclamationTasksDetails {
	INSTANCE;
}
