/*
 * Describes one federation member as a mutable record. A member can be built directly from
 * port-info lists, or from two TPDFederationPortPair objects that are converted into port infos
 * tagged "host" and "peer". It can also come from a TPDCreateClusterMember request, which chains
 * through the pair constructor. smartSANZoned is set only by the pair-based constructors, and
 * createdDateTime has no setter, so it is fixed at construction.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.federation.op.TPDCreateClusterMember;

import java.util.Calendar;
import java.util.List;

/**
 * A member of a federation as an array records it: a federated array ("FED") or a migration source ("OIU", "SMS").
 */
public class TPDFedSystem extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String type;
    private List<TPDFedPortInfo> hostPorts;
    private List<TPDFedPortInfo> peerPorts;
    private Calendar createdDateTime;
    private boolean smartSANZoned;

    public TPDFedSystem()
    {
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public List<TPDFedPortInfo> getHostPorts()
    {
        return hostPorts;
    }

    public void setHostPorts(List<TPDFedPortInfo> hostPorts)
    {
        this.hostPorts = hostPorts;
    }

    public List<TPDFedPortInfo> getPeerPorts()
    {
        return peerPorts;
    }

    public void setPeerPorts(List<TPDFedPortInfo> peerPorts)
    {
        this.peerPorts = peerPorts;
    }

    public Calendar getCreatedDateTime()
    {
        return createdDateTime;
    }

    public boolean isSmartSANZoned()
    {
        return smartSANZoned;
    }

    public TPDFedSystem(String name, String arrayUID, String type, List<TPDFedPortInfo> hostPorts,
            List<TPDFedPortInfo> peerPorts, Calendar createdDateTime)
    {
        // name and arrayUID are fields inherited from TPDBaseObject and are written directly
        // rather than through setters.
        this.name = name;
        this.arrayUID = arrayUID;
        this.type = type;
        this.hostPorts = hostPorts;
        this.peerPorts = peerPorts;
        this.createdDateTime = createdDateTime;
    }

    public TPDFedSystem(String name, String arrayUID, String type, TPDFederationPortPair hostPorts,
            TPDFederationPortPair peerPorts, Calendar createdDateTime, boolean smartSANZoned)
    {
        // A null pair leaves that port list null rather than empty; the "host" and "peer"
        // arguments become each info's type.
        this(name, arrayUID, type, hostPorts == null ? null : hostPorts.toFedPortInfos("host"),
                peerPorts == null ? null : peerPorts.toFedPortInfos("peer"), createdDateTime);
        this.smartSANZoned = smartSANZoned;
    }

    /** The member a cluster member request describes. */
    public TPDFedSystem(TPDCreateClusterMember member, Calendar createdDateTime, boolean smartSANZoned)
    {
        // member must be non-null because its getters are called at once; its memberType string
        // becomes this system's type.
        this(member.getName(), member.getArrayUID(), member.getMemberType(), member.getHostPorts(), member.getPeerPorts(),
                createdDateTime, smartSANZoned);
    }
}
