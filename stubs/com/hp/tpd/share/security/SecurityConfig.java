// Stand-in for the management console's security configuration (the console is not in this repository).
// This one keeps the local administrator in memory, in this JVM.
package com.hp.tpd.share.security;

import com.hp.tpd.share.BaseException;

/** The console's local administrator account. */
public final class SecurityConfig {

    private static volatile String localAdminName;
    private static volatile String localAdminPassword;

    private SecurityConfig() {
    }

    public static void setLocalAdminName(String name) throws BaseException {
        if (name == null || name.isEmpty()) {
            throw new BaseException("A local administrator name is required");
        }
        localAdminName = name;
    }

    /** Sets the password of the local administrator; user must be the name set with setLocalAdminName. */
    public static void setLocalAdminPassword(String user, String password) throws BaseException {
        if (localAdminName == null || !localAdminName.equals(user)) {
            throw new BaseException(user + " is not the local administrator");
        }
        if (password == null || password.isEmpty()) {
            throw new BaseException("A password is required for " + user);
        }
        localAdminPassword = password;
    }
}
