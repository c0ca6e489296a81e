/*
 * Reuses the federation peer motion dialog unchanged for virtual volumes and adds only a shared
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;

/**
 * Peer Motion dialog for Virtual Volumes.
 */
public class VirtualVolumePeerMotionDialog extends PeerMotionDialog {

    public static final VirtualVolumePeerMotionDialog INSTANCE = new VirtualVolumePeerMotionDialog();

}
