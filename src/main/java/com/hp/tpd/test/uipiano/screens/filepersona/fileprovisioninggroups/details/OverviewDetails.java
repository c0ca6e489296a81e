/*
 * Single-constant enum, so INSTANCE is the only value there can ever be; it carries no state or
 * behaviour.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileprovisioninggroups.details;

/**
 * The Overview view of a file provisioning group. Single shared instance, held by FileProvisioningGroupsPanel.overviewDetails.
 */
public enum OverviewDetails {
	INSTANCE;
}
