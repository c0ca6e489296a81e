package com.hp.tpd.test.helpers;

/**
 * Only the FC target type is modeled.
 */
enum RcTargetType {
    FC
}
