/*
 * Eager singleton that hands out an array's TPDConnector straight from TPDConnectorFactory, the
 * same lookup TPDConnectUtil.getConnector makes.
 */
package com.zennoro.inform.api.direct;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;

/**
 * Direct access to an array's connector, past the managers.
 */
public final class TPDApiAdapter
{
    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final TPDApiAdapter INSTANCE = new TPDApiAdapter();

    private TPDApiAdapter()
    {
    }

    public static TPDApiAdapter getInstance()
    {
        return INSTANCE;
    }

    /**
     * The connector of the array, or null.
     */
    public TPDConnector getConnector(String arrayUID)
    {
        return TPDConnectorFactory.getInstance().getConnector(arrayUID);
    }
}
