// Stand-in for the management console's volume provisioning types (the console is not in this repository).
package com.hp.tpd.share.view.menu;

/** How a volume is provisioned: fully, thinly, or thinly with deduplication. */
public enum AllocationTypeMenuEnum {
    PROVTYPE_FULL,
    PROVTYPE_THIN,
    PROVTYPE_DEDUP
}
