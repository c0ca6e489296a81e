package com.hp.tpd.test.helpers;

/**
 * Only the STARTED target state is modeled.
 */
enum RcGroupTargetState {
    STARTED;
}
