/*
 * Holds a federated array's host and peer ports, both mutable lists that may be null. getPortWWN
 * resolves a port position to a WWN, and TPDFederationCluster.getPortWWN relies on it after
 * finding the system by array UID.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

import java.util.Arrays;
import java.util.List;

/**
 * A federated array of a federation cluster, with its host and peer ports.
 */
public class TPDFederatedSystem extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDFederationPort> hostPorts;
    private List<TPDFederationPort> peerPorts;
    private boolean smartSANZoned;

    public TPDFederatedSystem()
    {
    }

    public List<TPDFederationPort> getHostPorts()
    {
        return hostPorts;
    }

    public void setHostPorts(List<TPDFederationPort> hostPorts)
    {
        this.hostPorts = hostPorts;
    }

    public List<TPDFederationPort> getPeerPorts()
    {
        return peerPorts;
    }

    public void setPeerPorts(List<TPDFederationPort> peerPorts)
    {
        this.peerPorts = peerPorts;
    }

    public boolean isSmartSANZoned()
    {
        return smartSANZoned;
    }

    public void setSmartSANZoned(boolean smartSANZoned)
    {
        this.smartSANZoned = smartSANZoned;
    }

    /** The WWN of the host or peer port at the given position, or null. */
    public String getPortWWN(TPDLpid lpid)
    {
        // Host ports are searched before peer ports, so if both lists hold the same position the
        // host port's WWN is returned; a null list is skipped.
        for (List<TPDFederationPort> ports : Arrays.asList(hostPorts, peerPorts))
        {
            if (ports != null)
            {
                for (TPDFederationPort port : ports)
                {
                    // Positions are compared by their toString text, not by equals. A null lpid
                    // never matches, so it always yields null, and ports without a position are
                    // skipped.
                    if (lpid != null && port.getLpid() != null && lpid.toString().equals(port.getLpid().toString()))
                    {
                        return port.getPortWWN();
                    }
                }
            }
        }
        return null;
    }
}
