/*
 * Plain mutable holder. nsp and index are set only by the four-argument constructor, while WWN and
 * type also have setters. TPDFederationPortPair.toFedPortInfos creates these, and
 * TPDFederationCluster reads nsp back to rebuild port positions.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A port a federation member offers: its position (n:s:p), WWN, kind ("host" or "peer") and index in its pair.
 */
public class TPDFedPortInfo extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String nsp;
    private String portWWN;
    private String type;
    /**
     * 1 or 2 when created by TPDFederationPortPair, matching the slot of the port; 0 after the
     * no-argument constructor.
     */
    private int index;

    public TPDFedPortInfo()
    {
    }

    public TPDFedPortInfo(String nsp, String portWWN, String type, int index)
    {
        this.nsp = nsp;
        this.portWWN = portWWN;
        this.type = type;
        this.index = index;
    }

    public String getNsp()
    {
        return nsp;
    }

    public String getPortWWN()
    {
        return portWWN;
    }

    public void setPortWWN(String portWWN)
    {
        this.portWWN = portWWN;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getIndex()
    {
        return index;
    }
}
