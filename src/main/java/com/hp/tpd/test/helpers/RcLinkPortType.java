package com.hp.tpd.test.helpers;

/**
 * Remote copy link transport: Fibre Channel or IP.
 */
enum RcLinkPortType {
    RCFC, RCIP
}
