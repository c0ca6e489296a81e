/*
 * Keeps session state for one array that changes while the program runs: each user's operation
 * permission map and the trustedCreds credentials. The permission maps live in a ConcurrentHashMap
 * so sessions on several threads can update and read them, while trustedCreds is a plain field set
 * and read directly.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.zennoro.inform.api.direct.TPDSessionCredentials;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.user.TPDUserRole;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-user state of one array's sessions: the operation permissions the array gave each user,
 * and the credentials of the trusted session.
 */
public class TPDUserSessionDataTracker extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private final String ipAddress;
    private final Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> userOperationPermMaps =
            new ConcurrentHashMap<>();
    /**
     * Null until setTrustedCreds is called.
     */
    private TPDSessionCredentials trustedCreds;

    public TPDUserSessionDataTracker(String ipAddress, String arrayUID)
    {
        this.ipAddress = ipAddress;
        setArrayUID(arrayUID);
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Replaces the user's permission map; a null map forgets the user.
     */
    public void setUserOperationPermMap(String userName,
            Map<String, TPDTclAuthDataTracker.OperationPermission> operationPermMap)
    {
        // ConcurrentHashMap takes no null keys, so a null userName makes both remove and put throw
        // a NullPointerException.
        if (operationPermMap == null)
        {
            userOperationPermMaps.remove(userName);
        }
        else
        {
            // The map is stored by reference, not copied, so later changes by the caller are seen
            // by isUserOperationAllowed.
            userOperationPermMaps.put(userName, operationPermMap);
        }
    }

    /**
     * True when the user's permission map allows the operation; a user without a map is denied.
     */
    public boolean isUserOperationAllowed(String userName, String opName, TPDUserRole role)
    {
        // The null check must come first, because ConcurrentHashMap.get throws on a null key. A
        // user with no entry passes a null map to TPDTclAuthDataTracker.isAllowed.
        return userName != null && TPDTclAuthDataTracker.isAllowed(userOperationPermMaps.get(userName), opName);
    }

    public TPDSessionCredentials getTrustedCreds()
    {
        return trustedCreds;
    }

    public void setTrustedCreds(TPDSessionCredentials trustedCreds)
    {
        this.trustedCreds = trustedCreds;
    }
}
