/*
 * Builds one cluster member from a storage array by copying the array's name and UID and keeping
 * its peer and host port pairs; TPDCreateFederationCluster takes a list of these members.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.federation.TPDFederationPortPair;

/**
 * An array to add to a federation cluster, with its peer and host port pairs. Its type is "FED" (federated)
 * unless set otherwise (a migration source).
 */
public class TPDCreateClusterMember extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    /**
     * Defaults to FED, so a member needs setMemberType only when it takes another role.
     */
    private String memberType = "FED";
    private TPDFederationPortPair peerPorts;
    private TPDFederationPortPair hostPorts;

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getMemberType()
    {
        return memberType;
    }

    public void setMemberType(String memberType)
    {
        this.memberType = memberType;
    }

    public TPDFederationPortPair getPeerPorts()
    {
        return peerPorts;
    }

    public TPDFederationPortPair getHostPorts()
    {
        return hostPorts;
    }

    public TPDCreateClusterMember(TPDStorageArray array, TPDFederationPortPair peerPorts, TPDFederationPortPair hostPorts)
    {
        // The array must not be null: both lines call methods on it, so a null array throws
        // NullPointerException. The name and UID are copied now, so later changes to the array do
        // not reach this member.
        setName(array.getName());
        this.arrayUID = array.getArrayUID();
        this.peerPorts = peerPorts;
        this.hostPorts = hostPorts;
    }
}
