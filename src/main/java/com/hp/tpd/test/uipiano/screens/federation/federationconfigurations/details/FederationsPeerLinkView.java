/*
 * Locates the Peer Links tab: its fieldset titled Peer Links and the peer link table found by id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.federation.PeerLinkTable;

public enum FederationsPeerLinkView {

    INSTANCE;

    public final FieldSet peerLinkFieldSet = new FieldSet(By.jQuery("#ssmc-federations-show-peer-links"), "Peer Links");
    /**
     * Same table id that PeerLinksDetails reaches through By.id.
     */
    public final PeerLinkTable table = new PeerLinkTable(By.jQuery("#federations-peer-links-table"));

}
