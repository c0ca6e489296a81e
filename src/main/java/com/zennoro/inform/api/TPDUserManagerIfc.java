/*
 * Reads an array's users, user connections, domains, LDAP configuration and authentication
 * parameters; only the LDAP and authentication reads declare TPDException.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.List;
import java.util.Map;

/**
 * The users of an array, their connections, domains and authentication settings.
 */
public interface TPDUserManagerIfc
{
    IList<TPDArrayUser> getArrayUsers(TPDStorageArray array);

    /**
     * The name says this reads from the array directly, and it returns a java.util.List where the
     * other list reads return IList.
     */
    List<TPDUserConnection> getUserConnectionsDirectFromArray(TPDStorageArray array);

    IList<TPDDomain> getDomains(TPDStorageArray array);

    TPDLdapConfig getLdapConfig(TPDStorageArray array) throws TPDException;

    /**
     * The authentication parameters come back as a map from a string key to a list of string
     * values.
     */
    Map<String, List<String>> getAuthParams(TPDStorageArray array) throws TPDException;
}
