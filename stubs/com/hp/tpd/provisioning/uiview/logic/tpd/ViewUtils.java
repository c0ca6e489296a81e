// Stand-in for the management console's provisioning view helpers (the console is not in this repository).
package com.hp.tpd.provisioning.uiview.logic.tpd;

import com.google.common.net.InetAddresses;

/** Checks on values that the file-persona views take. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** True when ipAddress is an IPv4 address in dotted-quad form ("192.0.2.10"); false for IPv6 and anything else. */
    public static boolean isValidIPAddressFsRoutes(String ipAddress) {
        // Without a colon, only a dotted quad parses (an IPv4-mapped IPv6 text such as "::ffff:192.0.2.10" is IPv6 here).
        return ipAddress != null && !ipAddress.contains(":") && InetAddresses.isInetAddress(ipAddress);
    }
}
