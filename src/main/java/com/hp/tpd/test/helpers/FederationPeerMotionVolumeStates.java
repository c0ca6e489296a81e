/*
 * Volume states that FederationPeerMotionErrorDescriptor uses as keys for its per-state volume
 * lists.
 */
package com.hp.tpd.test.helpers;

public enum FederationPeerMotionVolumeStates {
    None,
    ExportToDestination,
    TargetRescan,
    Admit,
    ExportToHost,
    rescanvv,
    Importvv,
    ImportTask

}
