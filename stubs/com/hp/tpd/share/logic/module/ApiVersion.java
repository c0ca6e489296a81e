// Stand-in for the management console's REST API version (the console is not in this repository).
package com.hp.tpd.share.logic.module;

/** Version of the console's REST API. */
public enum ApiVersion {
    LATEST
}
