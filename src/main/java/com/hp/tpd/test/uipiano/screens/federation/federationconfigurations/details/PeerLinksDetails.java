/*
 * Locates the peer links table through a SingleTableDetails built from its localised heading and
 * its table id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.storagesystems.SingleTableDetails;

public enum PeerLinksDetails {

    INSTANCE;

    public final SingleTableDetails peerLinksTableDetails = new SingleTableDetails(By.jQuery("h2[data-localize='federation.federations.peerLinks.title']"),
            By.id("federations-peer-links-table"));

}
