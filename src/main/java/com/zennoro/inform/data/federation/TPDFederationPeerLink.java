/*
 * Mutable record of one directed link between two arrays identified by UID. Direction matters
 * because TPDFederationCluster.getPeerLinks matches source and destination separately, so a link
 * from A to B is not found when asking for B to A. hostPort and peerPort are stored as positions
 * only; a WWN for a position can be looked up with TPDFederationCluster.getPortWWN. virtualPorts
 * is only stored and returned here.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

import java.util.List;

/**
 * A peer link of a federation cluster: a host port of the source array reaching a peer port of the destination.
 */
public class TPDFederationPeerLink extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String sourceArrayUID;
    private String destinationArrayUID;
    private TPDLpid hostPort;
    private TPDLpid peerPort;
    private List<TPDFederationPort> virtualPorts;

    public TPDFederationPeerLink()
    {
    }

    public String getSourceArrayUID()
    {
        return sourceArrayUID;
    }

    public void setSourceArrayUID(String sourceArrayUID)
    {
        this.sourceArrayUID = sourceArrayUID;
    }

    public String getDestinationArrayUID()
    {
        return destinationArrayUID;
    }

    public void setDestinationArrayUID(String destinationArrayUID)
    {
        this.destinationArrayUID = destinationArrayUID;
    }

    public TPDLpid getHostPort()
    {
        return hostPort;
    }

    public void setHostPort(TPDLpid hostPort)
    {
        this.hostPort = hostPort;
    }

    public TPDLpid getPeerPort()
    {
        return peerPort;
    }

    public void setPeerPort(TPDLpid peerPort)
    {
        this.peerPort = peerPort;
    }

    public List<TPDFederationPort> getVirtualPorts()
    {
        return virtualPorts;
    }

    public void setVirtualPorts(List<TPDFederationPort> virtualPorts)
    {
        this.virtualPorts = virtualPorts;
    }
}
