/*
 * Extends the interface card port with enabled and online flags and the node port it connects to.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDLpid;

public class TPDCageInterfaceCardPortDCS extends TPDCageInterfaceCardPort
{
    private static final long serialVersionUID = 1L;

    /**
     * Both enabled and online are false until they are set.
     */
    private boolean enabled;
    private boolean online;
    private TPDLpid nodePort;

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    public TPDLpid getNodePort()
    {
        return nodePort;
    }

    public void setNodePort(TPDLpid nodePort)
    {
        this.nodePort = nodePort;
    }
}
