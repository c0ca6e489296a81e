package com.hp.tpd.test.helpers;

/**
 * A remote copy link is either UP or DOWN.
 */
enum RcLinkStateType {
    UP, DOWN
}
