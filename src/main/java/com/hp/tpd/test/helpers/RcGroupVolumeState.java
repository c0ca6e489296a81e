package com.hp.tpd.test.helpers;

/**
 * Only the SYNCED volume state is modeled.
 */
enum RcGroupVolumeState {
    SYNCED
}
