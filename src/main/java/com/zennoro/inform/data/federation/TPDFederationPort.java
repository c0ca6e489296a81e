/*
 * Pairs a port position with its WWN string; both fields are mutable and may be null.
 * TPDFederatedSystem.getPortWWN matches these by the text of the position, and
 * TPDFederationCluster builds them from port infos by parsing the nsp text back into a TPDLpid.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * A port of a federated system, physical or virtual.
 */
public class TPDFederationPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    private String portWWN;

    public TPDFederationPort()
    {
    }

    public TPDFederationPort(TPDLpid lpid, String portWWN)
    {
        this.lpid = lpid;
        this.portWWN = portWWN;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
    {
        this.lpid = lpid;
    }

    public String getPortWWN()
    {
        return portWWN;
    }

    public void setPortWWN(String portWWN)
    {
        this.portWWN = portWWN;
    }
}
