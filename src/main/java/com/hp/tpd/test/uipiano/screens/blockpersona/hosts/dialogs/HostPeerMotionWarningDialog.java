/*
 * Reuses the federation peer motion warning dialog unchanged and adds a shared instance for the
 * hosts screen.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs.PeerMotionWarningDialog;

public class HostPeerMotionWarningDialog extends PeerMotionWarningDialog {

    public static final HostPeerMotionWarningDialog INSTANCE = new HostPeerMotionWarningDialog();
}
