// Stand-in for the management console's trusted-credential store helpers (the console is not in this repository).
package com.hp.tpd.share;

import java.util.ArrayList;
import java.util.List;

import com.hp.tpd.share.lockbox.LockBox;
import com.hp.tpd.share.lockbox.LockBoxFactory;
import com.zennoro.inform.data.comm.TPDTrustedCredentials;

/**
 * The trusted credentials of the arrays, kept in the "lockbox" lock box under their UIDs. Other entries of that box
 * (such as "lockbox_version") are not credentials and are skipped.
 */
public final class CredentialUtils {

    static final String LOCKBOX = "lockbox";

    private CredentialUtils() {
    }

    private static LockBox<Object> box() {
        return LockBoxFactory.getInstance(LOCKBOX);
    }

    /** The system addresses of the stored credentials (empty when none are stored). */
    public static List<String> getIpAddressesInLockBox() {
        List<String> ips = new ArrayList<>();
        for (String key : box().getKeys()) {
            Object value = box().get(key);
            if (value instanceof TPDTrustedCredentials) {
                ips.add(((TPDTrustedCredentials) value).getSystemAddress());
            }
        }
        return ips;
    }

    /** The stored credentials whose system address is ip, or null. */
    public static TPDTrustedCredentials getFromLockBoxByIP(String ip) {
        for (String key : box().getKeys()) {
            Object value = box().get(key);
            if (value instanceof TPDTrustedCredentials
                    && ip != null && ip.equals(((TPDTrustedCredentials) value).getSystemAddress())) {
                return (TPDTrustedCredentials) value;
            }
        }
        return null;
    }

    /** Removes the credentials stored under uid; true if there were any. */
    public static boolean removeFromLockBox(String uid) {
        return box().get(uid) instanceof TPDTrustedCredentials && box().remove(uid);
    }
}
