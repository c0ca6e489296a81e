/*
 * Reuses the federation peer motion dialog for host sets, adding only a shared INSTANCE and a
 * constructor that calls the parent's no-argument constructor.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hostsets.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionDialog;

/**
 * Host Sets Peer Motion Dialog
 */
public class HostSetsPeerMotionDialog extends PeerMotionDialog {
    public static final HostSetsPeerMotionDialog INSTANCE = new HostSetsPeerMotionDialog();

    public HostSetsPeerMotionDialog() {
        super();
    }
}
