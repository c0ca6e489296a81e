// Stand-in for the management console's helpers for the credentials of external (migration source) arrays
// (the console is not in this repository).
package com.hp.tpd.share;

import com.hp.tpd.share.lockbox.LockBox;
import com.hp.tpd.share.lockbox.LockBoxFactory;
import com.hp.tpd.share.lockbox.LockBoxException;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;

/** Credentials of external arrays, kept in the "oiulockbox" lock box under their system address. */
public final class OIUCredentialUtils {

    static final String LOCKBOX = "oiulockbox";

    private OIUCredentialUtils() {
    }

    /** Stores credentials, replacing any stored for the same system address. */
    public static void saveInLockBox(OIUTrustedCredentials credentials) throws LockBoxException {
        LockBox<OIUTrustedCredentials> box = LockBoxFactory.getInstance(LOCKBOX);
        box.put(credentials.getSystemAddress(), credentials);
    }
}
