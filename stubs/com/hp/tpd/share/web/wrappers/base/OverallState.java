// Stand-in for the management console's overall state of an object (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.base;

/** Overall state as REST shows it. The constant names are those the callers use. */
public enum OverallState {
    NORMAL,
    DEGRADED,
    CRITIAL,
    FAILED,
    UNKNOWN
}
