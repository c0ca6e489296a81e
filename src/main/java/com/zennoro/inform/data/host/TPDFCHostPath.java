/*
 * Extends the common host path with FC details: the host WWN as a BigInteger, the agent's report
 * on the path and the UID of the host agent.
 */
package com.zennoro.inform.data.host;

import java.math.BigInteger;

public class TPDFCHostPath extends TPDHostPath
{
    private static final long serialVersionUID = 1L;

    /**
     * A BigInteger keeps a 64-bit WWN as a non-negative number, where a long would turn negative
     * once the top bit is set.
     */
    private BigInteger hostWWN;
    private TPDFCAgentInfo agentInfo;
    private String hostAgentUID;

    public TPDFCHostPath()
    {
    }

    public BigInteger getHostWWN()
    {
        return hostWWN;
    }

    public void setHostWWN(BigInteger hostWWN)
    {
        this.hostWWN = hostWWN;
    }

    public TPDFCAgentInfo getAgentInfo()
    {
        return agentInfo;
    }

    public void setAgentInfo(TPDFCAgentInfo agentInfo)
    {
        this.agentInfo = agentInfo;
    }

    public String getHostAgentUID()
    {
        return hostAgentUID;
    }

    public void setHostAgentUID(String hostAgentUID)
    {
        this.hostAgentUID = hostAgentUID;
    }
}
