package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionWarningDialog;

/**
 * Peer Motion Warning dialog for virtual volume sets.
 */
public class VVSetPeerMotionWarningDialog extends PeerMotionWarningDialog {

    /**
     * Shared instance; it adds no elements of its own and relies entirely on the inherited dialog
     * locators.
     */
    public static final VVSetPeerMotionWarningDialog INSTANCE = new VVSetPeerMotionWarningDialog();

}
