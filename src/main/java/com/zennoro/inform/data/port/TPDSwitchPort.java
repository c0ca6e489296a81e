/*
 * Describes one port of a switch as a mutable bean: its position, WWN, connection state and the
 * ports attached to it.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.ArrayList;
import java.util.List;

public class TPDSwitchPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private int position;
    /**
     * Kept as a String, unlike the BigInteger WWNs held by the other port classes, so no numeric
     * form is checked.
     */
    private String switchPortWWN;
    private TPDXlatType connectionState;
    /**
     * Empty rather than null at first. The getter hands out this list itself, and the setter
     * stores the caller's list as given.
     */
    private List<TPDAttachedPort> attachedPorts = new ArrayList<>();

    public TPDSwitchPort()
    {
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public String getSwitchPortWWN()
    {
        return switchPortWWN;
    }

    public void setSwitchPortWWN(String switchPortWWN)
    {
        this.switchPortWWN = switchPortWWN;
    }

    public TPDXlatType getConnectionState()
    {
        return connectionState;
    }

    public void setConnectionState(TPDXlatType connectionState)
    {
        this.connectionState = connectionState;
    }

    public List<TPDAttachedPort> getAttachedPorts()
    {
        return attachedPorts;
    }

    public void setAttachedPorts(List<TPDAttachedPort> attachedPorts)
    {
        this.attachedPorts = attachedPorts;
    }
}
