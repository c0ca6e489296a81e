package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.details;

/**
 * Holds no elements yet. INSTANCE exists so HostsPanel can reference it.
 */
public enum MapDetails {
    // TODO:  Need further details
    INSTANCE;

}
