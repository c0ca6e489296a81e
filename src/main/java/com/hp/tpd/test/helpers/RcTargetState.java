package com.hp.tpd.test.helpers;

/**
 * Only the READY target state is modeled.
 */
enum RcTargetState {
    READY
}
