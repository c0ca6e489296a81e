/*
 * Reuses the federation peer motion warning dialog for virtual volumes. The implicit constructor
 * calls its no-argument constructor, and INSTANCE holds one shared instance.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionWarningDialog;

/**
 * Peer Motion Warning dialog for Virtual Volumes.
 */
public class VirtualVolumePeerMotionWarningDialog extends PeerMotionWarningDialog {

    public static final VirtualVolumePeerMotionWarningDialog INSTANCE =
            new VirtualVolumePeerMotionWarningDialog();

}
