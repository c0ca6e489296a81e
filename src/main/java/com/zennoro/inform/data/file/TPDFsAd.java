/*
 * Records the Active Directory membership of the file services. The setters store each value
 * unchanged, and this class offers no getters.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The Active Directory membership of the file services.
 */
public class TPDFsAd extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String domain;
    private String forest;
    private String netbios;
    private String status;
    /**
     * Primitive int, so it reads 0 until setOnlineCheckInt is called.
     */
    private int onlineCheckInt;
    /**
     * A single string rather than a list; any separators inside it are kept exactly as given.
     */
    private String allNodes;

    public TPDFsAd()
    {
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setForest(String forest)
    {
        this.forest = forest;
    }

    public void setNetbios(String netbios)
    {
        this.netbios = netbios;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setOnlineCheckInt(int onlineCheckInt)
    {
        this.onlineCheckInt = onlineCheckInt;
    }

    public void setAllNodes(String allNodes)
    {
        this.allNodes = allNodes;
    }
}
