/*
 * Reuses the federation peer motion warning dialog for host sets, adding only a shared INSTANCE
 * and a constructor that defers to the parent.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionWarningDialog;

/**
 * Host Set Peer Motion Warning Dialog
 */
public class HostSetPeerMotionWarningDialog extends PeerMotionWarningDialog {

    public static final HostSetPeerMotionWarningDialog INSTANCE = new HostSetPeerMotionWarningDialog();

    public HostSetPeerMotionWarningDialog() {
        super();
    }
}
