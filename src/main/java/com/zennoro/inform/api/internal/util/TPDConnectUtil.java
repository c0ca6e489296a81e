/*
 * Stateless static helper that returns TPDConnectorFactory's connector for an array UID; its
 * private constructor prevents instances.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;

/**
 * Finds the connector of an array.
 */
public final class TPDConnectUtil
{
    private TPDConnectUtil()
    {
    }

    /**
     * The connector of the array with the UID, or null.
     */
    public static TPDConnector getConnector(String arrayUID)
    {
        return TPDConnectorFactory.getInstance().getConnector(arrayUID);
    }
}
